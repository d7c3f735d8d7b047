/*
 * Binds activity_welcome_meet_right: an accept button, two SwitchCompat toggles for the code of
 * conduct and the terms, and a text view for the terms link. bind resolves the four children by id
 * in order and stores them in final fields beside the LinearLayout root, throwing as soon as one
 * is absent, so a created binding has all five references non-null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ActivityWelcomeMeetRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button iAccept;

  @NonNull
  public final SwitchCompat swCodeOfConduct;

  @NonNull
  public final SwitchCompat swTermsAndConditions;

  @NonNull
  public final TextView termsAndConditionsLink;

  private ActivityWelcomeMeetRightBinding(@NonNull LinearLayout rootView, @NonNull Button iAccept, @NonNull SwitchCompat swCodeOfConduct, @NonNull SwitchCompat swTermsAndConditions, @NonNull TextView termsAndConditionsLink) {
    this.rootView = rootView;
    this.iAccept = iAccept;
    this.swCodeOfConduct = swCodeOfConduct;
    this.swTermsAndConditions = swTermsAndConditions;
    this.termsAndConditionsLink = termsAndConditionsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeMeetRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeMeetRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_meet_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeMeetRightBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the failure path can name the first missing view; e.g. if
    // only termsAndConditionsLink is missing, the first three succeed and the message names that
    // id.
    int id;
    missingId: {
      id = R.id.iAccept;
      Button iAccept = ViewBindings.findChildViewById(rootView, id);
      if (iAccept == null) {
        break missingId;
      }

      // The two switches share a type, so only their ids keep them apart; swapped ids in the
      // layout would silently swap the fields.
      id = R.id.swCodeOfConduct;
      SwitchCompat swCodeOfConduct = ViewBindings.findChildViewById(rootView, id);
      if (swCodeOfConduct == null) {
        break missingId;
      }

      id = R.id.swTermsAndConditions;
      SwitchCompat swTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (swTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsLink;
      TextView termsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
      // escapes instead of the NullPointerException below.
      return new ActivityWelcomeMeetRightBinding((LinearLayout) rootView, iAccept, swCodeOfConduct, swTermsAndConditions, termsAndConditionsLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
