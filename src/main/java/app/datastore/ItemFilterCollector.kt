/*
 * Forwards upstream values to the wrapped collector, reshaped by mode. Mode 0 casts each value to
 * m0_2 and emits the a of a c_2. It turns j_2, i_2 and n0_2 into thrown exceptions, which end
 * collection in the calling coroutine. Every other mode casts the value to a map and emits a new
 * map holding only the matching entries.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import ug.a0_2
import app.datastore.c_2
import app.datastore.i_2
import app.datastore.j_2
import app.datastore.m0_2
import app.datastore.n0_2

// Mode 0 unwraps a store state and emits its value; modes 1 and 2 emit only
// the map entries whose value has d equal to the mode.
class ItemFilterCollector(
    val flow: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
            when (val item = value as m0_2) {
                is c_2 -> flow.emit(item.a)
                is j_2 -> {
                    throw item.a
                }
                is i_2 -> {
                    throw item.a
                }
                is n0_2 -> {
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?" +
                                "component=907884&template=1466542",
                    )
                }
            }
        }

            1 -> {
                val currentMap = value as Map<*, *>
                val filteredMap = mutableMapOf<Any?, Any?>()
                for ((id, entry) in currentMap) {
                    // Each upstream value produces a new map, which is empty when no entry
                    // matches; an entry whose value is not an a0_2 throws ClassCastException.
                    if ((entry as a0_2).d == 1)
                        filteredMap[id] = entry
                }
                flow.emit(filteredMap)
            }

            else -> {
                // Any mode other than 0 and 1 lands here and keeps the entries with d == 2.
                val currentMap = value as Map<*, *>
                val filteredMap = mutableMapOf<Any?, Any?>()
                for ((id, entry) in currentMap) {
                    if ((entry as a0_2).d == 2)
                        filteredMap[id] = entry
                }
                flow.emit(filteredMap)
            }
        }
    }
}
