/*
 * Wraps the item_reason_report layout, whose root is a CheckBox, so there are no child fields and
 * getRoot is the only way to reach the view; bind does no ID lookups.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixmemex.R;

public final class ItemReasonReportBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemReasonReportBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reason_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with the message "rootView"; any other non-CheckBox
   * root fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemReasonReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReasonReportBinding((CheckBox) rootView);
  }
}
