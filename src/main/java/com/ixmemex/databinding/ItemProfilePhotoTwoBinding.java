/*
 * Exposes three ImageView fields and three RelativeLayout holders from the item_profile_photo_two
 * layout, whose root is a LinearLayout. Either inflate overload inflates the layout and calls
 * bind. bind resolves the six IDs in order and throws on the first one missing, so a built
 * instance never has a null field. Its members match ItemProfilePhotoThreeBinding; only the
 * inflated layout resource differs.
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

public final class ItemProfilePhotoTwoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type depends on the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain ImageView, so any ImageView subclass in the layout satisfies the lookup.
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
   * Private; only bind calls it, after all six lookups succeeded.
   */
  private ItemProfilePhotoTwoBinding(@NonNull LinearLayout rootView,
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
   * No parent is passed, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemProfilePhotoTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; the view is added by hand when attachToParent is true,
   * which requires a non-null parent, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static ItemProfilePhotoTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_photo_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoTwoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break out of the labeled block it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.imageView2;
      // The type comes from the assignment, so a view with this ID that is not an ImageView throws
      // ClassCastException instead of counting as missing.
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

      // The holders are checked after all three images, so when both kinds are missing, an image
      // ID is reported.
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

      // Runs only when all six views were found; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ItemProfilePhotoTwoBinding((LinearLayout) rootView, imageView2, imageView22,
          imageView23, layoutPreHolder2, layoutPreHolder22, layoutPreHolder23);
    }
    // Converts the failed int ID to a name such as "package:id/imageView23" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
