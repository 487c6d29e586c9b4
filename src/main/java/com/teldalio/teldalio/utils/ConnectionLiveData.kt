package com.teldalio.teldalio.utils

import android.content.Context

class ConnectionLiveData(context: Context) : NetworkChangesLiveData(context) {

    private var lastPosted: Boolean? = null

    /**
     * The last posted state is null before the first post, so the first check always posts.
     */
    override fun checkValidNetworks() {
        // Only post when the connectivity state actually changes
        val valid = validNetworks.size > 0
        if (valid != lastPosted) {
            lastPosted = valid
            postValue(valid)
        }
    }
}
