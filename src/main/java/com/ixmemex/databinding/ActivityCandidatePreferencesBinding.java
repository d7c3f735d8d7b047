/*
 * Gives typed, non-null access to the views of the activity_candidate_preferences layout: two
 * buttons, three RangeSeekBar sliders, two switches, two ConstraintLayout rows, several text and
 * image views, and an included toolbar wrapped as AppToolbarBinding. Both inflate overloads create
 * the view tree and finish in bind. bind resolves nineteen ids one after another and passes them,
 * together with the root LinearLayout, to the private constructor. If any id is not found, no
 * instance is made and a NullPointerException names the first absent id in lookup order.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.ixmemex.R;

public final class ActivityCandidatePreferencesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and cast from the bound view, so the layout's top element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView denominationOpenIcon;

  @NonNull
  public final TextView denominationTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layoutDenomination;

  @NonNull
  public final ConstraintLayout layoutSetCountry;

  /**
   * All three seek bar fields use the RangeSeekBar type from the com.jaygoo.widget package. The
   * layout must declare each of those ids with that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RangeSeekBar seekBarAge;

  @NonNull
  public final RangeSeekBar seekBarMaxDistance;

  @NonNull
  public final RangeSeekBar seekBarMinDistance;

  /**
   * These are framework android.widget.Switch fields, so both switch ids must refer to that class
   * or a subclass of it.
   */
  @NonNull
  public final Switch switchOnlyExactMatcher;

  @NonNull
  public final Switch switchPreviouslyReviewed;

  /**
   * Holds the binding for the included toolbar layout, not the raw view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final AppToolbarBinding toolbarRoot;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvMaxDistance;

  @NonNull
  public final TextView tvMinDistance;

  @NonNull
  public final TextView tvMyCountriesText;

  @NonNull
  public final TextView tvMyDenominationsText;

  @NonNull
  public final TextView tvtv;

  private ActivityCandidatePreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnCancel,
      @NonNull ImageView denominationOpenIcon, @NonNull TextView denominationTitle,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout layoutDenomination,
      @NonNull ConstraintLayout layoutSetCountry, @NonNull RangeSeekBar seekBarAge,
      @NonNull RangeSeekBar seekBarMaxDistance, @NonNull RangeSeekBar seekBarMinDistance,
      @NonNull Switch switchOnlyExactMatcher, @NonNull Switch switchPreviouslyReviewed,
      @NonNull AppToolbarBinding toolbarRoot, @NonNull TextView tvAgeRange,
      @NonNull TextView tvMaxDistance, @NonNull TextView tvMinDistance,
      @NonNull TextView tvMyCountriesText, @NonNull TextView tvMyDenominationsText,
      @NonNull TextView tvtv) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.denominationOpenIcon = denominationOpenIcon;
    this.denominationTitle = denominationTitle;
    this.imageView3 = imageView3;
    this.layoutDenomination = layoutDenomination;
    this.layoutSetCountry = layoutSetCountry;
    this.seekBarAge = seekBarAge;
    this.seekBarMaxDistance = seekBarMaxDistance;
    this.seekBarMinDistance = seekBarMinDistance;
    this.switchOnlyExactMatcher = switchOnlyExactMatcher;
    this.switchPreviouslyReviewed = switchPreviouslyReviewed;
    this.toolbarRoot = toolbarRoot;
    this.tvAgeRange = tvAgeRange;
    this.tvMaxDistance = tvMaxDistance;
    this.tvMinDistance = tvMinDistance;
    this.tvMyCountriesText = tvMyCountriesText;
    this.tvMyDenominationsText = tvMyDenominationsText;
    this.tvtv = tvtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidatePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidatePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attachment happens manually below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_candidate_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidatePreferencesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump straight to the throw with id still set to the
    // view just sought. For example, if the first twelve views are found but toolbarRoot is
    // absent, id equals R.id.toolbarRoot at the break and the message ends with that id's resource
    // name.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.denominationOpenIcon;
      ImageView denominationOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (denominationOpenIcon == null) {
        break missingId;
      }

      id = R.id.denominationTitle;
      TextView denominationTitle = ViewBindings.findChildViewById(rootView, id);
      if (denominationTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.layoutDenomination;
      ConstraintLayout layoutDenomination = ViewBindings.findChildViewById(rootView, id);
      if (layoutDenomination == null) {
        break missingId;
      }

      id = R.id.layoutSetCountry;
      ConstraintLayout layoutSetCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetCountry == null) {
        break missingId;
      }

      id = R.id.seekBarAge;
      RangeSeekBar seekBarAge = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAge == null) {
        break missingId;
      }

      id = R.id.seekBarMaxDistance;
      RangeSeekBar seekBarMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMaxDistance == null) {
        break missingId;
      }

      id = R.id.seekBarMinDistance;
      RangeSeekBar seekBarMinDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMinDistance == null) {
        break missingId;
      }

      id = R.id.switchOnlyExactMatcher;
      Switch switchOnlyExactMatcher = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyExactMatcher == null) {
        break missingId;
      }

      id = R.id.switchPreviouslyReviewed;
      Switch switchPreviouslyReviewed = ViewBindings.findChildViewById(rootView, id);
      if (switchPreviouslyReviewed == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      // The toolbar is fetched as a plain View and wrapped by AppToolbarBinding.bind right after
      // the null check, so the field stores that binding rather than the view.
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbarRoot = AppToolbarBinding.bind(toolbarRoot);

      id = R.id.tvAgeRange;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tvMaxDistance;
      TextView tvMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDistance == null) {
        break missingId;
      }

      id = R.id.tvMinDistance;
      TextView tvMinDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDistance == null) {
        break missingId;
      }

      id = R.id.tvMyCountriesText;
      TextView tvMyCountriesText = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCountriesText == null) {
        break missingId;
      }

      id = R.id.tvMyDenominationsText;
      TextView tvMyDenominationsText = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDenominationsText == null) {
        break missingId;
      }

      id = R.id.tvtv;
      TextView tvtv = ViewBindings.findChildViewById(rootView, id);
      if (tvtv == null) {
        break missingId;
      }

      // Arguments are positional and many share a type: three RangeSeekBar, two Switch, two
      // ConstraintLayout and six TextView. Reordering them would still compile but would wire the
      // wrong views to fields.
      return new ActivityCandidatePreferencesBinding((LinearLayout) rootView, btnApply, btnCancel,
          denominationOpenIcon, denominationTitle, imageView3, layoutDenomination, layoutSetCountry,
          seekBarAge, seekBarMaxDistance, seekBarMinDistance, switchOnlyExactMatcher,
          switchPreviouslyReviewed, binding_toolbarRoot, tvAgeRange, tvMaxDistance, tvMinDistance,
          tvMyCountriesText, tvMyDenominationsText, tvtv);
    }
    // Converts the failing numeric id into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
