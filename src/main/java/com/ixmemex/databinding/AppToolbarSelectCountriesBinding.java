/*
 * Binds the views of the app_toolbar_select_countries layout: a root LinearLayout plus five
 * required child views, held as final fields. Both inflate overloads lead to bind, which looks up
 * each child by id in a fixed order. It builds the binding only when all five are found, and
 * otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class AppToolbarSelectCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvToolbarTitle0;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * non-null.
   */
  private AppToolbarSelectCountriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull TextView btnSelectAll, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvToolbarTitle0) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSelectAll = btnSelectAll;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarTitle0 = tvToolbarTitle0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarSelectCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand, so a given parent still
   * supplies the root's layout params. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static AppToolbarSelectCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_toolbar_select_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, not rootView itself. rootView must be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static AppToolbarSelectCountriesBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The result is typed by the assignment, so a view with this id that is not a LinearLayout
      // fails with ClassCastException here rather than being reported as missing.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle0;
      TextView tvToolbarTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle0 == null) {
        break missingId;
      }

      return new AppToolbarSelectCountriesBinding((LinearLayout) rootView, btnBack, btnSelectAll,
          toolbar, tvToolbarTitle, tvToolbarTitle0);
    }
    // getResourceName gives the name in package:type/entry form, so a missing back button is
    // reported with a name ending in ":id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
