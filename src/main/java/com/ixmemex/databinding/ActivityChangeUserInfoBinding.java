/*
 * Binds the views of the activity_change_user_info layout to typed final fields so callers look
 * each one up only once. Both inflate methods inflate the layout and then call bind, which also
 * accepts an already inflated view. bind finds every required child and throws if any is absent.
 * The included toolbar is exposed as its own AppToolbarTitleBinding, built from the view that bind
 * finds.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ActivityChangeUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etTextAbout;

  @NonNull
  public final AppToolbarTitleBinding toolbarRoot;

  @NonNull
  public final TextView tvText;

  private ActivityChangeUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etText, @NonNull EditText etTextAbout,
      @NonNull AppToolbarTitleBinding toolbarRoot, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.etText = etText;
    this.etTextAbout = etTextAbout;
    this.toolbarRoot = toolbarRoot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply, while false defers attaching. The view is
    // added below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, so only the first missing id
    // in lookup order is reported.
    missingId: {
      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.etTextAbout;
      EditText etTextAbout = ViewBindings.findChildViewById(rootView, id);
      if (etTextAbout == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // The included toolbar is wrapped through AppToolbarTitleBinding.bind instead of being
      // stored as a plain View.
      AppToolbarTitleBinding binding_toolbarRoot = AppToolbarTitleBinding.bind(toolbarRoot);

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityChangeUserInfoBinding((ConstraintLayout) rootView, etText, etTextAbout,
          binding_toolbarRoot, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
