package nav.view

import android.view.View
import android.view.ViewGroup

// The view itself, followed by the views iterated from its children
val View.childViews: Sequence<View>
    get() = sequence {
        // Lazy. A non-ViewGroup yields only itself; for a ViewGroup, the view comes first, then
        // the children.
        yield(this@childViews)
        if (this@childViews is ViewGroup) yieldAll(z_2(li.i0_2.e0(this@childViews).iterator()))
    }
