/*
 * Packs many single-argument functions into one Function1 class whose invoke picks a body by id,
 * so each companion instance acts as a separate function object. Most bodies cast the argument to
 * the type they expect. They then read a value from it, set flags on it, or ignore it and return a
 * fixed result or Unit. Ids with identical bodies share the helpers unwrap, parentOf and
 * destinationStep. An argument of the wrong type fails with ClassCastException at the cast.
 */
package nav.view

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import com.teldalio.teldalio.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/**
 * Several single-argument lambdas sharing one class; [id] selects the body.
 */
class NavViewLambda(val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Both branches are identical: they take a single step to the baseContext of a ContextWrapper
     * and give null for any other Context.
     */
    fun unwrap(context: Context): Context? {
        return when (id) {
            6 -> if (context is ContextWrapper) context.baseContext else null
            else -> if (context is ContextWrapper) context.baseContext else null
        }
    }

    /**
     * Both branches return the parent only when it is a View, so a view with no parent, or with a
     * non-View parent, yields null.
     */
    fun parentOf(view: View): View? {
        return when (id) {
            4 -> view.parent as? View
            else -> view.parent as? View
        }
    }

    /**
     * Ids 9 and 10 return the parent b only when its d0 equals the destination's Z. Id 13 returns
     * b unconditionally. Every other id returns r(d0, true) for a u3.l0_2 and null otherwise.
     */
    fun destinationStep(destination: u3.i0_2): u3.i0_2? {
        return when (id) {
            9 -> {
                val parent = destination.b
                if (parent != null && parent.d0 == destination.Z) parent else null
            }
            10 -> {
                val parent = destination.b
                if (parent != null && parent.d0 == destination.Z) parent else null
            }
            13 -> destination.b
            else -> if (destination is u3.l0_2) destination.r(destination.d0, true) else null
        }
    }

    /**
     * Any id above 28 falls into the final branch, which is why id 29 needs no case of its own.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val view = p1 as View
                // A view that is not a ViewGroup gives null rather than an empty iterator.
                if (view is ViewGroup) li.i0_2.e0(view).iterator() else null
            }
            1 -> {
                p1 as Context
                vh.u_2.a
            }
            2 -> {
                // Formats the entry as two spaces, the key's a, " = " and the value; a key with a
                // of "x" and a value of 5 gives "  x = 5".
                val entry = p1 as Map.Entry<*, *>
                "  " + (entry.key as b1.e_2).a + " = " + entry.value
            }
            3 -> {
                p1 as l1.b_2
                androidx.lifecycle.y0_2()
            }
            4, 15 -> parentOf(p1 as View)
            5 -> {
                val view = p1 as View
                // The as? cast yields null when the tag is missing or of another type.
                view.getTag(R.id.view_tree_lifecycle_owner) as? androidx.lifecycle.z_2
            }
            6, 7 -> unwrap(p1 as Context)
            8, 17 -> {
                val builder = p1 as u3.r0_2
                // Id 8 sets c and id 17 sets b on the same builder type, and both return Unit.
                when (id) {
                    8 -> builder.c = true
                    else -> builder.b = true
                }
                Unit
            }
            // Ids 9, 10, 13 and 14 share destinationStep, which picks the body by id.
            9, 10, 13, 14 -> destinationStep(p1 as u3.i0_2)
            11 -> {
                val anim = p1 as u3.d_2
                anim.a = 0
                anim.b = 0
                Unit
            }
            12 -> {
                val popUpTo = p1 as u3.e1_2
                popUpTo.a = true
                Unit
            }
            16 -> {
                val view = p1 as View
                var tag = view.getTag(R.id.nav_controller_view_tag)
                // A WeakReference tag is unwrapped, and a cleared reference yields null. A tag
                // that is neither a WeakReference nor a u3.z_2 returns null early.
                if (tag is WeakReference<*>) {
                    tag = tag.get()
                } else if (tag !is u3.z_2) {
                    return null
                }
                tag as u3.z_2?
            }
            18 -> {
                p1 as l1.b_2
                w3.f_2()
            }
            19 -> {
                val pair = p1 as uh.j_2
                // Yields the pair's a field as a String or null.
                pair.a as String?
            }
            20 -> (p1 as i4.b_2).m()
            21 -> (p1 as i4.b_2).K0()
            22 -> (p1 as i4.b_2).B0()
            23 -> {
                // Id 23 accepts the argument and ignores it.
                p1 as i4.b_2
                null
            }
            24 -> (p1 as i4.i_2).V0()
            25 -> (p1 as i4.i_2).w()
            26 -> {
                p1 as Boolean
                Unit
            }
            27 -> {
                val config = p1 as gf.g_2
                // Each call stores a new xf.d_2 in config.d.
                config.d = xf.d_2()
                Unit
            }
            28 -> {
                val tls = p1 as sf.g0_2
                // Builds a z6.h1_2 from the same object and hands it back to that object's b.
                tls.b(z6.h1_2(tls))
                Unit
            }
            else -> {
                val engine = p1 as io.ktor.client.engine.cio.e_2
                // Runs the id 28 body on engine.b, so that value must be an sf.g0_2.
                HTTPS_CONFIG.invoke(engine.b)
                Unit
            }
        }
    }

    /**
     * The named instances cover ids 0 to 19 and 26 to 29; ids 20 to 25 have no field here.
     */
    companion object {
        @JvmField val CHILD_ITERATOR = NavViewLambda(0)
        @JvmField val IGNORE_CONTEXT = NavViewLambda(1)
        @JvmField val ENTRY_DESCRIPTION = NavViewLambda(2)
        @JvmField val LIFECYCLE_INITIALIZER = NavViewLambda(3)
        @JvmField val PARENT_VIEW = NavViewLambda(4)
        @JvmField val LIFECYCLE_OWNER_TAG = NavViewLambda(5)
        @JvmField val BASE_CONTEXT = NavViewLambda(6)
        @JvmField val UNWRAP_CONTEXT = NavViewLambda(7)
        @JvmField val NAV_OPTIONS_FLAG = NavViewLambda(8)
        @JvmField val START_PARENT = NavViewLambda(9)
        @JvmField val START_PARENT_GRAPH = NavViewLambda(10)
        @JvmField val NO_ANIMATION = NavViewLambda(11)
        @JvmField val POP_UP_TO_FLAG = NavViewLambda(12)
        @JvmField val DESTINATION_PARENT = NavViewLambda(13)
        @JvmField val GRAPH_START_DESTINATION = NavViewLambda(14)
        @JvmField val VIEW_PARENT = NavViewLambda(15)
        @JvmField val NAV_CONTROLLER_TAG = NavViewLambda(16)
        @JvmField val OTHER_NAV_OPTIONS_FLAG = NavViewLambda(17)
        @JvmField val NAV_INITIALIZER = NavViewLambda(18)
        @JvmField val PAIR_FIRST = NavViewLambda(19)
        @JvmField val IGNORE_BOOLEAN = NavViewLambda(26)
        @JvmField val INSTALL_CONFIG = NavViewLambda(27)
        @JvmField val HTTPS_CONFIG = NavViewLambda(28)
        @JvmField val ENGINE_CONFIG = NavViewLambda(29)
    }
}
