/*
 * Binds the nine child views of the activity_create_account layout. These are email, password and
 * confirm-password fields, each with its TextInputLayout wrapper, plus a create button, a privacy
 * policy text and a toolbar. inflate creates the tree, and bind resolves every child by id in a
 * fixed order before the private constructor stores them in final fields. If any child is absent,
 * bind stops at that id and throws a NullPointerException carrying its resource name, so a partly
 * bound instance never exists.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPassword;

  /**
   * Wrapper around confirmPassword. The EditText and its TextInputLayout are looked up separately,
   * so both ids must exist in the layout.
   */
  @NonNull
  public final TextInputLayout confirmPasswordInput;

  @NonNull
  public final Button createAccount;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPassword, @NonNull TextInputLayout confirmPasswordInput,
      @NonNull Button createAccount, @NonNull EditText email, @NonNull TextInputLayout emailInput,
      @NonNull EditText password, @NonNull TextInputLayout passwordInput,
      @NonNull TextView privacyPolicy, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordInput = confirmPasswordInput;
    this.createAccount = createAccount;
    this.email = email;
    this.emailInput = emailInput;
    this.password = password;
    this.passwordInput = passwordInput;
    this.privacyPolicy = privacyPolicy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps the binding's root
    // equal to the inflated layout. A null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With nine lookups, a break on the first absent id skips the rest, so fixing one missing view
    // can reveal the next on the following run.
    missingId: {
      id = R.id.confirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      TextInputLayout confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.createAccount;
      Button createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field.
      // Several fields share a type, so reordering either side would silently put views into the
      // wrong fields.
      return new ActivityCreateAccountBinding((LinearLayout) rootView, confirmPassword,
          confirmPasswordInput, createAccount, email, emailInput, password, passwordInput,
          privacyPolicy, toolbar);
    }
    // Reached only through a break, so id here is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
