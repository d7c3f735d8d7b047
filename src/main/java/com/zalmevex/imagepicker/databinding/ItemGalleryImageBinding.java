/*
 * Binds one gallery grid item's layout to typed fields: the checkbox image, an overlay view and
 * the main image. inflate loads the item layout and passes its root to bind. bind looks up the
 * three views by id, in that order, and returns a binding only when every one is found. A missing
 * view ends the binding with an exception naming the first id not found.
 */
package com.zalmevex.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.imagepicker.R;

public final class ItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCheckbox;

  /**
   * Typed as a plain View, so any kind of view carrying this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View imageFilter;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCheckbox, @NonNull View imageFilter,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.imageCheckbox = imageCheckbox;
    this.imageFilter = imageFilter;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachment is refused here and done manually
    // below. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing id. For example, a
    // layout lacking image_filter stops at the second lookup and reports that id, never reaching
    // item_image.
    missingId: {
      id = R.id.image_checkbox;
      AppCompatImageView imageCheckbox = rootView.findViewById(id);
      if (imageCheckbox == null) {
        break missingId;
      }

      id = R.id.image_filter;
      View imageFilter = rootView.findViewById(id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout; any other root type
      // fails here.
      return new ItemGalleryImageBinding((ConstraintLayout) rootView, imageCheckbox, imageFilter,
          itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
