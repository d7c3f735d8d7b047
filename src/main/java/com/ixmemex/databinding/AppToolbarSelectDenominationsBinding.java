/*
 * Binds the views of the app_toolbar_select_denominations layout: a root LinearLayout and five
 * required children, held as final fields. Whichever inflate overload is used, the inflated root
 * goes to bind. bind resolves the children in declaration order and either returns a complete
 * binding or throws a NullPointerException carrying the resource name of the first absent id. The
 * btnSelectAll and tvToolbarTitle0 ids are the same R.id fields used by
 * AppToolbarSelectCountriesBinding. Each lookup is limited to its own rootView, so both layouts
 * can use those ids.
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

public final class AppToolbarSelectDenominationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBackDenominations;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final Toolbar toolbarDenominations;

  @NonNull
  public final TextView tvToolbarTitle0;

  @NonNull
  public final TextView tvToolbarTitleDenominations;

  private AppToolbarSelectDenominationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBackDenominations, @NonNull TextView btnSelectAll,
      @NonNull Toolbar toolbarDenominations, @NonNull TextView tvToolbarTitle0,
      @NonNull TextView tvToolbarTitleDenominations) {
    this.rootView = rootView;
    this.btnBackDenominations = btnBackDenominations;
    this.btnSelectAll = btnSelectAll;
    this.toolbarDenominations = toolbarDenominations;
    this.tvToolbarTitle0 = tvToolbarTitle0;
    this.tvToolbarTitleDenominations = tvToolbarTitleDenominations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach, which leaves the
   * root without container layout params.
   */
  @NonNull
  public static AppToolbarSelectDenominationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while attachToRoot is false lets the parent generate layout params
   * for the root. The explicit addView then attaches it, and it needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static AppToolbarSelectDenominationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_toolbar_select_denominations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. The final cast requires rootView to be a
   * LinearLayout.
   */
  @NonNull
  public static AppToolbarSelectDenominationsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBackDenominations;
      // A view found under this id but of another type throws ClassCastException at this
      // assignment, not the missing-view error.
      LinearLayout btnBackDenominations = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDenominations == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.toolbarDenominations;
      Toolbar toolbarDenominations = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDenominations == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle0;
      TextView tvToolbarTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle0 == null) {
        break missingId;
      }

      // Checked last, so if both title views were absent the error would name tvToolbarTitle0,
      // which is looked up first.
      id = R.id.tvToolbarTitleDenominations;
      TextView tvToolbarTitleDenominations = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleDenominations == null) {
        break missingId;
      }

      return new AppToolbarSelectDenominationsBinding((LinearLayout) rootView,
          btnBackDenominations, btnSelectAll, toolbarDenominations, tvToolbarTitle0,
          tvToolbarTitleDenominations);
    }
    // The message carries the full resource name, such as one ending in
    // ":id/toolbarDenominations", taken from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
