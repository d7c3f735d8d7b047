/*
 * Gives callers ready references to the views of the item_plan layout, so they need no lookups of
 * their own. Either inflate overload inflates the layout and passes it to bind. bind finds nine
 * child views by ID and throws if any is absent, so every public field is non-null once an
 * instance exists. The root must be a RelativeLayout, because bind casts it and getRoot returns it
 * with that type.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ItemPlanBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type relies on the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerBest;

  @NonNull
  public final RelativeLayout containerBestBottom;

  @NonNull
  public final RelativeLayout containerNormal;

  @NonNull
  public final TextView periodNormal;

  @NonNull
  public final TextView periodSelected;

  @NonNull
  public final TextView priceInMonthNormal;

  @NonNull
  public final TextView priceInMonthSelected;

  @NonNull
  public final TextView priceNormal;

  @NonNull
  public final TextView priceSelected;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded.
   */
  private ItemPlanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout containerBest,
      @NonNull RelativeLayout containerBestBottom, @NonNull RelativeLayout containerNormal,
      @NonNull TextView periodNormal, @NonNull TextView periodSelected,
      @NonNull TextView priceInMonthNormal, @NonNull TextView priceInMonthSelected,
      @NonNull TextView priceNormal, @NonNull TextView priceSelected) {
    this.rootView = rootView;
    this.containerBest = containerBest;
    this.containerBestBottom = containerBestBottom;
    this.containerNormal = containerNormal;
    this.periodNormal = periodNormal;
    this.periodSelected = periodSelected;
    this.priceInMonthNormal = priceInMonthNormal;
    this.priceInMonthSelected = priceInMonthSelected;
    this.priceNormal = priceNormal;
    this.priceSelected = priceSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the view gets no parent layout params and stays detached.
   */
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the view afterwards, so the parent still supplies layout
   * params while this method controls attaching. If attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labeled block it holds the
    // first ID that was not found.
    int id;
    missingId: {
      id = R.id.container_best;
      // The result type is inferred from the assignment, so a view with this ID but a different
      // class throws ClassCastException here instead of yielding null.
      LinearLayout containerBest = ViewBindings.findChildViewById(rootView, id);
      if (containerBest == null) {
        break missingId;
      }

      id = R.id.container_best_bottom;
      RelativeLayout containerBestBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBestBottom == null) {
        break missingId;
      }

      id = R.id.container_normal;
      RelativeLayout containerNormal = ViewBindings.findChildViewById(rootView, id);
      if (containerNormal == null) {
        break missingId;
      }

      id = R.id.period_normal;
      TextView periodNormal = ViewBindings.findChildViewById(rootView, id);
      if (periodNormal == null) {
        break missingId;
      }

      id = R.id.period_selected;
      TextView periodSelected = ViewBindings.findChildViewById(rootView, id);
      if (periodSelected == null) {
        break missingId;
      }

      id = R.id.price_in_month_normal;
      TextView priceInMonthNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceInMonthNormal == null) {
        break missingId;
      }

      id = R.id.price_in_month_selected;
      TextView priceInMonthSelected = ViewBindings.findChildViewById(rootView, id);
      if (priceInMonthSelected == null) {
        break missingId;
      }

      id = R.id.price_normal;
      TextView priceNormal = ViewBindings.findChildViewById(rootView, id);
      if (priceNormal == null) {
        break missingId;
      }

      id = R.id.price_selected;
      TextView priceSelected = ViewBindings.findChildViewById(rootView, id);
      if (priceSelected == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ItemPlanBinding((RelativeLayout) rootView, containerBest, containerBestBottom,
          containerNormal, periodNormal, periodSelected, priceInMonthNormal, priceInMonthSelected,
          priceNormal, priceSelected);
    }
    // Turns the numeric id into its resource name, so a missing period_normal is reported in the
    // form "package:id/period_normal" rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
