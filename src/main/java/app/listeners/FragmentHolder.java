package app.listeners;

import androidx.fragment.app.Fragment;

/**
 * Only holds a fragment and a kind. Nothing in this class reads either one.
 */
public final class FragmentHolder
implements j7.a_2 {
  public final int kind;
  public final Fragment fragment;
  
  public FragmentHolder(Fragment fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
}
