/*
 * Wraps the candidate bottom-sheet layout, holding typed references to its report button, four
 * LinearLayout sections, four TextViews, a divider ImageView and the swipe-arrow container. Both
 * inflate overloads funnel into bind, which resolves each child by id and builds the holder only
 * when all are found. The fields are final and set once in the private constructor, so callers
 * obtain an instance only through inflate or bind.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class LayoutCandidateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind casts rootView rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout bottomSheetRoot;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutDenomination;

  @NonNull
  public final LinearLayout layoutEducation;

  @NonNull
  public final LinearLayout layoutProfession;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RelativeLayout swipeArrow;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvDenomination;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvProfession;

  private LayoutCandidateBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetRoot, @NonNull TextView btnReport,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutDenomination,
      @NonNull LinearLayout layoutEducation, @NonNull LinearLayout layoutProfession,
      @NonNull ImageView line, @NonNull RelativeLayout swipeArrow, @NonNull TextView tvAbout,
      @NonNull TextView tvDenomination, @NonNull TextView tvEducation,
      @NonNull TextView tvProfession) {
    this.rootView = rootView;
    this.bottomSheetRoot = bottomSheetRoot;
    this.btnReport = btnReport;
    this.layoutAbout = layoutAbout;
    this.layoutDenomination = layoutDenomination;
    this.layoutEducation = layoutEducation;
    this.layoutProfession = layoutProfession;
    this.line = line;
    this.swipeArrow = swipeArrow;
    this.tvAbout = tvAbout;
    this.tvDenomination = tvDenomination;
    this.tvEducation = tvEducation;
    this.tvProfession = tvProfession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCandidateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCandidateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent only
    // supplies layout params here; the explicit addView below does the attaching, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_candidate_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCandidateBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being searched; it is assigned before each lookup so that, after a break, it
    // names the first view that was not found.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException before any lookup
      // runs.
      RelativeLayout bottomSheetRoot = (RelativeLayout) rootView;

      id = R.id.btnReport;
      // findChildViewById returns null rather than throwing when no matching view carries the id;
      // each null breaks out of the labeled block.
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutDenomination;
      LinearLayout layoutDenomination = ViewBindings.findChildViewById(rootView, id);
      if (layoutDenomination == null) {
        break missingId;
      }

      id = R.id.layoutEducation;
      LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.layoutProfession;
      LinearLayout layoutProfession = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfession == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.swipeArrow;
      RelativeLayout swipeArrow = ViewBindings.findChildViewById(rootView, id);
      if (swipeArrow == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvDenomination;
      TextView tvDenomination = ViewBindings.findChildViewById(rootView, id);
      if (tvDenomination == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      // All twelve view references are non-null at this point, matching the @NonNull fields.
      return new LayoutCandidateBottomSheetBinding((RelativeLayout) rootView, bottomSheetRoot,
          btnReport, layoutAbout, layoutDenomination, layoutEducation, layoutProfession, line,
          swipeArrow, tvAbout, tvDenomination, tvEducation, tvProfession);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a layout lacking tvAbout reports a name ending in id/tvAbout;
    // lookups run in a fixed order, so with several views missing only the earliest one in that
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
