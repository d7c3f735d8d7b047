/*
 * Binds the views of the activity_countries layout: a RecyclerView and an included toolbar exposed
 * as an AppToolbarImgBackBinding. The inflate methods create the tree and pass it to bind. bind
 * resolves both children and throws a NullPointerException naming the first absent id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ActivityCountriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its view id, R.id.CountriesRecycler, capital letter included.
   */
  @NonNull
  public final RecyclerView CountriesRecycler;

  @NonNull
  public final AppToolbarImgBackBinding toolbarRoot;

  private ActivityCountriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CountriesRecycler, @NonNull AppToolbarImgBackBinding toolbarRoot) {
    this.rootView = rootView;
    this.CountriesRecycler = CountriesRecycler;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_countries, parent, false);
    // The view is attached here rather than by the inflater, so bind always receives the layout's
    // own root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order; if both views are missing, only CountriesRecycler is reported,
    // because the first failure leaves the block.
    missingId: {
      id = R.id.CountriesRecycler;
      RecyclerView CountriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (CountriesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      AppToolbarImgBackBinding binding_toolbarRoot = AppToolbarImgBackBinding.bind(toolbarRoot);

      return new ActivityCountriesBinding((LinearLayout) rootView, CountriesRecycler,
          binding_toolbarRoot);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
