package nav.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// The view itself, followed by the views iterated from its children
val View.childViews: Sequence<View>
    get() = sequence {
        // Lazy. A non-ViewGroup yields only itself; for a ViewGroup, the view comes first, then
        // the children.
        yield(this@childViews)
        if (this@childViews is ViewGroup) yieldAll(this@childViews.descendants)
    }
