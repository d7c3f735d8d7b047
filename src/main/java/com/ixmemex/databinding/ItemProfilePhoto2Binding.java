/*
 * Gives callers typed references to the twelve views that the item_profile_photo_2 layout must
 * contain: four RoundedImageView and four ImageView fields, plus four RelativeLayout holders. Both
 * inflate overloads end in bind, which looks the views up in a fixed order under the root. The
 * first ID it cannot find is reported in a NullPointerException, so an instance exists only when
 * all twelve were found. The root is cast to ConstraintLayout, and getRoot returns it.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ixmemex.R;

public final class ItemProfilePhoto2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type depends on the ConstraintLayout cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields numbered 11 to 44 must be RoundedImageView views in the layout, while those
   * numbered 111 to 444 only need to be ImageView; swapping the two kinds in the layout fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView11;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final RoundedImageView imageView22;

  @NonNull
  public final ImageView imageView222;

  @NonNull
  public final RoundedImageView imageView33;

  @NonNull
  public final ImageView imageView333;

  @NonNull
  public final RoundedImageView imageView44;

  @NonNull
  public final ImageView imageView444;

  @NonNull
  public final RelativeLayout layoutPreHolder1;

  @NonNull
  public final RelativeLayout layoutPreHolder2;

  @NonNull
  public final RelativeLayout layoutPreHolder3;

  @NonNull
  public final RelativeLayout layoutPreHolder4;

  /**
   * Private, so the only instances are those bind builds after checking every lookup.
   */
  private ItemProfilePhoto2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageView11, @NonNull ImageView imageView111,
      @NonNull RoundedImageView imageView22, @NonNull ImageView imageView222,
      @NonNull RoundedImageView imageView33, @NonNull ImageView imageView333,
      @NonNull RoundedImageView imageView44, @NonNull ImageView imageView444,
      @NonNull RelativeLayout layoutPreHolder1, @NonNull RelativeLayout layoutPreHolder2,
      @NonNull RelativeLayout layoutPreHolder3, @NonNull RelativeLayout layoutPreHolder4) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.imageView111 = imageView111;
    this.imageView22 = imageView22;
    this.imageView222 = imageView222;
    this.imageView33 = imageView33;
    this.imageView333 = imageView333;
    this.imageView44 = imageView44;
    this.imageView444 = imageView444;
    this.layoutPreHolder1 = layoutPreHolder1;
    this.layoutPreHolder2 = layoutPreHolder2;
    this.layoutPreHolder3 = layoutPreHolder3;
    this.layoutPreHolder4 = layoutPreHolder4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static ItemProfilePhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so the parent still provides layout params.
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemProfilePhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_photo_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhoto2Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when the labeled block is left early it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.imageView11;
      // The type parameter comes from the assignment target, so a view found with this ID but of
      // another class throws ClassCastException rather than counting as missing.
      RoundedImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView111;
      ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView111 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      RoundedImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView222;
      ImageView imageView222 = ViewBindings.findChildViewById(rootView, id);
      if (imageView222 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      RoundedImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView333;
      ImageView imageView333 = ViewBindings.findChildViewById(rootView, id);
      if (imageView333 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      RoundedImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView444;
      ImageView imageView444 = ViewBindings.findChildViewById(rootView, id);
      if (imageView444 == null) {
        break missingId;
      }

      // The four holder lookups come after all eight images, so a layout lacking both an image and
      // a holder reports the image.
      id = R.id.layoutPreHolder1;
      RelativeLayout layoutPreHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder1 == null) {
        break missingId;
      }

      id = R.id.layoutPreHolder2;
      RelativeLayout layoutPreHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder2 == null) {
        break missingId;
      }

      id = R.id.layoutPreHolder3;
      RelativeLayout layoutPreHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder3 == null) {
        break missingId;
      }

      id = R.id.layoutPreHolder4;
      RelativeLayout layoutPreHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreHolder4 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new ItemProfilePhoto2Binding((ConstraintLayout) rootView, imageView11, imageView111,
          imageView22, imageView222, imageView33, imageView333, imageView44, imageView444,
          layoutPreHolder1, layoutPreHolder2, layoutPreHolder3, layoutPreHolder4);
    }
    // Converts the int in id to its resource name for the message, for example
    // "package:id/layoutPreHolder3" when that holder is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
