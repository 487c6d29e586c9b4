/*
 * Overlays loading indicators, alert dialogs, a five-star rating view and a full-screen image
 * viewer on a fragment, and opens an email composer. Overlays are inflated straight into the
 * fragment's root view, which is cast to ViewGroup. They are removed later by looking up their
 * container id and detaching it from its parent. Progress overlays and the rating view can carry a
 * tag, so a hide call that passes a tag removes only a matching overlay. Dialogs are built on
 * requireActivity, and the IllegalStateException it throws when the fragment is detached is
 * caught, so nothing is shown in that case.
 */
@file:JvmName("FragmentUtilsKt")

package com.teldalio.teldalio.utils

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.teldalio.teldalio.R
import com.teldalio.teldalio.models.ConversationOptionsImageMessage
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import app.databinding.ImagePreviewBinding

/**
 * Inflating with a non-null root attaches the layout to the fragment's view. The bar is then found
 * by searching that view. If the fragment has no view, the inflated layout is attached nowhere and
 * null is returned. context!! throws if the fragment is not attached.
 */
fun Fragment.showCircularProgressBar(): CircularProgressBar? {

    // Inflate the layout using the correct context
    LayoutInflater.from(context!!).inflate(R.layout.progress_loading_view, view as ViewGroup?)

    return view?.findViewById(R.id.circularProgressBar)
}

/**
 * Detaches the first container with this id found in the fragment's view. It does nothing when
 * there is no view or no such container.
 */
fun Fragment.hideCircularProgressBar() {

    view?.findViewById<ConstraintLayout?>(R.id.circularProgressBarContainer)?.apply {
        (parent as ViewGroup?)?.removeView(this)
    }
}

fun Fragment.showProgressBar(tag: String? = null, infoText: String? = null) {

    // Removes an existing overlay carrying the same tag first, so repeated calls with one tag
    // replace the overlay rather than stack it. An overlay with a different tag stays, and the new
    // one is added after it.
    hideProgressBar(tag)

    // Inflate the layout using the correct context
    val view = LayoutInflater.from(context!!).inflate(R.layout.loading_view, view as ViewGroup?)

    // A null infoText hides the label with INVISIBLE rather than GONE, so the label keeps its
    // space in the layout.
    view.findViewById<TextView>(R.id.loadingInfoTextView).also { textView ->
        infoText?.let {
            textView.visibility = View.VISIBLE
            textView.text = it
        } ?: run {
            textView.visibility = View.INVISIBLE
        }
    }

    // The tag is stored even when it is null. hideProgressBar compares against this stored value.
    view.findViewById<ConstraintLayout>(R.id.progressBarContainer)?.also { rootView ->
        rootView.tag = tag
    }
}

/**
 * Removal rule: a null tag always removes the first overlay found. A non-null tag removes it only
 * if it equals the stored tag. For example, after showProgressBar("upload"),
 * hideProgressBar("sync") leaves the overlay in place, while hideProgressBar("upload") or
 * hideProgressBar() removes it.
 */
fun Fragment.hideProgressBar(tag: String? = null) {
    var viewTag: Any? = null
    view?.findViewById<ConstraintLayout?>(R.id.progressBarContainer)?.also {
        viewTag = it.tag
    }

    tag?.let {
        // let is inline, so this return exits hideProgressBar itself. It also fires when no
        // container exists, because viewTag is then null.
        if (it != viewTag) return
    }

    view?.findViewById<ConstraintLayout?>(R.id.progressBarContainer)?.also {
        (it.parent as ViewGroup?)?.removeView(it)
    }
}

/**
 * Uses the same container id as showProgressBar. Either hide function therefore acts on whichever
 * of the two overlays is found first.
 */
fun Fragment.showProgressBarLight(tag: String? = null) {

    hideProgressBarLight(tag)

    // Inflate the layout using the correct context
    val view =
        LayoutInflater.from(context!!).inflate(R.layout.loading_view_light, view as ViewGroup?)

    view?.findViewById<ConstraintLayout>(R.id.progressBarContainer)?.also { rootView ->
        rootView.tag = tag
    }
}

