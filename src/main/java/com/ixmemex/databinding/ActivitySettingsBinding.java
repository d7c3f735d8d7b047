/*
 * Gives typed access to the activity_settings layout, whose root is a ConstraintLayout. bind looks
 * up twenty children in a fixed order, stops at the first missing one and throws with its resource
 * name. The root is exposed twice, through getRoot and as settingsRoot. The child with id
 * toolbarRoot is wrapped in its own AppToolbarTitleBinding rather than kept as a plain view. Both
 * inflate overloads inflate the layout and then pass the root to bind.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects. If the layout is inflated again, a new binding is needed.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRefreshLocation;

  @NonNull
  public final LinearLayout layoutBilling;

  @NonNull
  public final LinearLayout layoutBirthdate;

  @NonNull
  public final LinearLayout layoutCodeOfConduct;

  @NonNull
  public final LinearLayout layoutContactUs;

  @NonNull
  public final LinearLayout layoutDateOfBirth;

  @NonNull
  public final LinearLayout layoutDeleteAccount;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutFaq;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final LinearLayout manageSubscriptions;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so no child lookup
   * can fail for this field.
   */
  @NonNull
  public final ConstraintLayout settingsRoot;

  /**
   * Holds a nested AppToolbarTitleBinding built from the child with id toolbarRoot, not the child
   * view itself.
   */
  @NonNull
  public final AppToolbarTitleBinding toolbarRoot;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, and bind is the only caller; it passes rootView and settingsRoot as the same
   * ConstraintLayout.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRefreshLocation, @NonNull LinearLayout layoutBilling,
      @NonNull LinearLayout layoutBirthdate, @NonNull LinearLayout layoutCodeOfConduct,
      @NonNull LinearLayout layoutContactUs, @NonNull LinearLayout layoutDateOfBirth,
      @NonNull LinearLayout layoutDeleteAccount, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutFaq, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutTerms,
      @NonNull LinearLayout manageSubscriptions, @NonNull ConstraintLayout settingsRoot,
      @NonNull AppToolbarTitleBinding toolbarRoot, @NonNull TextView tvBirthDate,
      @NonNull TextView tvDescription, @NonNull TextView tvEmail, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnRefreshLocation = btnRefreshLocation;
    this.layoutBilling = layoutBilling;
    this.layoutBirthdate = layoutBirthdate;
    this.layoutCodeOfConduct = layoutCodeOfConduct;
    this.layoutContactUs = layoutContactUs;
    this.layoutDateOfBirth = layoutDateOfBirth;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutEmail = layoutEmail;
    this.layoutFaq = layoutFaq;
    this.layoutLocation = layoutLocation;
    this.layoutLogout = layoutLogout;
    this.layoutPassword = layoutPassword;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutTerms = layoutTerms;
    this.manageSubscriptions = manageSubscriptions;
    this.settingsRoot = settingsRoot;
    this.toolbarRoot = toolbarRoot;
    this.tvBirthDate = tvBirthDate;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned binding's root has no parent and the caller must add
   * it. With true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the new root itself rather
    // than parent, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each search, so breaking out leaves it naming the missing
    // view. For example, if layoutEmail and tvEmail are both absent, only layoutEmail is reported,
    // because it is checked first.
    missingId: {
      id = R.id.btnRefreshLocation;
      ImageView btnRefreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshLocation == null) {
        break missingId;
      }

      id = R.id.layoutBilling;
      LinearLayout layoutBilling = ViewBindings.findChildViewById(rootView, id);
      if (layoutBilling == null) {
        break missingId;
      }

      id = R.id.layoutBirthdate;
      LinearLayout layoutBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthdate == null) {
        break missingId;
      }

      id = R.id.layoutCodeOfConduct;
      LinearLayout layoutCodeOfConduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeOfConduct == null) {
        break missingId;
      }

      id = R.id.layoutContactUs;
      LinearLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layoutDateOfBirth;
      LinearLayout layoutDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOfBirth == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccount;
      LinearLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutFaq;
      LinearLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPrivacyPolicy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layoutTerms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.manageSubscriptions;
      LinearLayout manageSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptions == null) {
        break missingId;
      }

      // No lookup here: the root is the settingsRoot view, so it is cast directly and id is left
      // unchanged.
      ConstraintLayout settingsRoot = (ConstraintLayout) rootView;

      id = R.id.toolbarRoot;
      // Looked up as a plain View, because only its presence is checked here; the nested bind
      // below works with its contents.
      View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view. If it
      // throws, the exception leaves this method unchanged, since nothing here catches it.
      AppToolbarTitleBinding binding_toolbarRoot = AppToolbarTitleBinding.bind(toolbarRoot);

      id = R.id.tvBirthDate;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both ConstraintLayout arguments refer
      // to one object.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnRefreshLocation,
          layoutBilling, layoutBirthdate, layoutCodeOfConduct, layoutContactUs, layoutDateOfBirth,
          layoutDeleteAccount, layoutEmail, layoutFaq, layoutLocation, layoutLogout, layoutPassword,
          layoutPrivacyPolicy, layoutTerms, manageSubscriptions, settingsRoot, binding_toolbarRoot,
          tvBirthDate, tvDescription, tvEmail, tvLocation);
    }
    // getResourceName gives the full resource name of the id left by the break, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
