/*
 * Binds the country_list_item layout: a LinearLayout root holding a flag ImageView and a
 * country-name TextView. inflate produces the view tree and bind resolves both children by id,
 * flag first. bind returns a binding only if both exist, and otherwise throws a
 * NullPointerException with the missing id's resource name.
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

public final class CountryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewFlag;

  @NonNull
  public final TextView txtViewCountryName;

  private CountryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgViewFlag,
      @NonNull TextView txtViewCountryName) {
    this.rootView = rootView;
    this.imgViewFlag = imgViewFlag;
    this.txtViewCountryName = txtViewCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the item root has no container layout params.
   */
  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to inflate provides layout params even though attachToRoot is false. A true
   * attachToParent adds the root with addView and then needs a non-null parent.
   */
  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only among descendants of rootView. The root must be a LinearLayout for the final cast
   * to succeed.
   */
  @NonNull
  public static CountryListItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgViewFlag;
      ImageView imgViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFlag == null) {
        break missingId;
      }

      id = R.id.txtViewCountryName;
      TextView txtViewCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCountryName == null) {
        break missingId;
      }

      return new CountryListItemBinding((LinearLayout) rootView, imgViewFlag, txtViewCountryName);
    }
    // If both children were absent, only imgViewFlag is reported, because its lookup comes first
    // and breaks out immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
