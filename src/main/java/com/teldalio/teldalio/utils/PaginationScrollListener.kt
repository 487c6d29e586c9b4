/*
 * Requests the next page when the last visible row nears the end of the list, then stays silent
 * until resetState is called.
 */
package com.teldalio.teldalio.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
    private var loading = false
    private val visibleThreshold = 3

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.getItemCount()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // With 20 items and a threshold of 3, this fires once the last visible position reaches
        // 17; an empty list gives -1 >= -3, so it fires too.
        if (!loading && lastVisibleItem >= totalItemCount - visibleThreshold) {
            loadMore.invoke()
            loading = true
        }
    }

    fun resetState() {
        loading = false
    }
}
