/*
 * Gives typed access to the views of the fragment_first_name layout, a LinearLayout holding two
 * TextInputEditText fields and a Button. inflate creates the view tree and hands it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind finds each child by ID once, so the
 * fields never change after construction.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import com.ixmemex.R;

public final class FragmentFirstNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final Button next;

  private FragmentFirstNameBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText firstName, @NonNull TextInputEditText lastName, @NonNull Button next) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only lends layout params and attaching
    // happens below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_first_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstNameBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it names the view that was missing,
    // e.g. id/lastName if only lastName is absent.
    int id;
    missingId: {
      id = R.id.firstName;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentFirstNameBinding((LinearLayout) rootView, firstName, lastName, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