/**
 * Follows the same tag rule as hideProgressBar: a null tag removes unconditionally, and a non-null
 * tag must equal the stored one.
 */
fun Fragment.hideProgressBarLight(tag: String? = null) {
    var viewTag: Any? = null
    view?.findViewById<ConstraintLayout?>(R.id.progressBarContainer)?.also {
        viewTag = it.tag
    }

    tag?.let {
        if (it != viewTag) return
    }

    view?.findViewById<ConstraintLayout?>(R.id.progressBarContainer)?.also {
        (it.parent as ViewGroup?)?.removeView(it)
    }
}

/**
 * Adds no buttons. The two-argument calls in sendMail and showError resolve here, because Kotlin
 * prefers the overload that needs no default arguments.
 */
fun Fragment.showDialogWith(title: String, message: String) {

    try {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.show()
    } catch (ex: IllegalStateException) {}
}

/**
 * The default button texts are read from resources before the try starts. The fragment must
 * therefore be attached whenever those defaults are used.
 */
fun Fragment.showPositiveDialogWith(
    title: String,
    message: String,
    positiveAction: (() -> Unit)? = null,
    neutralAction: (() -> Unit)? = null,
    neutralButtonText: String = resources.getString(R.string.cancel),
    positiveButtonText: String = resources.getString(R.string.remove)
) {

    try {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)

        // Clicking an AlertDialog button dismisses the dialog after the callback runs. A null
        // action simply closes it.
        builder.setNeutralButton(neutralButtonText) { dialog, which ->
            neutralAction?.invoke()
        }

        builder.setPositiveButton(positiveButtonText) { dialog, which ->
            positiveAction?.invoke()
        }

        builder.create().show()
    } catch (ex: IllegalStateException) {}
}

/**
 * Adds an OK button that runs the action. To reach this overload instead of the buttonless one,
 * the caller must pass an action argument.
 */
fun Fragment.showDialogWith(title: String, message: String, action: (() -> Unit)? = null) {

    try {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
            action?.invoke()
        }
        builder.show()
    } catch (ex: IllegalStateException) {}
}

/**
 * Returns the shown dialog so the caller can dismiss it later. It returns null when the fragment
 * is not attached to an activity.
 */
fun Fragment.showPositiveNegativeDialogWith(
    title: String,
    message: String,
    positiveButton: String,
    negativeButton: String,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
): AlertDialog? {

    try {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)

        builder.setPositiveButton(positiveButton) { dialog, which ->
            positiveAction?.invoke()
        }

        builder.setNegativeButton(negativeButton) { dialog, which ->
            negativeAction?.invoke()
        }

        return builder.show()
    } catch (ex: IllegalStateException) {
        return null
    }
}

/**
 * Puts the destructive choice in the negative slot so it can be recoloured through
 * BUTTON_NEGATIVE. As with showPositiveDialogWith, the default texts need an attached fragment.
 */
fun Fragment.showDestructiveDialogWith(
    title: String,
    message: String,
    destructiveAction: (() -> Unit)? = null,
    neutralAction: (() -> Unit)? = null,
    neutralButtonText: String = resources.getString(R.string.cancel),
    destructiveButtonText: String = resources.getString(R.string.remove)
) {

    try {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)

        builder.setNeutralButton(neutralButtonText) { dialog, which ->
            neutralAction?.invoke()
        }

        builder.setNegativeButton(destructiveButtonText) { dialog, which ->
            destructiveAction?.invoke()
        }

        builder.create().apply {
            // getButton only returns the buttons once show() has created them. For that reason the
            // colour is set after show.
            show()
            // Colour the destructive (negative) button red
            getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(resources.getColor(R.color.error_red, null))
        }
    } catch (ex: IllegalStateException) {}
}

