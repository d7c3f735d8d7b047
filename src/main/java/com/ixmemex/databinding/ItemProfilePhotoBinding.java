/*
 * Exposes the five views of the item_profile_photo layout as non-null fields: a LinearLayout, an
 * ImageView, a RoundedImageView, a nested ConstraintLayout and a RelativeLayout holder. Each
 * inflate overload ends in bind, which looks the views up in order and throws on the first missing
 * ID. The root, also a ConstraintLayout, is cast and returned by getRoot.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ixmemex.R;

public final class ItemProfilePhotoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is a separate view from layImgRoot, even though
   * both have the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout, so the layout must give this ID to a LinearLayout; any other view
   * class fails in bind.
   */
  @NonNull
  public final LinearLayout btnEditSmallPhoto;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView imageView2;

  @NonNull
  public final ConstraintLayout layImgRoot;

  @NonNull
  public final RelativeLayout layoutPreHolder;

  /**
   * Private, so bind is the only way to create an instance, and only after all five views were
   * found.
   */
  private ItemProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnEditSmallPhoto, @NonNull ImageView imageView,
      @NonNull RoundedImageView imageView2, @NonNull ConstraintLayout layImgRoot,
      @NonNull RelativeLayout layoutPreHolder) {
    this.rootView = rootView;
    this.btnEditSmallPhoto = btnEditSmallPhoto;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.layImgRoot = layImgRoot;
    this.layoutPreHolder = layoutPreHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated root lacks parent layout params and stays detached.
   */
  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the view is added afterwards only on request.
   * attachToParent set to true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it holds the first ID that
    // was absent.
    int id;
    missingId: {
      id = R.id.btnEditSmallPhoto;
      LinearLayout btnEditSmallPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSmallPhoto == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      RoundedImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layImgRoot;
      // Searched for under the root, so layImgRoot must be a nested ConstraintLayout, not the root
      // itself.
      ConstraintLayout layImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (layImgRoot == null) {
        break missingId;
      }

      id = R.id.layoutPreHolder;
      RelativeLayout layoutPreHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed view is a ConstraintLayout.
      return new ItemProfilePhotoBinding((ConstraintLayout) rootView, btnEditSmallPhoto, imageView,
          imageView2, layImgRoot, layoutPreHolder);
    }
    // Reports the failed ID by resource name, for example "package:id/imageView2", rather than as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
