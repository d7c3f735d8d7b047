/*
 * Binds the activity_forgot_password layout: a button, an email field, a RelativeLayout container,
 * a toolbar and an error TextView. bind finds the five children in declaration order. If all
 * exist, it stores them in final fields through the private constructor; otherwise it throws a
 * NullPointerException naming the first missing id. The inflate methods are thin wrappers that
 * create the view tree and then call bind.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final EditText etForgotEmailField;

  /**
   * Typed as RelativeLayout. The generic lookup assigns with a cast, so a view of another type
   * under this id throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout pbFindAccount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorView;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnForgot,
      @NonNull EditText etForgotEmailField, @NonNull RelativeLayout pbFindAccount,
      @NonNull Toolbar toolbar, @NonNull TextView tvErrorView) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.etForgotEmailField = etForgotEmailField;
    this.pbFindAccount = pbFindAccount;
    this.toolbar = toolbar;
    this.tvErrorView = tvErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and must be added to a window or
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Five lookups share one exit: the first null result breaks here, and no later view is
    // searched.
    missingId: {
      id = R.id.btnForgot;
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.etForgotEmailField;
      EditText etForgotEmailField = ViewBindings.findChildViewById(rootView, id);
      if (etForgotEmailField == null) {
        break missingId;
      }

      id = R.id.pbFindAccount;
      RelativeLayout pbFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (pbFindAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorView;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, and the cast requires the root to
      // be a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnForgot, etForgotEmailField,
          pbFindAccount, toolbar, tvErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
