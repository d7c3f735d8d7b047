/*
 * Binds the activity_image_big layout, exposing a LinearLayout toolbar container and a ViewPager2
 * under a ConstraintLayout root. bind looks up both children and returns a binding only when each
 * is found; otherwise it throws naming the missing id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixmemex.R;

public final class ActivityImageBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain LinearLayout rather than a Toolbar or a nested binding, so any views inside it are not
   * typed here.
   */
  @NonNull
  public final LinearLayout layToolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImageBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layToolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_big, parent, false);
    // Attached manually so bind receives the inflated root rather than the parent; a null parent
    // with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // layToolbar is looked up before viewPager, so if both are missing the message names
    // layToolbar.
    missingId: {
      id = R.id.layToolbar;
      LinearLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityImageBigBinding((ConstraintLayout) rootView, layToolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
