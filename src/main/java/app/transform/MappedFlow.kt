/*
 * Wraps an upstream flow so that collecting it wraps the downstream collector according to kind,
 * casting payload to the type that mode expects.
 */
package app.transform

import flows.ForwardingCollector
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.Source

// kind selects how values of upstream are passed on to the collector
class MappedFlow(val upstream: Flow<*>, val payload: Any?, val kind: Int) : Flow<Any?> {
        override suspend fun collect(g: FlowCollector<Any?>) {
            // Kinds 0 and 1 use ForwardingCollector modes 2 and 3; a payload of the wrong type
            // fails the cast when collect runs, not when the flow is built.
            when (kind) {
                0 -> upstream.collect(ForwardingCollector(2, g, payload as ValueTransform))
                1 -> upstream.collect(ForwardingCollector(3, g, payload as Source))
                else -> upstream.collect(zk.o_2(kotlin.jvm.internal.w(), g, payload as Function2<*, *, *>))
            }
        }
    }
