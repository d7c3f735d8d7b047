/*
 * Holds typed references into the candidate state layout: a state image, title and subtitle
 * TextViews, and two buttons. inflate builds the view from R.layout.layout_candidate_states and
 * hands it to bind, which looks up each child by id and either returns a fully populated holder or
 * throws naming the first missing view.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class LayoutCandidateStatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMakePublic;

  @NonNull
  public final Button btnPremium;

  @NonNull
  public final ImageView imageState;

  /**
   * Not a separate child: bind assigns the root view itself, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutStateRoot;

  @NonNull
  public final TextView tvStateSubTitle;

  @NonNull
  public final TextView tvStateTitle;

  private LayoutCandidateStatesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMakePublic, @NonNull Button btnPremium, @NonNull ImageView imageState,
      @NonNull RelativeLayout layoutStateRoot, @NonNull TextView tvStateSubTitle,
      @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.btnMakePublic = btnMakePublic;
    this.btnPremium = btnPremium;
    this.imageState = imageState;
    this.layoutStateRoot = layoutStateRoot;
    this.tvStateSubTitle = tvStateSubTitle;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCandidateStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCandidateStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_candidate_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCandidateStatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it pointing at the view that was
      // absent.
      id = R.id.btnMakePublic;
      Button btnMakePublic = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePublic == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      Button btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is not changed; a root that is not a RelativeLayout
      // throws ClassCastException here, after the three earlier lookups succeeded.
      RelativeLayout layoutStateRoot = (RelativeLayout) rootView;

      id = R.id.tvStateSubTitle;
      TextView tvStateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSubTitle == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      return new LayoutCandidateStatesBinding((RelativeLayout) rootView, btnMakePublic, btnPremium,
          imageState, layoutStateRoot, tvStateSubTitle, tvStateTitle);
    }
    // Turns the failing id into its resource name for the message; a layout without tvStateTitle,
    // for example, produces a name ending in id/tvStateTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
