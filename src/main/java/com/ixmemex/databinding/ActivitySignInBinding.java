/*
 * Gives typed access to the activity_sign_in layout: a ConstraintLayout root with two Buttons, a
 * ViewPager found as vpSlider and a PageIndicatorView from the com.rd library. bind checks the
 * four children in order and throws, naming the first missing id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixmemex.R;
import com.rd.PageIndicatorView;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createAccount;

  /**
   * Typed as the library class, so the layout must declare that class for this id; otherwise the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final Button signIn;

  @NonNull
  public final ViewPager vpSlider;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull Button createAccount,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull Button signIn,
      @NonNull ViewPager vpSlider) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.pageIndicatorView = pageIndicatorView;
    this.signIn = signIn;
    this.vpSlider = vpSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared by both overloads; the one-argument form calls this with a null parent and false, so
   * the root is returned detached.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater returns the new root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run createAccount, pageIndicatorView, signIn, vpSlider. id is set before each one,
    // so a break reports the first that failed.
    missingId: {
      id = R.id.createAccount;
      Button createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.vpSlider;
      ViewPager vpSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpSlider == null) {
        break missingId;
      }

      // Reached only when all four children are non-null; the root must be a ConstraintLayout, or
      // the cast throws.
      return new ActivitySignInBinding((ConstraintLayout) rootView, createAccount,
          pageIndicatorView, signIn, vpSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