fun Fragment.showFeedbackView(
    viewGroup: ViewGroup,
    tag: String? = null,
    closeAction: (() -> Unit)? = null,
    ratingAction: ((Int) -> Unit)? = null
) {

    // Clears a progress overlay with the same tag from the fragment's view. The rating view itself
    // goes into the viewGroup argument.
    hideProgressBar(tag)

    val feedbackView =
        LayoutInflater.from(context!!).inflate(R.layout.layout_conversation_feedback_view, viewGroup)

    feedbackView?.findViewById<ConstraintLayout?>(R.id.feedbackView)?.also {
        it.tag = tag
    }

    // Each star's click handler repaints all five stars and reports its own number. Any star
    // missing from the layout is simply skipped.
    val star1 = feedbackView?.findViewById<AppCompatImageView>(R.id.star1ImageView)
    val star2 = feedbackView?.findViewById<AppCompatImageView>(R.id.star2ImageView)
    val star3 = feedbackView?.findViewById<AppCompatImageView>(R.id.star3ImageView)
    val star4 = feedbackView?.findViewById<AppCompatImageView>(R.id.star4ImageView)
    val star5 = feedbackView?.findViewById<AppCompatImageView>(R.id.star5ImageView)

    star1?.setOnClickListener {

        // The click lambda has no receiver of its own, so `this` is the fragment. The fragment is
        // passed on as the Glide lifecycle owner.
        onFeedbackRating1Click(star1, this, star2, star3, star4, star5, ratingAction, it)
    }

    star2?.setOnClickListener {

        onFeedbackRating2Click(star1, this, star2, star3, star4, star5, ratingAction, it)
    }

    star3?.setOnClickListener {

        onFeedbackRating3Click(star1, this, star2, star3, star4, star5, ratingAction, it)
    }

    star4?.setOnClickListener {

        onFeedbackRating4Click(star1, this, star2, star3, star4, star5, ratingAction, it)
    }

    star5?.setOnClickListener {

        onFeedbackRating5Click(star1, this, star2, star3, star4, star5, ratingAction, it)
    }
}

/**
 * A null tag removes the rating view unconditionally. With a tag, let yields Unit even when the
 * tags differ, so the elvis branch runs only for a null tag.
 */
fun Fragment.hideFeedbackView(viewGroup: ViewGroup, tag: String? = null) {
    viewGroup.findViewById<ConstraintLayout?>(R.id.feedbackView)?.also {
        tag?.let { tagString ->
            if (it.tag == tagString) {
                (it.parent as ViewGroup?)?.removeView(it)
            }
        } ?: (it.parent as ViewGroup?)?.removeView(it)
    }
}

fun Fragment.showImageViewer(url: String?, deletable: Boolean, deleteAction: (() -> Unit)? = null) {

    val inflater = LayoutInflater.from(requireContext())
    // Inflated without a parent, and attached to the fragment's root view below.
    val binding = ImagePreviewBinding.inflate(inflater, null, false)

    // INVISIBLE keeps the delete button's space, so the layout looks the same whether or not
    // deletion is allowed.
    binding.secondaryButton.visibility = if (deletable) View.VISIBLE else View.INVISIBLE

    // A spinning placeholder is shown while Glide loads the image. Glide swaps it for the image or
    // leaves it on failure.
    val progressBar = CircularProgressDrawable(requireContext()).apply {
        strokeWidth = 5.px.toFloat()
        centerRadius = 12.px.toFloat()
        start()
    }

    Glide.with(requireContext())
        .load(url)
        .placeholder(progressBar)
        .into(binding.photoView)

    (view as ViewGroup?)?.apply {
        addView(binding.root)
    }

    // Full-size ConstraintLayout params are set after addView, so the viewer covers the whole root
    // view.
    binding.root.layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT)

    // onDeleteMessage runs deleteAction before removing the viewer. onClose only removes it. If
    // the fragment has no view, both calls do nothing.
    binding.imageMessage = object : ConversationOptionsImageMessage {
        override fun onDeleteMessage() {
            deleteAction?.invoke()
            (view as ViewGroup?)?.apply { removeView(binding.root) }
        }

        override fun onClose() {
            (view as ViewGroup?)?.apply { removeView(binding.root) }
        }
    }
}

