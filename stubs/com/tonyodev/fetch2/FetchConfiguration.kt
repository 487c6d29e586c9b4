// Stand-in for Fetch2's com.tonyodev.fetch2.FetchConfiguration (the Fetch download manager, not served on
// Maven Central): the settings a Fetch instance is built from, made with its Builder.
package com.tonyodev.fetch2

import android.content.Context

class FetchConfiguration private constructor(
    val appContext: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val loggingEnabled: Boolean
) {
    class Builder(context: Context) {
        private val appContext = context.applicationContext
        private var namespace = "LibGlobalFetchLib"
        private var concurrentLimit = 1
        private var loggingEnabled = true

        fun setNamespace(namespace: String) = apply { this.namespace = namespace }

        fun setDownloadConcurrentLimit(limit: Int) = apply { this.concurrentLimit = limit }

        fun enableLogging(enabled: Boolean) = apply { this.loggingEnabled = enabled }

        fun build() = FetchConfiguration(appContext, namespace, concurrentLimit, loggingEnabled)
    }
}
