/*
 * Binds the fragment_add_more_photo layout: a LinearLayout root with a TextView, a Button and a
 * SquareImageView. inflate creates the tree and bind resolves these three children in order. bind
 * returns the binding only if all are present, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;
import com.ixmemex.events.SquareImageView;

public final class FragmentAddMorePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMoreLater;

  @NonNull
  public final Button addMorePhoto;

  @NonNull
  public final SquareImageView avatar;

  private FragmentAddMorePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addMoreLater, @NonNull Button addMorePhoto,
      @NonNull SquareImageView avatar) {
    this.rootView = rootView;
    this.addMoreLater = addMoreLater;
    this.addMorePhoto = addMorePhoto;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root is returned detached and with no container
   * layout params.
   */
  @NonNull
  public static FragmentAddMorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since the root is attached by
   * addView after an unattached inflate that only takes layout params from parent.
   */
  @NonNull
  public static FragmentAddMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_more_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only views below rootView are searched, and a root that is not a LinearLayout fails the final
   * cast.
   */
  @NonNull
  public static FragmentAddMorePhotoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.addMoreLater;
      TextView addMoreLater = ViewBindings.findChildViewById(rootView, id);
      if (addMoreLater == null) {
        break missingId;
      }

      id = R.id.addMorePhoto;
      Button addMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (addMorePhoto == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Expected to be a SquareImageView. Another view type under this id throws
      // ClassCastException at this assignment.
      SquareImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new FragmentAddMorePhotoBinding((LinearLayout) rootView, addMoreLater, addMorePhoto,
          avatar);
    }
    // If, say, only the avatar were absent, the message would end in ":id/avatar", because the two
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
