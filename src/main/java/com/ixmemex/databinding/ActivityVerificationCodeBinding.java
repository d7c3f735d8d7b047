/*
 * Gives typed access to the activity_verification_code layout, rooted at a LinearLayout. Its views
 * include a PinView from the com.chaos.view library, a ProgressBar and an appcompat Toolbar. bind
 * checks seven children in a fixed order and throws, naming the first id not found; the inflate
 * overloads inflate the layout and hand its root to bind.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.ixmemex.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView although named like a button, so only TextView members are available
   * through this field.
   */
  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final PinView codeEdit;

  @NonNull
  public final ProgressBar pbResendCode;

  /**
   * Typed as a RelativeLayout, unlike pbResendCode, which is a ProgressBar; code using this field
   * sees a layout container.
   */
  @NonNull
  public final RelativeLayout pbVrifyCode;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must use that class for this id, not the
   * platform android.widget.Toolbar; otherwise the typed assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVerifyInfo;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnResendCode, @NonNull Button btnVerifyCode,
      @NonNull PinView codeEdit, @NonNull ProgressBar pbResendCode,
      @NonNull RelativeLayout pbVrifyCode, @NonNull Toolbar toolbar,
      @NonNull TextView tvVerifyInfo) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerifyCode = btnVerifyCode;
    this.codeEdit = codeEdit;
    this.pbResendCode = pbResendCode;
    this.pbVrifyCode = pbVrifyCode;
    this.toolbar = toolbar;
    this.tvVerifyInfo = tvVerifyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the new root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so when a view is null the break leaves id set to
    // that view. For example, a layout without codeEdit yields a message naming codeEdit, after
    // btnResendCode and btnVerifyCode were found.
    missingId: {
      id = R.id.btnResendCode;
      TextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerifyCode;
      Button btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      PinView codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.pbResendCode;
      ProgressBar pbResendCode = ViewBindings.findChildViewById(rootView, id);
      if (pbResendCode == null) {
        break missingId;
      }

      id = R.id.pbVrifyCode;
      RelativeLayout pbVrifyCode = ViewBindings.findChildViewById(rootView, id);
      if (pbVrifyCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVerifyInfo;
      TextView tvVerifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyInfo == null) {
        break missingId;
      }

      return new ActivityVerificationCodeBinding((LinearLayout) rootView, btnResendCode,
          btnVerifyCode, codeEdit, pbResendCode, pbVrifyCode, toolbar, tvVerifyInfo);
    }
    // Converts the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
