/*
 * A Function0 that stores a fragment and a kind, but uses neither: invoking it only returns Unit.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

public final class FragmentHolder
implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final int kind;
  public final Fragment fragment;
  
  public FragmentHolder(Fragment fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public kotlin.Unit invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
