package com.teldalio.teldalio.utils

import android.content.Context

class ConnectionLiveData(context: Context) : NetworkChangesLiveData(context) {

    /**
     * The value is null before the first post, so the first check always posts.
     */
    override fun checkValidNetworks() {
        // Only post when the connectivity state actually changes
        if (validNetworks.size > 0 != value) {
            postValue(validNetworks.size > 0)
        }
    }
}
