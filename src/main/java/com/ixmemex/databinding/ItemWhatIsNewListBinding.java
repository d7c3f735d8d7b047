/*
 * Binds a list-item layout whose root is itself a single TextView, so the root and tvReleaseItem
 * are the same object. Both inflate overloads build the view from R.layout.item_what_is_new_list
 * and pass it to bind, which only casts; there are no child lookups and no missing-view error.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixmemex.R;

public final class ItemWhatIsNewListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReleaseItem;

  private ItemWhatIsNewListBinding(@NonNull TextView rootView, @NonNull TextView tvReleaseItem) {
    this.rootView = rootView;
    this.tvReleaseItem = tvReleaseItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatIsNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatIsNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while false
    // keeps it detached; attaching happens in the next step instead, and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_what_is_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatIsNewListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvReleaseItem = (TextView) rootView;

    return new ItemWhatIsNewListBinding((TextView) rootView, tvReleaseItem);
  }
}
