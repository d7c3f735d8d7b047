/*
 * Binds the activity_camera layout: a ConstraintLayout root that holds an AutoFitSurfaceView, two
 * image buttons, an avatar image, an overlay view, a progress bar and a toolbar. inflate builds
 * the tree, and bind looks up seven views in declaration order. bind returns an instance only when
 * all seven are present and otherwise throws a NullPointerException for the first one missing.
 * Every field is final and non-null, so code reading them after bind needs no null checks.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;
import com.ixmemex.ui.authorization.custome_camera.utils.AutoFitSurfaceView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as the app's AutoFitSurfaceView, so the view at this id must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AutoFitSurfaceView cameraView;

  @NonNull
  public final ImageButton capture;

  /**
   * Kept as a plain View because bind asks for no particular subclass, so any view type with this
   * id is accepted.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progressBare;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull AutoFitSurfaceView cameraView, @NonNull ImageButton capture,
      @NonNull View overlay, @NonNull ProgressBar progressBare,
      @NonNull ImageButton switchCamera, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cameraView = cameraView;
    this.capture = capture;
    this.overlay = overlay;
    this.progressBare = progressBare;
    this.switchCamera = switchCamera;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done manually below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a check fails and control jumps past the
    // return, id holds exactly the missing view. For example, a layout lacking switchCamera exits
    // after five successful lookups with id set to R.id.switchCamera.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cameraView;
      AutoFitSurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageButton capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progressBare;
      ProgressBar progressBare = ViewBindings.findChildViewById(rootView, id);
      if (progressBare == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException. The
      // argument order must match the constructor, and capture and switchCamera share a type, so
      // swapping them would still compile.
      return new ActivityCameraBinding((ConstraintLayout) rootView, avatar, cameraView, capture,
          overlay, progressBare, switchCamera, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
