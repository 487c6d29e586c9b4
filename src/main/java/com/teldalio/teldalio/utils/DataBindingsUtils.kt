/*
 * Provides data-binding adapters that bold a substring, tint images, set drawables and selection
 * state, and add system-bar, display-cutout or keyboard insets to a view's margins, padding or
 * size. Each inset adapter records the view's starting margins or padding, and layout size where
 * needed, once. It then installs an insets listener that rebuilds the values from that record on
 * every dispatch, so repeated passes replace each other instead of adding up, and requests a pass
 * as soon as the view is attached. The margin variant also keeps a keyboard-visibility flag in a
 * shared mutable box for a global layout listener that lives only while the view is attached.
 * Below API R, top and bottom offsets come from the root window's stable insets or from a
 * visible-frame measurement instead of the compat insets.
 */
package com.teldalio.teldalio.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.BindingAdapter
import timber.log.Timber

class DataBindingsUtils {
    companion object {
        /**
         * Returns its argument unchanged.
         */
        fun getShapeColor(shapeColor: Int): Int {
            return shapeColor
        }

        /**
         * The view must already have ConstraintLayout.LayoutParams or the cast throws; the Float
         * is truncated, so 12.7 becomes a 12 px margin, and reassigning the params makes the view
         * lay out again.
         */
        fun setLayoutMarginBottom(view: View, dimen: Float) {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = dimen.toInt()
            view.layoutParams = params
        }
    }
}

/**
 * A null allText leaves the current text untouched, while a null or absent boldText sets the text
 * with no bold span.
 */
@BindingAdapter("boldfrom")
fun setBoldString(view: TextView, allText: String?, boldText: String?) {
    allText?.let {
        view.text = getBoldText(allText, boldText)
    }
}

/**
 * Takes a color value, not a resource id, unlike setShapeColor below.
 */
@BindingAdapter("tint")
fun ImageView.setImageTint(color: Int) {
    setColorFilter(color)
}

/**
 * shapeColor must be a color resource id; it is resolved with no theme and drawn with SRC_ATOP, so
 * only the image's opaque pixels take the color.
 */
fun ImageView.setShapeColor(shapeColor: Int) {
    setColorFilter(
        ResourcesCompat.getColor(resources, shapeColor, null),
        android.graphics.PorterDuff.Mode.SRC_ATOP
    )
}

@BindingAdapter("shape_color")
fun setShapeColorAdapter(view: ImageView, shapeColor: Int) {
    view.setShapeColor(shapeColor)
}

@BindingAdapter("srcCompat")
fun bindSrcCompat(imageView: ImageView, drawable: Drawable?) {
    // A null drawable clears the image.
    imageView.setImageDrawable(drawable)
}

@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

/**
 * With requireAll = false, each attribute missing from the layout arrives as false or 0.
 */
@BindingAdapter(value = ["applyMarginInsetLeft", "applyMarginInsetTop", "applyMarginInsetRight", "applyMarginInsetBottom", "applyMarginInsetBottomExtra"], requireAll = false)
fun applyImeMargins(
    view: View,
    applyLeft: Boolean = false,
    applyTop: Boolean = false,
    applyRight: Boolean = false,
    applyBottom: Boolean = false,
    marginBottomExtraInset: Int = 0
) {
    Timber.d("applyImeMargins")
    // The lambda gets the current insets and the margins recorded at registration, not the margins
    // it set on the previous pass.
    view.doOnApplyWindowMarginInsets { view, windowInsets, initialMargin ->
        val imePadding = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val statuses = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // While the keyboard is shown, only the part of it beyond the system bars is applied
        val selected = if (view.keyboardIsVisible) {
            // Example: keyboard bottom 900, system-bar bottom 48 and extra 16 give a bottom of 900
            // - 48 + 16 = 868.
            Insets.of(
                imePadding.left - statuses.left,
                imePadding.top - statuses.top,
                imePadding.right - statuses.right,
                imePadding.bottom - statuses.bottom + marginBottomExtraInset
            )
        } else {
            // With the keyboard hidden, the extra bottom value is not added.
            statuses
        }

        val l = if (applyLeft) selected.left else 0

        // From API R the compat top inset is used; below R the root window's stable top inset is
        // read directly.
        val t = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && applyTop) {
            selected.top
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && applyTop)
            view.rootWindowInsets.stableInsetTop
        else
            0

        val r = if (applyRight) selected.right else 0

        val b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && applyBottom) {
            selected.bottom
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && applyBottom) {
            if (!view.isKeyboardVisibleLegacy)
                view.rootWindowInsets.stableInsetBottom
            else
                view.keyboardHeightLegacy()

        } else
            0

        // Adding to the recorded margins on each pass keeps values from stacking; the view's
        // params must be MarginLayoutParams for this cast to succeed.
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialMargin.top + t
            leftMargin = initialMargin.left + l
            rightMargin = initialMargin.right + r
            bottomMargin = initialMargin.bottom + b
        }
    }
}

