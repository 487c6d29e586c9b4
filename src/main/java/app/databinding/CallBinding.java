/*
 * Gives the call panel's views to the code that drives the call as public final fields, so they
 * are read straight off the binding without lookups. The class is abstract: a subclass supplies
 * every view through the protected constructor, which stores each one exactly once. No variables
 * are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base binding of layout_call_translation, the call panel with live translations. */
public abstract class CallBinding extends ViewDataBinding {
  public final ImageView contactImageView;
  public final TextView contactNameTextView;
  public final ConstraintLayout disclaimerConstraintLayout;
  public final TextView disclaimerTextView;
  public final ImageButton endCallButton;
  public final ImageButton micButton;
  public final ImageButton muteParticipantButton;
  public final ImageButton speakerButton;
  public final TextView stateTextView;
  public final ImageButton translationButton;
  /**
   * Kept apart from _root, which goes to the base class as the binding's root view.
   */
  public final ConstraintLayout rootConstraintLayout;
  public final RecyclerView translationsRecyclerView;

  protected CallBinding(Object _bindingComponent, View _root, ImageView contactImageView,
      TextView contactNameTextView, ConstraintLayout disclaimerConstraintLayout, TextView disclaimerTextView,
      ImageButton endCallButton, ImageButton micButton, ImageButton muteParticipantButton,
      ImageButton speakerButton, TextView stateTextView, ImageButton translationButton,
      ConstraintLayout rootConstraintLayout, RecyclerView translationsRecyclerView) {
    // 0 is the count of observed local fields: this base watches no LiveData or observable value,
    // so these views change only when code sets them directly.
    super(_bindingComponent, _root, 0);
    this.contactImageView = contactImageView;
    this.contactNameTextView = contactNameTextView;
    this.disclaimerConstraintLayout = disclaimerConstraintLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.endCallButton = endCallButton;
    this.micButton = micButton;
    this.muteParticipantButton = muteParticipantButton;
    this.speakerButton = speakerButton;
    this.stateTextView = stateTextView;
    this.translationButton = translationButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.translationsRecyclerView = translationsRecyclerView;
  }
}
