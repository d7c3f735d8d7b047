/*
 * Exposes the five views of the item_profile_photo_clone layout with the same names and types as
 * ItemProfilePhotoBinding; only the layout it inflates differs. Both inflate overloads pass the
 * new view to bind. bind looks each view up by ID in a fixed order, throws on the first one
 * missing, and otherwise builds the instance around the root cast to ConstraintLayout.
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

public final class ItemProfilePhotoCloneBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; distinct from the nested layImgRoot of the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must give this ID to a LinearLayout; a view of another class throws
   * ClassCastException during bind.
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
   * Private, so every instance comes from bind with all fields non-null.
   */
  private ItemProfilePhotoCloneBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, so no parent layout params are applied and the view is not attached.
   */
  @NonNull
  public static ItemProfilePhotoCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the view when
   * asked. A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemProfilePhotoCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_photo_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoCloneBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so on a break it names the first view that could not be found.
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
      // Found under the root, so the layout needs a ConstraintLayout with this ID below the root,
      // separate from the root itself.
      ConstraintLayout layImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (layImgRoot == null) {
        break missingId;
      }

      id = R.id.layoutPreHolder;
      RelativeLayout layoutPreHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemProfilePhotoCloneBinding((ConstraintLayout) rootView, btnEditSmallPhoto,
          imageView, imageView2, layImgRoot, layoutPreHolder);
    }
    // Turns the int id into its resource name, such as "package:id/layImgRoot", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
