/*
 * Binds the date-picker dialog layout, whose ConstraintLayout root holds cancel and positive
 * buttons, a close ImageView, a DatePicker, and title and subtitle TextViews. inflate creates the
 * view from R.layout.layout_dialog_date_picker and bind resolves all six children by id in a fixed
 * order, returning a holder only when every one is present. The class only keeps references; it
 * sets no listeners or values on them.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class LayoutDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubtitle;

  private LayoutDialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView btnClose, @NonNull Button btnPositive,
      @NonNull DatePicker datePicker, @NonNull TextView title, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.datePicker = datePicker;
    this.title = title;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater; attachment is done via addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup so a failed lookup's break leaves that id for the
      // error message.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // With both datePicker and title missing, the break here happens first, so the error names
      // datePicker.
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new LayoutDialogDatePickerBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnPositive, datePicker, title, tvSubtitle);
    }
    // Resolves the failing id to its resource name, such as one ending in id/datePicker, and
    // throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
