/*
 * Implements a two-argument function whose branch is chosen by kind, with the companion holding
 * one shared instance per kind for use as fold steps, predicates and index lookups. Kinds 3 to 5
 * route through isSpaceChar, and kinds 9 and 11 through combineContext, both of which branch on
 * kind again.
 */
package app.datastore

import java.util.concurrent.CancellationException

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class StepFunction(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {

        /**
         * Each constant is a shared instance, and the index passed to its constructor must match
         * the branch its name describes.
         */
        @JvmField val scopeCancelledHandler = StepFunction(0)
        @JvmField val defaultProtocolSetter = StepFunction(1)
        @JvmField val pairCharAt = StepFunction(2)
        @JvmField val alwaysFalse = StepFunction(3)
        @JvmField val neverMatches = StepFunction(4)
        @JvmField val isSpace = StepFunction(5)
        @JvmField val charSequenceCharAt = StepFunction(6)
        @JvmField val matchCharAt = StepFunction(7)
        @JvmField val contextToString = StepFunction(8)
        @JvmField val contextPlus = StepFunction(9)
        @JvmField val compareOrZero = StepFunction(10)
        @JvmField val contextFoldPlus = StepFunction(11)
        @JvmField val keepBoolean = StepFunction(12)
        @JvmField val isEqual = StepFunction(13)
        @JvmField val countElements = StepFunction(14)
        @JvmField val keepAccumulator = StepFunction(15)
        @JvmField val resetAccumulator = StepFunction(16)
        @JvmField val keepFirstValue = StepFunction(17)
    }

    /**
     * Kinds 3 and 4 reject every character; kind 5 accepts only the space, so a tab gives false.
     */
    fun isSpaceChar(c: Char): Boolean {
        when (kind) {
            3 -> return false
            4 -> return false
            else -> return c == ' '
        }
    }

    fun combineContext(element: yh.h_2, acc: yh.j_2): yh.j_2 {
        when (kind) {
            9 -> {
                val remaining = acc.k(element.key)
                if (remaining === yh.k_2.a) return element
                // Keeps the interceptor as the outermost element
                val interceptor = remaining.s(r7.d_2.Y) as yh.f_2?
                if (interceptor == null) return yh.d_2(element, remaining)
                val left = remaining.k(r7.d_2.Y)
                return if (left === yh.k_2.a) yh.d_2(interceptor, element) else yh.d_2(interceptor, yh.d_2(element, left))
            }
            else -> return acc.o0(element)
        }
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val message = p0 as p_2<*>
                val error = p1 as Throwable?
                if (message is o_2<*>) {
                    (message.b as wk.s_2<*>).v0(error ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                }
                return Unit
            }
            1 -> {
                (p0 as kf.b0_2).a = kf.d0_2.d
                return Unit
            }
            2 -> return ((p0 as uh.j_2<*, *>).a as String)[(p1 as Number).toInt()]
            3 -> return isSpaceChar(p0 as Char)
            4 -> return isSpaceChar(p0 as Char)
            5 -> return isSpaceChar(p0 as Char)
            6 -> return (p0 as CharSequence)[(p1 as Number).toInt()]
            7 -> return (p0 as kf.s_2).a[(p1 as Number).toInt()]
            8 -> {
                val acc = p0 as String
                val element = p1 as yh.h_2
                // Folding elements A then B from "" gives "A" and then "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            9 -> return combineContext(p1 as yh.h_2, p0 as yh.j_2)
            // A null result from b counts as equal, giving 0.
            10 -> return ui.s_2.b(p0 as ui.q_2, p1 as ui.q_2) ?: 0
            // Kind 11 reaches the else branch of combineContext, so it only calls o0 on acc.
            11 -> return combineContext(p1 as yh.h_2, p0 as yh.j_2)
            12 -> return p0 as Boolean
            13 -> return p0 == p1
            // Counts steps: folding three elements from 0 gives 3.
            14 -> return (p0 as Number).toInt() + 1
            15 -> return p0
            16 -> {
                a1.i_2.v(p0)
                return null
            }
            else -> return p0 as bl.x_2
        }
    }
}
