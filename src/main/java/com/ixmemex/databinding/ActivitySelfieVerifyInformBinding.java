/*
 * Gives typed access to the views of the activity_selfie_verify_inform layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which can also be called on a root that is
 * already inflated. bind finds each of the eight required children by id and builds the binding
 * only when all are present; otherwise it throws, naming the first id it could not find.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ActivitySelfieVerifyInformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView impotent;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView verifyLater;

  @NonNull
  public final Button verifyNow;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivitySelfieVerifyInformBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView description3, @NonNull TextView impotent,
      @NonNull TextView privacyPolicy, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView verifyLater, @NonNull Button verifyNow) {
    this.rootView = rootView;
    this.description = description;
    this.description3 = description3;
    this.impotent = impotent;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
    this.toolbar = toolbar;
    this.verifyLater = verifyLater;
    this.verifyNow = verifyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieVerifyInformBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieVerifyInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching here would make it return the
    // parent rather than the new root that bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_selfie_verify_inform, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieVerifyInformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the shared variable before searching, so a break leaves id naming
    // the view that was not found. The checks run in a fixed order, so only the first miss is
    // reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.impotent;
      TextView impotent = ViewBindings.findChildViewById(rootView, id);
      if (impotent == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verifyLater;
      TextView verifyLater = ViewBindings.findChildViewById(rootView, id);
      if (verifyLater == null) {
        break missingId;
      }

      id = R.id.verifyNow;
      Button verifyNow = ViewBindings.findChildViewById(rootView, id);
      if (verifyNow == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast throws ClassCastException if the root
      // given to bind is not a LinearLayout.
      return new ActivitySelfieVerifyInformBinding((LinearLayout) rootView, description,
          description3, impotent, privacyPolicy, title, toolbar, verifyLater, verifyNow);
    }
    // Turns the int id into its resource name so the message is readable, for example a name
    // ending in id/verifyLater when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
