/*
 * Binds the item_country_code layout: a check image, a divider, an emoji-capable text and a title
 * text under a LinearLayout root. inflate builds the layout and calls bind. bind takes the root as
 * layoutCountryCodeRoot and looks up the four children in a fixed order. The first missing child
 * ends bind with a NullPointerException naming its id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * This is the root view under a second name, set by cast in bind.
   */
  @NonNull
  public final LinearLayout layoutCountryCodeRoot;

  /**
   * It is a plain View; bind requests no narrower type for R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final EmojiTextView tvIconWithCode;

  @NonNull
  public final TextView tvInfoTitle;

  private ItemCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout layoutCountryCodeRoot, @NonNull View line,
      @NonNull EmojiTextView tvIconWithCode, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutCountryCodeRoot = layoutCountryCodeRoot;
    this.line = line;
    this.tvIconWithCode = tvIconWithCode;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root is cast after the first lookup, so a layout missing iv_check reports that id
      // before any ClassCastException could occur.
      LinearLayout layoutCountryCodeRoot = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_icon_with_code;
      EmojiTextView tvIconWithCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIconWithCode == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // ivCheck, line and the two texts have different declared types except the title, so a wrong
      // order here mostly fails to compile; rootView and layoutCountryCodeRoot are the same
      // object.
      return new ItemCountryCodeBinding((LinearLayout) rootView, ivCheck, layoutCountryCodeRoot,
          line, tvIconWithCode, tvInfoTitle);
    }
    // The lookup order iv_check, line, tv_icon_with_code, tv_info_title decides which id is
    // reported when several are missing: the earliest one wins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
