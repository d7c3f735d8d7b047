/*
 * Binds the activity_change_password layout: a button, three EditText inputs, a RelativeLayout
 * with id pbLoading, and an included toolbar exposed as AppToolbarTitleBinding, all under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves the six ids
 * in order and either returns a fully populated, unchanging instance or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RelativeLayout pbLoading;

  /**
   * Stores the included toolbar's binding rather than its root view.
   */
  @NonNull
  public final AppToolbarTitleBinding toolbarRoot;

  /**
   * Three parameters are EditText in a row, so callers must keep the order confirm, current, then
   * new input. A swap would compile and silently assign the wrong field.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etCurrentPassword, @NonNull EditText etPassword,
      @NonNull RelativeLayout pbLoading, @NonNull AppToolbarTitleBinding toolbarRoot) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etPassword = etPassword;
    this.pbLoading = pbLoading;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens manually below, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so the first failed null check exits the block with that
    // id intact for the error message. For example, if the two fields before it resolve but
    // etCurrentPassword is absent, the exception names R.id.etCurrentPassword.
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      RelativeLayout pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The toolbar's presence is checked here, and then its subtree is bound by
      // AppToolbarTitleBinding.bind.
      AppToolbarTitleBinding binding_toolbarRoot = AppToolbarTitleBinding.bind(toolbarRoot);

      // The root must be a ConstraintLayout or this cast throws ClassCastException, and the
      // EditText arguments must follow the constructor's parameter order.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnChangePassword,
          etConfirmPassword, etCurrentPassword, etPassword, pbLoading, binding_toolbarRoot);
    }
    // The numeric id is turned into its resource name so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
