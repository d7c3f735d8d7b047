/*
 * Wraps the activity_country_codes layout, which exposes no child views through this binding, so
 * it only keeps and returns the root ConstraintLayout.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixmemex.R;

public final class ActivityCountryCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCountryCodesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind gets the inflated root, not the parent that the
    // inflater would return when attaching itself.
    View root = inflater.inflate(R.layout.activity_country_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodesBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a root that is not a
    // ConstraintLayout still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCountryCodesBinding((ConstraintLayout) rootView);
  }
}
