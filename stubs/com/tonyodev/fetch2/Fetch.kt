// Stand-in for Fetch2's com.tonyodev.fetch2.Fetch (the Fetch download manager, not served on Maven Central):
// an instance made by Fetch.Impl.getInstance(configuration), holding the configuration it was built with.
// No download engine is rebuilt here.
package com.tonyodev.fetch2

class Fetch private constructor(val fetchConfiguration: FetchConfiguration) {
    val namespace: String get() = fetchConfiguration.namespace

    object Impl {
        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = Fetch(fetchConfiguration)
    }
}
