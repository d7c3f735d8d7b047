/*
 * Holds typed references to the root LinearLayout, two buttons and a toolbar of the
 * fragment_take_selfie layout. Both inflate overloads build the layout and hand it to bind, and
 * bind can also take a view inflated elsewhere. bind looks up the children by id in a fixed order,
 * decline then toolbar then verify. It throws a NullPointerException naming the first id it can't
 * find, so a returned binding never has a null field.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class FragmentTakeSelfieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button decline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button verify;

  private FragmentTakeSelfieBinding(@NonNull LinearLayout rootView, @NonNull Button decline,
      @NonNull Toolbar toolbar, @NonNull Button verify) {
    this.rootView = rootView;
    this.decline = decline;
    this.toolbar = toolbar;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_take_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeSelfieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.decline;
      Button decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify;
      Button verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentTakeSelfieBinding((LinearLayout) rootView, decline, toolbar, verify);
    }
    // This is reached only through a break, so id holds the lookup that returned null; for
    // example, a missing verify button leaves id at R.id.verify, whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
