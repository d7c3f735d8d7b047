/*
 * Exposes fragment_discovery as typed fields: eleven views found by id, and two included layouts,
 * the candidate bottom sheet and the toolbar, wrapped in their own bindings. inflate builds the
 * tree and bind walks the children in a fixed order; for each include it first finds the container
 * view, then hands it to that layout's own bind. The result is one object whose fields are set
 * once and never change, or an exception from whichever lookup or nested bind fails first.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixmemex.ui.custome_view.StateView;
import com.rd.PageIndicatorView;

import com.ixmemex.R;

/**
 * Binding for fragment_discovery; the root is the CoordinatorLayout that hosts the bottom sheet.
 */
public final class FragmentDiscoveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a view, giving typed access to the bottom sheet's children.
   */
  @NonNull
  public final LayoutCandidateBottomSheetBinding bottomSheet;

  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final Button btnAdjustSettings;

  @NonNull
  public final ImageView btnIgnore;

  @NonNull
  public final ImageView btnNotMatchExactly;

  @NonNull
  public final StateView candidatesState;

  @NonNull
  public final FrameLayout contentCandidate;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager2 photoViewer;

  /**
   * Built by AppToolbarBinding.bind, so btnSettings is reachable as toolbarRoot.btnSettings.
   */
  @NonNull
  public final AppToolbarBinding toolbarRoot;

  @NonNull
  public final TextView tvNotMatchExactly;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvUserName;

  private FragmentDiscoveryBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutCandidateBottomSheetBinding bottomSheet, @NonNull ImageView btnAccept, @NonNull Button btnAdjustSettings, @NonNull ImageView btnIgnore, @NonNull ImageView btnNotMatchExactly, @NonNull StateView candidatesState, @NonNull FrameLayout contentCandidate, @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager2 photoViewer, @NonNull AppToolbarBinding toolbarRoot, @NonNull TextView tvNotMatchExactly, @NonNull TextView tvUserLocation, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAccept = btnAccept;
    this.btnAdjustSettings = btnAdjustSettings;
    this.btnIgnore = btnIgnore;
    this.btnNotMatchExactly = btnNotMatchExactly;
    this.candidatesState = candidatesState;
    this.contentCandidate = contentCandidate;
    this.pageIndicatorView = pageIndicatorView;
    this.photoViewer = photoViewer;
    this.toolbarRoot = toolbarRoot;
    this.tvNotMatchExactly = tvNotMatchExactly;
    this.tvUserLocation = tvUserLocation;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CoordinatorLayout root that bind casts; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; for the two includes it holds the container id, so a missing
    // container is reported by that id.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // Found as a plain View, since only the included layout's binding is kept as a field.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The include is bound right after its container is found and before btnAccept is looked up;
      // any exception from this nested bind leaves the method directly, skipping the message built
      // below.
      LayoutCandidateBottomSheetBinding binding_bottomSheet = LayoutCandidateBottomSheetBinding.bind(bottomSheet);

      id = R.id.btnAccept;
      ImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnAdjustSettings;
      Button btnAdjustSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustSettings == null) {
        break missingId;
      }

      id = R.id.btnIgnore;
      ImageView btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btnNotMatchExactly;
      ImageView btnNotMatchExactly = ViewBindings.findChildViewById(rootView, id);
      if (btnNotMatchExactly == null) {
        break missingId;
      }

      id = R.id.candidatesState;
      StateView candidatesState = ViewBindings.findChildViewById(rootView, id);
      if (candidatesState == null) {
        break missingId;
      }

      id = R.id.contentCandidate;
      FrameLayout contentCandidate = ViewBindings.findChildViewById(rootView, id);
      if (contentCandidate == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.photoViewer;
      ViewPager2 photoViewer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewer == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // AppToolbarBinding.bind casts this view to LinearLayout and requires a btnSettings child;
      // if either fails, its own exception, naming btnSettings for a missing child, escapes here
      // instead of the one below.
      AppToolbarBinding binding_toolbarRoot = AppToolbarBinding.bind(toolbarRoot);

      id = R.id.tvNotMatchExactly;
      TextView tvNotMatchExactly = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMatchExactly == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point; the root cast throws
      // ClassCastException unless the layout's top view is a CoordinatorLayout.
      return new FragmentDiscoveryBinding((CoordinatorLayout) rootView, binding_bottomSheet, btnAccept, btnAdjustSettings, btnIgnore, btnNotMatchExactly, candidatesState, contentCandidate, pageIndicatorView, photoViewer, binding_toolbarRoot, tvNotMatchExactly, tvUserLocation, tvUserName);
    }
    // For example, a layout lacking tvUserLocation passes the first eleven lookups, then leaves id
    // at R.id.tvUserLocation, whose full name enters the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
