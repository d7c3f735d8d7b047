/*
 * Gives typed access to the activity_view_profile layout, rooted at a CoordinatorLayout. Besides
 * plain views such as a ViewPager2 named photoViewer and two TextViews, two children are wrapped
 * in nested bindings: layoutRoot2 in LayoutCandidateBottomSheetBinding and toolbarRoot in
 * AppToolbarImgBackBinding. bind checks the children in a fixed order, builds each nested binding
 * right after its view is found, and throws naming the first missing id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixmemex.R;
import com.rd.PageIndicatorView;

public final class ActivityViewProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout ff;

  @NonNull
  public final RelativeLayout layoutRoot1;

  /**
   * A nested binding built from the child with id layoutRoot2, not a View, unlike layoutRoot1,
   * which is kept as a RelativeLayout.
   */
  @NonNull
  public final LayoutCandidateBottomSheetBinding layoutRoot2;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  /**
   * This is the androidx ViewPager2, so the layout must use that class for this id; the older
   * ViewPager would fail the typed assignment in bind.
   */
  @NonNull
  public final ViewPager2 photoViewer;

  /**
   * A nested binding over the child with id toolbarRoot; the toolbar's views are reached through
   * it rather than through this class.
   */
  @NonNull
  public final AppToolbarImgBackBinding toolbarRoot;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final TextView tvUserName;

  private ActivityViewProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout ff,
      @NonNull RelativeLayout layoutRoot1, @NonNull LayoutCandidateBottomSheetBinding layoutRoot2,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager2 photoViewer,
      @NonNull AppToolbarImgBackBinding toolbarRoot, @NonNull TextView tvUserLocation,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ff = ff;
    this.layoutRoot1 = layoutRoot1;
    this.layoutRoot2 = layoutRoot2;
    this.pageIndicatorView = pageIndicatorView;
    this.photoViewer = photoViewer;
    this.toolbarRoot = toolbarRoot;
    this.tvUserLocation = tvUserLocation;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root from inflate is passed on as is, whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityViewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so the break leaves it naming the view that failed.
    missingId: {
      id = R.id.ff;
      LinearLayout ff = ViewBindings.findChildViewById(rootView, id);
      if (ff == null) {
        break missingId;
      }

      id = R.id.layoutRoot1;
      RelativeLayout layoutRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot1 == null) {
        break missingId;
      }

      id = R.id.layoutRoot2;
      // Found as a plain View; the nested bind on the next step handles its contents.
      View layoutRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot2 == null) {
        break missingId;
      }
      // Runs before pageIndicatorView and the later views are searched. If this nested bind
      // throws, those lookups never happen and its exception propagates unchanged.
      LayoutCandidateBottomSheetBinding binding_layoutRoot2 = LayoutCandidateBottomSheetBinding.bind(layoutRoot2);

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
      AppToolbarImgBackBinding binding_toolbarRoot = AppToolbarImgBackBinding.bind(toolbarRoot);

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

      // The cast requires a CoordinatorLayout root; the nested bindings are passed in place of
      // their raw views.
      return new ActivityViewProfileBinding((CoordinatorLayout) rootView, ff, layoutRoot1,
          binding_layoutRoot2, pageIndicatorView, photoViewer, binding_toolbarRoot, tvUserLocation,
          tvUserName);
    }
    // Gives the resource name of the first id not found, for example one ending in id/tvUserName
    // when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
