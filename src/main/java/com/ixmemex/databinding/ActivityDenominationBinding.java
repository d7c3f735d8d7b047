/*
 * Binds the activity_denomination layout: a RecyclerView plus two included toolbar layouts, each
 * exposed as its own nested binding. bind resolves the list, then toolbarRoot, then toolbarTitle,
 * wrapping each included view through its binding's bind before the next lookup. Any missing id
 * ends binding with a NullPointerException naming it, so a caller gets either all three or none.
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

public final class ActivityDenominationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView denominationsRecyclerView;

  /**
   * Both toolbars are nested bindings of different types, so their inner views are reached through
   * these objects rather than from this class.
   */
  @NonNull
  public final AppToolbarSelectDenominationsBinding toolbarRoot;

  @NonNull
  public final AppToolbarTitleBinding toolbarTitle;

  private ActivityDenominationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView denominationsRecyclerView,
      @NonNull AppToolbarSelectDenominationsBinding toolbarRoot,
      @NonNull AppToolbarTitleBinding toolbarTitle) {
    this.rootView = rootView;
    this.denominationsRecyclerView = denominationsRecyclerView;
    this.toolbarRoot = toolbarRoot;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_denomination, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDenominationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.denominationsRecyclerView;
      RecyclerView denominationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (denominationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so the included toolbar's own bind runs before
      // toolbarTitle is even searched.
      AppToolbarSelectDenominationsBinding binding_toolbarRoot = AppToolbarSelectDenominationsBinding.bind(toolbarRoot);

      id = R.id.toolbarTitle;
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // Same pattern as above, with the title toolbar converted to an AppToolbarTitleBinding.
      AppToolbarTitleBinding binding_toolbarTitle = AppToolbarTitleBinding.bind(toolbarTitle);

      return new ActivityDenominationBinding((LinearLayout) rootView, denominationsRecyclerView,
          binding_toolbarRoot, binding_toolbarTitle);
    }
    // At this point id is the last one assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
