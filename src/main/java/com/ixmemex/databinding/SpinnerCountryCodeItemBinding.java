/*
 * Wraps the spinner_country_code_item layout, whose root is itself an AppCompatCheckedTextView
 * with no child views to look up. bind only checks for null and casts, and the inflate overloads
 * feed it the freshly inflated root.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.ixmemex.R;

public final class SpinnerCountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  private SpinnerCountryCodeItemBinding(@NonNull AppCompatCheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached, then added to a non-null parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.spinner_country_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCountryCodeItemBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would touch rootView, and casting null succeeds silently,
    // so this check makes a null root fail at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerCountryCodeItemBinding((AppCompatCheckedTextView) rootView);
  }
}
