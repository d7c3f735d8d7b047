/*
 * Binds the activity_change_email layout to typed fields: a button, an EditText, a RelativeLayout
 * with id pbLoading, and the included toolbar wrapped in AppToolbarTitleBinding. inflate creates
 * the tree and passes it to bind. bind checks the four ids in order and either builds the
 * immutable holder around the ConstraintLayout root or throws a NullPointerException naming the
 * first missing id.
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

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeEmail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final RelativeLayout pbLoading;

  /**
   * Binding of the included toolbar layout, not the view itself; its inner views are accessed
   * through it.
   */
  @NonNull
  public final AppToolbarTitleBinding toolbarRoot;

  private ActivityChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeEmail, @NonNull EditText etEmail,
      @NonNull RelativeLayout pbLoading, @NonNull AppToolbarTitleBinding toolbarRoot) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.etEmail = etEmail;
    this.pbLoading = pbLoading;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the view is attached below by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it on the missing view. For example, if
    // btnChangeEmail is found but etEmail is not, the message reports R.id.etEmail by its resource
    // name.
    missingId: {
      id = R.id.btnChangeEmail;
      Button btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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
      // The toolbar view is confirmed present first, and then its subtree is handed to
      // AppToolbarTitleBinding.bind.
      AppToolbarTitleBinding binding_toolbarRoot = AppToolbarTitleBinding.bind(toolbarRoot);

      // The cast demands a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityChangeEmailBinding((ConstraintLayout) rootView, btnChangeEmail, etEmail,
          pbLoading, binding_toolbarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
