/*
 * Exposes three ImageView fields and three RelativeLayout holders from the
 * item_profile_photo_three layout, whose root is a LinearLayout. Both inflate overloads pass the
 * new view to bind. bind looks up all six IDs in order and throws on the first one missing, so a
 * built instance never holds a null field. ItemProfilePhotoTwoBinding has the same fields and
 * differs only in the layout it inflates.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ItemProfilePhotoThreeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the LinearLayout type depends on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image fields are typed only as ImageView, so any ImageView subclass in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final RelativeLayout layoutPreHolder2;

  @NonNull
  public final RelativeLayout layoutPreHolder22;

  @NonNull
  public final RelativeLayout layoutPreHolder23;

  /**
   * Private; bind calls it only after every lookup returned a view.
   */
  private ItemProfilePhotoThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView22, @NonNull ImageView imageView23,
      @NonNull RelativeLayout layoutPreHolder2, @NonNull RelativeLayout layoutPreHolder22,
      @NonNull RelativeLayout layoutPreHolder23) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.layoutPreHolder2 = layoutPreHolder2;
    this.layoutPreHolder22 = layoutPreHolder22;
    this.layoutPreHolder23 = layoutPreHolder23;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static ItemProfilePhotoThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added manually when attachToParent is true, and
   * parent must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemProfilePhotoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_photo_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoThreeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after an early break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.imageView2;
      // The generic return type is fixed by the assignment, so a view with this ID that is not an
      // ImageView throws ClassCastException rather than counting as missing.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      // The holder lookups follow the three images, so when both an image and a holder are
      // missing, the image is the one reported.
      id = R.id.layoutPreHolder2;
      RelativeLayout layoutPreHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder2 == null) {
        break missingId;
      }

      id = R.id.layoutPreHolder22;
      RelativeLayout layoutPreHolder22 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder22 == null) {
        break missingId;
      }

      id = R.id.layoutPreHolder23;
      RelativeLayout layoutPreHolder23 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder23 == null) {
        break missingId;
      }

      // Reached only with all six views present; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemProfilePhotoThreeBinding((LinearLayout) rootView, imageView2, imageView22,
          imageView23, layoutPreHolder2, layoutPreHolder22, layoutPreHolder23);
    }
    // Looks up the resource name of the failed ID, for example "package:id/layoutPreHolder22", so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
