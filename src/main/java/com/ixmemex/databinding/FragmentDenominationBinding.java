/*
 * Binds fragment_denomination: a RadioGroup of choices, a next button and a Toolbar under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind, which looks the
 * three children up in order and builds the binding only when all are found; the public fields are
 * final.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class FragmentDenominationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup denominationGroup;

  @NonNull
  public final Button next;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDenominationBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup denominationGroup, @NonNull Button next, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.denominationGroup = denominationGroup;
    this.next = next;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return this layout's root, the view bind casts; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDenominationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup: when denominationGroup is missing, bind fails at once and neither next nor
      // toolbar is searched for.
      id = R.id.denominationGroup;
      RadioGroup denominationGroup = ViewBindings.findChildViewById(rootView, id);
      if (denominationGroup == null) {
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

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new FragmentDenominationBinding((LinearLayout) rootView, denominationGroup, next, toolbar);
    }
    // Here id still holds the lookup that failed, giving a name such as package:id/next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
