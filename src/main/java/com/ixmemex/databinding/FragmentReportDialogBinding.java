/*
 * Gives the report dialog typed references to a RecyclerView and two Buttons under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind finds cancel, reasons and send in
 * that order and throws on the first absent one, so a built instance always has all three.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

/**
 * Binding for fragment_report_dialog: the reasons list and its Send and Cancel buttons.
 */
public final class FragmentReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView reasons;

  @NonNull
  public final Button send;

  private FragmentReportDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull RecyclerView reasons, @NonNull Button send) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.reasons = reasons;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attachToRoot stays false so the
    // root itself is returned.
    View root = inflater.inflate(R.layout.fragment_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one exit: a break leaves the block with id holding the failed lookup's
    // ID.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.reasons;
      // Only a reference is taken; the RecyclerView gets no adapter or layout manager here.
      RecyclerView reasons = ViewBindings.findChildViewById(rootView, id);
      if (reasons == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new FragmentReportDialogBinding((LinearLayout) rootView, cancel, reasons, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with send missing, cancel and reasons are found, id is R.id.send, and the message
    // ends in id/send.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
