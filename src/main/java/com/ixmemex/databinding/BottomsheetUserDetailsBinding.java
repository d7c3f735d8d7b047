/*
 * Binds the bottomsheet_user_details layout, whose LinearLayout root is the only view it exposes.
 * Both inflate overloads pass the inflated root to bind. bind makes no child lookups.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixmemex.R;

public final class BottomsheetUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomsheetUserDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only checks are the null test and the LinearLayout cast, which throws ClassCastException
   * for any other root type.
   */
  @NonNull
  public static BottomsheetUserDetailsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this test a null root would be stored and only
    // fail later at getRoot's callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomsheetUserDetailsBinding((LinearLayout) rootView);
  }
}
