/*
 * Gives typed access to the fragment_gender layout: a LinearLayout root with two RadioButtons,
 * their RadioGroup, a Button and a Toolbar. inflate builds the tree and delegates to bind, which
 * resolves all five children by ID and fails on the first one absent. The resulting instance just
 * holds those references.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class FragmentGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final Button next;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGenderBinding(@NonNull LinearLayout rootView, @NonNull RadioButton female, @NonNull RadioGroup genderGroup, @NonNull RadioButton male, @NonNull Button next, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.female = female;
    this.genderGroup = genderGroup;
    this.male = male;
    this.next = next;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed with attachToRoot false only supplies LayoutParams for the root; addView
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order female, genderGroup, male, next, toolbar, and any break skips the
    // rest. If both male and toolbar are absent, only id/male is reported.
    missingId: {
      id = R.id.female;
      // findChildViewById searches only below the root and returns null for a root that is not a
      // ViewGroup, which lands in the missing-view error.
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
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

      return new FragmentGenderBinding((LinearLayout) rootView, female, genderGroup, male, next, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here as a NullPointerException carrying the
    // resource name, so no binding is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
