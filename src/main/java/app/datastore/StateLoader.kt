/*
 * Reads the shared state in g and, when it is not already a c_2, asks i to load through n_2. It
 * then collects ac.z_2 over g, seeded with u_2, and passes each value through ItemFilterCollector
 * mode 0, which emits loaded data and throws on error states.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import app.datastore.c_2
import app.datastore.l0_2
import app.datastore.m0_2
import app.datastore.n_2
import app.datastore.u_2

class StateLoader(
    private val singleProcessPreferencesFlowImpl: l0_2
) {

    suspend fun load(flow: FlowCollector<Any?>) {

        val sharedValue = singleProcessPreferencesFlowImpl.g.value as m0_2

        // Anything other than loaded data asks the store to read first.
        if (sharedValue !is c_2) {
            singleProcessPreferencesFlowImpl.i.k(n_2(sharedValue))
        }

        val stateChanges = ac.z_2(singleProcessPreferencesFlowImpl.g, u_2(sharedValue, null), 2)
        stateChanges.collect(
            ItemFilterCollector(flow, 0)
        )
    }
}
