/*
 * Binds the fragment_job layout: a LinearLayout root with an EditText, a Button and a Toolbar.
 * inflate always inflates detached, optionally adds the root to the parent, then calls bind. bind
 * resolves the three children in the order job, next, toolbar and stops at the first gap.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class FragmentJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText job;

  @NonNull
  public final Button next;

  @NonNull
  public final Toolbar toolbar;

  private FragmentJobBinding(@NonNull LinearLayout rootView, @NonNull EditText job, @NonNull Button next, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.job = job;
    this.next = next;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    // Because inflate was called with attachToRoot false, it returns the layout root rather than
    // the parent, so bind below always receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.job;
      EditText job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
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

      // Reached only after all three lookups return non-null, which is what lets the fields be
      // marked NonNull.
      return new FragmentJobBinding((LinearLayout) rootView, job, next, toolbar);
    }
    // Example: a layout without the Toolbar breaks with id still set to R.id.toolbar, so the
    // message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
