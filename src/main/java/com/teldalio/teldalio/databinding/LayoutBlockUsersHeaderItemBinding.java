/*
 * Inflates the block-users header layout and exposes its root, search field and switch as public
 * fields. Callers get an instance only through inflate.
 */
package com.teldalio.teldalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldalio.teldalio.R;

/**
 * View binding of layout_block_users_header_item, the block-users list's top row: a search field and
 * the block-unknown-users switch.
 */
public final class LayoutBlockUsersHeaderItemBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final EditText searchEditText;
  public final Switch blockUnknownUsersSwitch;

  private LayoutBlockUsersHeaderItemBinding(ConstraintLayout root, EditText searchEditText, Switch blockUnknownUsersSwitch) {
    this.root = root;
    this.searchEditText = searchEditText;
    this.blockUnknownUsersSwitch = blockUnknownUsersSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflating detached and then adding the view keeps the inflated row as root; with attach set,
   * LayoutInflater would return the parent and the ConstraintLayout cast would fail. If
   * attachToParent is true, parent must not be null. findViewById returns null for an id the
   * layout lacks, which would leave that field null.
   */
  public static LayoutBlockUsersHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_block_users_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutBlockUsersHeaderItemBinding((ConstraintLayout) root, root.findViewById(R.id.searchEditText),
        root.findViewById(R.id.blockUnknownUsersSwitch));
  }
}