@BindingAdapter(value = ["applySystemMarginLeft", "applySystemMarginTop", "applySystemMarginRight", "applySystemMarginBottom"], requireAll = false)
fun applySystemWindows(
    view: View,
    applyLeft: Boolean = false,
    applyTop: Boolean = false,
    applyRight: Boolean = false,
    applyBottom: Boolean = false
) {
    Timber.d("applySystemWindows")
    // The two inset types are requested together, so a cutout taller than the status bar sets the
    // top offset.
    view.doOnApplyWindowMarginInsets { view, windowInsets, initialMargin ->
        val selected =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.displayCutout())

        val l = if (applyLeft) selected.left else 0

        val t = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && applyTop) {
            selected.top
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && applyTop)
            view.rootWindowInsets.stableInsetTop
        else
            0

        val r = if (applyRight) selected.right else 0

        val b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && applyBottom) {
            selected.bottom
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && applyBottom) {
            // Below R, when the keyboard is shown, a fixed 16.px is added instead of the keyboard
            // height that applyImeMargins uses.
            if (!view.isKeyboardVisibleLegacy)
                view.rootWindowInsets.stableInsetBottom
            else
                16.px
        } else 0
        Timber.d("applySystemWindows: margins")
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = initialMargin.top + t
            leftMargin = initialMargin.left + l
            rightMargin = initialMargin.right + r
            bottomMargin = initialMargin.bottom + b
        }
    }
}

@BindingAdapter(
    value = ["applySystemPaddingLeft", "applySystemPaddingTop", "applySystemPaddingRight", "applySystemPaddingBottom", "applySystemWidth", "applySystemHeight"],
    requireAll = false
)
fun applySystemWindowsPadding(
    view: View,
    applyLeft: Boolean = false,
    applyTop: Boolean = false,
    applyRight: Boolean = false,
    applyBottom: Boolean = false,
    applyWidth: Boolean = false,
    applyHeight: Boolean = false
) {
    Timber.d("applySystemWindowsPadding")
    view.doOnApplyWindowPaddingInsets { view, windowInsets, initialPadding, initialSize ->
        val selected = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        // On-screen navigation buttons force the bottom inset even when applyBottom is false.
        val hasButtons = view.context.hasButtons()

        val l = if (applyLeft) selected.left else 0

        val t = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && applyTop) {
            selected.top
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && applyTop)
            view.rootWindowInsets.stableInsetTop
        else
            0

        val r = if (applyRight) selected.right else 0
        val b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (hasButtons || applyBottom)) {
            selected.bottom
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && (hasButtons || applyBottom))
            view.rootWindowInsets.stableInsetBottom
        else
            0

        // Example: recorded width 200 with left 0 and right 48 insets becomes 248.
        val w = if (applyWidth) initialSize.width + selected.left + selected.right else initialSize.width

        // Height grows only by the bottom inset, never by the top.
        val h = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && applyHeight) {
            initialSize.height + selected.bottom
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && applyHeight) {
            initialSize.height + view.rootWindowInsets.stableInsetBottom
        } else {
            initialSize.height
        }
        // Padding is rebuilt from the recorded values on every pass, so it does not grow with each
        // dispatch.
        view.updatePadding(
            top = initialPadding.top + t,
            left = initialPadding.left + l,
            right = initialPadding.right + r,
            bottom = initialPadding.bottom + b
        )
        view.run {
            // The width and height are reassigned on every pass, even when neither flag is set, so
            // they return to the recorded size.
            updateLayoutParams {
                width = w
                height = h
            }
        }
    }
}

/**
 * Only the first occurrence of name is bolded; for "Hi Ann, Ann" and "Ann" the span covers indices
 * 3 to 6, and a name not found leaves the text plain.
 */
fun getBoldText(text: String, name: String?): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text)
    name?.let {
        val start = text.indexOf(name)
        if (start >= 0) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, start + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

// Reads the insets currently dispatched to the root window
val View.keyboardIsVisible: Boolean
    get() {
        return WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(WindowInsetsCompat.Type.ime())
    }

/**
 * Evaluates to false when the view has no root insets yet, for example before it is attached.
 */
val View.isKeyboardVisible: Boolean
    get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) == true

