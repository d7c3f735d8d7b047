/*
 * Gives typed access to the views of the profile_info_row layout: a LinearLayout root holding an
 * icon image, a line view, and title and subtitle texts. Both inflate overloads inflate the
 * layout, add it to the parent only when asked, and then hand the root to bind. bind looks up each
 * child by id and either builds the binding or throws an exception naming the first id it could
 * not find.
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

public final class ProfileInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvInfoSubtitle;

  @NonNull
  public final TextView tvInfoTitle;

  private ProfileInfoRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfoIcon,
      @NonNull View line, @NonNull TextView tvInfoSubtitle, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.ivInfoIcon = ivInfoIcon;
    this.line = line;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the row
    // itself and not the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.profile_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in this order: icon, line, subtitle, title. The first null lookup breaks out
    // with id still holding that id, so the error always names exactly one view.
    missingId: {
      id = R.id.iv_info_icon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, and a different root would
      // throw ClassCastException here.
      return new ProfileInfoRowBinding((LinearLayout) rootView, ivInfoIcon, line, tvInfoSubtitle,
          tvInfoTitle);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows a
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
