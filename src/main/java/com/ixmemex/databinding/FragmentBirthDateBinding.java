/*
 * Binds fragment_birth_date: an age text view, a DatePicker, a next button and a Toolbar under a
 * LinearLayout root. Both inflate overloads end in bind, which checks the four children in order
 * and fills the final fields once, so a binding is never left partly set. bind throws at the first
 * child it cannot find.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class FragmentBirthDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button next;

  @NonNull
  public final Toolbar toolbar;

  private FragmentBirthDateBinding(@NonNull LinearLayout rootView, @NonNull TextView age, @NonNull DatePicker datePicker, @NonNull Button next, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.age = age;
    this.datePicker = datePicker;
    this.next = next;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the returned view is this layout's root, which bind needs as
    // a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthDateBinding bind(@NonNull View rootView) {
    // The id of the current lookup; it survives the labeled block so the failure path can name it.
    int id;
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // If age is found but datePicker is not, the checks stop here and the message names
      // datePicker; next and toolbar are never looked up.
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentBirthDateBinding((LinearLayout) rootView, age, datePicker, next, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
