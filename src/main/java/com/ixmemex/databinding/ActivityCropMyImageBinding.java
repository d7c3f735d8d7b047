/*
 * Binds the activity_crop_my_image layout: two ImageView buttons and a CropImageView from the
 * simplecropview library, all under a LinearLayout root. The inflate methods produce the view
 * tree, and bind resolves the three children. bind returns a binding only when every child is
 * found.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.ixmemex.R;

public final class ActivityCropMyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonCancel and buttonDone share a type, so the constructor's argument order is the only
   * thing keeping them apart.
   */
  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final ImageView buttonDone;

  @NonNull
  public final CropImageView cropImageView;

  private ActivityCropMyImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonCancel, @NonNull ImageView buttonDone,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropMyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The inflater never attaches, so the root
    // returned is always the layout's own view.
    View root = inflater.inflate(R.layout.activity_crop_my_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropMyImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Children are looked up in the order buttonCancel, buttonDone, cropImageView; the first null
    // one ends the block.
    missingId: {
      id = R.id.buttonCancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      ImageView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new ActivityCropMyImageBinding((LinearLayout) rootView, buttonCancel, buttonDone,
          cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
