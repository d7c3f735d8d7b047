/*
 * Binds the custom_tab layout: a LinearLayout root with two icon ImageViews and two TextViews for
 * counter and title. inflate builds the tree and passes it to bind. bind resolves all four
 * children in a fixed order and either returns the full binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  /**
   * Bound from the id ivTabIcon_selected. The field name drops the underscore and capitalises the
   * next letter.
   */
  @NonNull
  public final ImageView ivTabIconSelected;

  @NonNull
  public final TextView tvTabCounter;

  @NonNull
  public final TextView tvTabTitle;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull ImageView ivTabIconSelected, @NonNull TextView tvTabCounter,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.ivTabIconSelected = ivTabIconSelected;
    this.tvTabCounter = tvTabCounter;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the tab root gets no layout params from a container.
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the parent only supplies layout params, then attaches with
   * addView. A non-null parent is required whenever attachToParent is true.
   */
  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView only. A root that is not a LinearLayout makes the constructor cast
   * throw ClassCastException.
   */
  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivTabIcon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      // The id is set before the lookup, so a miss here reports a resource name ending in
      // ":id/ivTabIcon_selected".
      id = R.id.ivTabIcon_selected;
      ImageView ivTabIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIconSelected == null) {
        break missingId;
      }

      id = R.id.tvTabCounter;
      TextView tvTabCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCounter == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new CustomTabBinding((LinearLayout) rootView, ivTabIcon, ivTabIconSelected, tvTabCounter,
          tvTabTitle);
    }
    // Converts the int id left by the failed step into its resource name before building the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
