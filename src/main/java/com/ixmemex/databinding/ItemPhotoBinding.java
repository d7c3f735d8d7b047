/*
 * Binds the item_photo layout: a SquareImageView, an edit ImageButton, a TextView and a
 * FrameLayout under a CardView root. Both inflate overloads end in bind. bind looks up avatar,
 * edit, notVerified and progress in that order. It throws a NullPointerException naming the first
 * one absent, so a returned binding has all five fields non-null.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;
import com.ixmemex.events.SquareImageView;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final TextView notVerified;

  @NonNull
  public final FrameLayout progress;

  private ItemPhotoBinding(@NonNull CardView rootView, @NonNull SquareImageView avatar,
      @NonNull ImageButton edit, @NonNull TextView notVerified, @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.edit = edit;
    this.notVerified = notVerified;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById infers the result type from the variable; a view with this id but a
      // different class would fail with ClassCastException, not with the null path.
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.notVerified;
      TextView notVerified = ViewBindings.findChildViewById(rootView, id);
      if (notVerified == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast to CardView comes last, so missing children are reported before a wrong root
      // type could throw ClassCastException.
      return new ItemPhotoBinding((CardView) rootView, avatar, edit, notVerified, progress);
    }
    // id holds whichever of the four lookups came back null; for example, a missing progress view
    // reports R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
