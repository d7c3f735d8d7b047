/*
 * Binds the fragment_accept_selpfie layout: a ConstraintLayout root with two Buttons, a
 * SquareImageView, two TextViews and a ProgressPercentView. inflate builds the tree and hands it
 * to bind. bind resolves all six children in declaration order and returns a binding only when
 * every one is found. Otherwise it throws a NullPointerException that names the first id it failed
 * to find.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;
import com.ixmemex.events.SquareImageView;
import com.ixmemex.ui.custome_view.ProgressPercentView;

public final class FragmentAcceptSelpfieBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, which is also the type getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final SquareImageView avatar;

  @NonNull
  public final TextView error;

  @NonNull
  public final ProgressPercentView progressPercent;

  @NonNull
  public final Button retake;

  @NonNull
  public final TextView title;

  private FragmentAcceptSelpfieBinding(@NonNull ConstraintLayout rootView, @NonNull Button accept,
      @NonNull SquareImageView avatar, @NonNull TextView error,
      @NonNull ProgressPercentView progressPercent, @NonNull Button retake,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.error = error;
    this.progressPercent = progressPercent;
    this.retake = retake;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no container layout params and is
   * not added anywhere.
   */
  @NonNull
  public static FragmentAcceptSelpfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so a given parent can still supply layout params, then adds the root with
   * addView. Because of that call, parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentAcceptSelpfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accept_selpfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are limited to descendants of rootView. The root must be a ConstraintLayout for the
   * final cast.
   */
  @NonNull
  public static FragmentAcceptSelpfieBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The assignment fixes the expected type, so a plain ImageView under this id would throw
      // ClassCastException instead of being reported missing.
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      ProgressPercentView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.retake;
      Button retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      // Checked last: if both error and title were absent, the message would name error, whose
      // lookup comes earlier.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAcceptSelpfieBinding((ConstraintLayout) rootView, accept, avatar, error,
          progressPercent, retake, title);
    }
    // The resource name is taken from whichever id the failed step left behind, for example one
    // ending in ":id/retake".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
