/*
 * Wraps the root of fragment_sign_in_slide4, a LinearLayout with no child views exposed. The
 * one-argument inflate passes a null parent and no attaching. The three-argument form lets the
 * parent supply LayoutParams and optionally receive the root, and both forms end in bind.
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

public final class FragmentSignInSlide4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSignInSlide4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInSlide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInSlide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_slide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSlide4Binding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this test a null root would yield a binding wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSignInSlide4Binding((LinearLayout) rootView);
  }
}