// Treats the keyboard as shown when it hides more than 15% of the content view
val View.isKeyboardVisibleLegacy: Boolean
    get() {
        // Example: content height 2000 and visible-frame bottom 1200 give 800, which exceeds 300
        // (15% of 2000), so the result is true.
        val contentView = rootView.findViewById<View>(android.R.id.content) as View
        val windowFrame = Rect()
        contentView.getWindowVisibleDisplayFrame(windowFrame)
        val height = contentView.height
        return height - windowFrame.bottom > height * 0.15
    }

/**
 * Returns the content height minus the visible frame's bottom, for example 2000 - 1200 = 800.
 */
fun View.keyboardHeightLegacy(): Int {
    val contentView = rootView.findViewById<View>(android.R.id.content)
    val windowFrame = Rect()
    contentView.getWindowVisibleDisplayFrame(windowFrame)
    return contentView.height - windowFrame.bottom
}

// A real display larger than the usable area means on-screen navigation buttons
fun Context.hasButtons(): Boolean {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val realDisplayMetrics = DisplayMetrics()
    display.getRealMetrics(realDisplayMetrics)
    val realHeight = realDisplayMetrics.heightPixels
    val realWidth = realDisplayMetrics.widthPixels
    val displayMetrics = DisplayMetrics()
    display.getMetrics(displayMetrics)
    val displayHeight = displayMetrics.heightPixels
    val displayWidth = displayMetrics.widthPixels
    // Any width difference counts, but the height difference must exceed 40.px so a small gap from
    // other screen decorations does not count as buttons.
    return (realWidth > displayWidth) || (realHeight - displayHeight > 40.px)
}

@MainThread
fun View.doOnApplyWindowMarginInsets(
    f: (View, insets: WindowInsetsCompat, initialPadding: InitialMargin) -> Unit
) {
    // Margins are recorded once here, so later passes overwrite any margin changed after this
    // call.
    val initialMargin = recordInitialMarginForView(this)
    // A mutable box lets the visibility recorded at the last check be read and updated across
    // layout passes.
    val keyboardVisible = kotlin.jvm.internal.Ref.BooleanRef().apply { element = isKeyboardVisible }

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        f(view, insets, initialMargin)
        // Insets are returned unconsumed so child views still receive them.
        insets
    }
    // The listener may be set after the last dispatch, so a new pass is requested to apply it at
    // least once.
    requestApplyInsetsWhenAttached()
    // This global layout listener compares against the visibility captured on the previous layout.
    addOnGlobalLayoutListenerWhileAttached(GlobalLayoutDispatcher(keyboardVisible, this, 0))
}

fun requestInsetsIfKeyboardChanged(keyboardVisible: kotlin.jvm.internal.Ref.BooleanRef, view: View) = view.run {
    // When a keyboard appears it changes the view size, compare the visibility change here and request
    // another inset pass if it changed
    if (keyboardVisible.element != isKeyboardVisible) {
        keyboardVisible.element = isKeyboardVisible
        requestApplyInsets()
    }
}

/** Registers [layoutListener] while the view is attached and removes it when the view detaches. */
fun View.addOnGlobalLayoutListenerWhileAttached(layoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    })
    // If the view is already attached, the attach callback won't fire for the current attachment,
    // so the listener is added here.
    if (isAttachedToWindow) viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
}

@MainThread
fun View.doOnApplyWindowPaddingInsets(
    f: (View, insets: WindowInsetsCompat, initialMargin: InitialMargin, initialSize: Size) -> Unit
) {
    // Padding and size are recorded once, before the listener, so every dispatch starts from the
    // same values.
    val initialPadding = recordInitialPaddingForView(this)
    val initialSize = recordInitialSizeForView(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        f(view, insets, initialPadding, initialSize)
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * InitialMargin also holds paddings, in the order left, top, right, bottom.
 */
private fun recordInitialPaddingForView(view: View) = InitialMargin(
    view.paddingLeft,
    view.paddingTop,
    view.paddingRight,
    view.paddingBottom
)

/**
 * Stores the raw layout-param width and height, which may be the MATCH_PARENT or WRAP_CONTENT
 * constants rather than pixel sizes.
 */
private fun recordInitialSizeForView(view: View) = Size(
    view.layoutParams.width,
    view.layoutParams.height
)

/**
 * Views whose params are not MarginLayoutParams record zero for every side.
 */
private fun recordInitialMarginForView(view: View) = InitialMargin(
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
)


@MainThread
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The callback removes itself, so the request runs only on the first attachment.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
