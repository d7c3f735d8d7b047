/*
 * Gives typed access to seven views of activity_photo_gallary: an avatar, a continue button, an
 * edit button, a photo RecyclerView, a progress frame, a toolbar and a status text. Both inflate
 * overloads end in bind, which finds each child by id under the LinearLayout root and stores it in
 * a final field once. A layout lacking any of them fails in bind rather than at first use.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;
import com.ixmemex.events.SquareImageView;

public final class ActivityPhotoGallaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView verifyStatus;

  private ActivityPhotoGallaryBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView avatar, @NonNull Button btnContinue, @NonNull ImageButton edit,
      @NonNull RecyclerView photos, @NonNull FrameLayout progress, @NonNull Toolbar toolbar,
      @NonNull TextView verifyStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnContinue = btnContinue;
    this.edit = edit;
    this.photos = photos;
    this.progress = progress;
    this.toolbar = toolbar;
    this.verifyStatus = verifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts to
    // LinearLayout; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_photo_gallary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGallaryBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first one missing.
    int id;
    // Lookups run in declaration order and stop at the first null; e.g. with avatar present but
    // btnContinue absent, id equals R.id.btnContinue when the block is left.
    missingId: {
      id = R.id.avatar;
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verifyStatus;
      TextView verifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is another view type.
      return new ActivityPhotoGallaryBinding((LinearLayout) rootView, avatar, btnContinue, edit,
          photos, progress, toolbar, verifyStatus);
    }
    // getResourceName gives the full name, such as package:id/btnContinue, which ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