/**
 * Fills stars up to the clicked one and clears the rest, then reports that number. Here star1 is
 * selected, stars 2 to 5 are cleared, and ratingAction gets 1.
 */
private fun Fragment.onFeedbackRating1Click(
    star1: AppCompatImageView?,
    fragment: Fragment,
    star2: AppCompatImageView?,
    star3: AppCompatImageView?,
    star4: AppCompatImageView?,
    star5: AppCompatImageView?,
    ratingAction: ((rating: Int) -> Unit)?,
    clickedView: View
) {

    star1?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star2?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }
    star3?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }
    star4?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }
    star5?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }

    ratingAction?.let {
        it(1)
    }
}

/**
 * Selects stars 1 and 2, clears stars 3 to 5, and reports 2.
 */
private fun Fragment.onFeedbackRating2Click(
    star1: AppCompatImageView?,
    fragment: Fragment,
    star2: AppCompatImageView?,
    star3: AppCompatImageView?,
    star4: AppCompatImageView?,
    star5: AppCompatImageView?,
    ratingAction: ((rating: Int) -> Unit)?,
    clickedView: View
) {

    star1?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star2?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star3?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }
    star4?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }
    star5?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }

    ratingAction?.let {
        it(2)
    }
}

/**
 * Selects stars 1 to 3, clears stars 4 and 5, and reports 3 to ratingAction.
 */
private fun Fragment.onFeedbackRating3Click(
    star1: AppCompatImageView?,
    fragment: Fragment,
    star2: AppCompatImageView?,
    star3: AppCompatImageView?,
    star4: AppCompatImageView?,
    star5: AppCompatImageView?,
    ratingAction: ((rating: Int) -> Unit)?,
    clickedView: View
) {

    star1?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star2?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star3?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star4?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }
    star5?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }

    ratingAction?.let {
        it(3)
    }
}

/**
 * Selects stars 1 to 4, clears star 5, and reports 4.
 */
private fun Fragment.onFeedbackRating4Click(
    star1: AppCompatImageView?,
    fragment: Fragment,
    star2: AppCompatImageView?,
    star3: AppCompatImageView?,
    star4: AppCompatImageView?,
    star5: AppCompatImageView?,
    ratingAction: ((rating: Int) -> Unit)?,
    clickedView: View
) {

    star1?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star2?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star3?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star4?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star5?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_unselected).into(it)
    }

    ratingAction?.let {
        it(4)
    }
}

/**
 * Selects all five stars and reports 5. Every repaint goes through Glide.with(fragment), so these
 * loads follow the fragment's lifecycle.
 */
private fun Fragment.onFeedbackRating5Click(
    star1: AppCompatImageView?,
    fragment: Fragment,
    star2: AppCompatImageView?,
    star3: AppCompatImageView?,
    star4: AppCompatImageView?,
    star5: AppCompatImageView?,
    ratingAction: ((rating: Int) -> Unit)?,
    clickedView: View
) {

    star1?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star2?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star3?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star4?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }
    star5?.let { it: AppCompatImageView ->
        Glide.with(fragment).load(R.drawable.ic_feedback_star_selected).into(it)
    }

    ratingAction?.let {
        it(5)
    }
}

fun Fragment.sendMail(emailAddress: String, subject: String) {
    try {
        // ACTION_SENDTO with a mailto: URI matches only email apps. The recipient goes in
        // EXTRA_EMAIL as an array, as that extra requires.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // When no app can handle the intent, startActivity throws ActivityNotFoundException. That
        // case is reported with the buttonless dialog.
        startActivity(intent)
    }
    catch (ex: ActivityNotFoundException) {
        showDialogWith("Error", "There are no email client installed on your device.")
    }
}

/** An error dialog: the offline message when noInternet, else the given message. */
fun Fragment.showError(noInternet: Boolean, message: String) {
    // The offline text replaces the given message only when noInternet is true. The title always
    // comes from the error string resource.
    showDialogWith(getString(R.string.error), if (noInternet) getString(R.string.offline_message) else message)
}
