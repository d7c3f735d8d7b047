/*
 * Holds typed references to the id-bearing views of the activity_billing layout, with the nested
 * futures layout exposed as its own binding rather than a raw view. inflate creates the tree and
 * hands it to bind. bind resolves nine ids in a fixed order: if all are found it builds one
 * instance, and if any is missing the first such id ends the process with a NullPointerException
 * naming it. Fields are assigned once in the private constructor, so a binding never changes after
 * bind returns.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;
import com.ixmemex.ui.widget.billing.PlansContainer;

public final class ActivityBillingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final LinearLayout btnContainer;

    @NonNull
    public final Button btnContinue;

    /**
     * Wrapper built by LayoutFuturesContainerBinding.bind from the included futures view, so that
     * view's children are reached through this object.
     */
    @NonNull
    public final LayoutFuturesContainerBinding futures;

    @NonNull
    public final LinearLayout helpTextContainer;

    @NonNull
    public final ImageView imgHeader;

    /**
     * Assigned in bind without an explicit cast, so the view at this id must be a PlansContainer
     * or the assignment fails with ClassCastException.
     */
    @NonNull
    public final PlansContainer planContainer;

    @NonNull
    public final RelativeLayout progressDialogView;

    private ActivityBillingBinding(@NonNull RelativeLayout rootView,
                                   @NonNull LinearLayout bodyContainer, @NonNull ImageView btnClear,
                                   @NonNull LinearLayout btnContainer, @NonNull Button btnContinue,
                                   @NonNull LayoutFuturesContainerBinding futures,
                                   @NonNull LinearLayout helpTextContainer, @NonNull ImageView imgHeader,
                                   @NonNull PlansContainer planContainer,
                                   @NonNull RelativeLayout progressDialogView) {
        this.rootView = rootView;
        this.bodyContainer = bodyContainer;
        this.btnClear = btnClear;
        this.btnContainer = btnContainer;
        this.btnContinue = btnContinue;
        this.futures = futures;
        this.helpTextContainer = helpTextContainer;
        this.imgHeader = imgHeader;
        this.planContainer = planContainer;
        this.progressDialogView = progressDialogView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflated root gets layout params from it; attachment
        // happens below by hand. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id it is about to look up, so any break leaves id pointing at the
        // first view not found; only a full run reaches the return. Example: with bodyContainer
        // present but btnClear absent, id equals R.id.btnClear when the block is left, and the
        // message ends with that id's resource name.
        missingId:
        {
            id = R.id.bodyContainer;
            LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            id = R.id.btnClear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_container;
            LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.futures;
            View futures = ViewBindings.findChildViewById(rootView, id);
            if (futures == null) {
                break missingId;
            }
            // Only the presence of the futures view is checked here; the lookups inside that
            // subtree are done by LayoutFuturesContainerBinding.bind.
            LayoutFuturesContainerBinding binding_futures = LayoutFuturesContainerBinding.bind(futures);

            id = R.id.help_text_container;
            LinearLayout helpTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (helpTextContainer == null) {
                break missingId;
            }

            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.planContainer;
            PlansContainer planContainer = ViewBindings.findChildViewById(rootView, id);
            if (planContainer == null) {
                break missingId;
            }

            id = R.id.progressDialogView;
            RelativeLayout progressDialogView = ViewBindings.findChildViewById(rootView, id);
            if (progressDialogView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, so another root type
            // throws ClassCastException even after every lookup succeeded.
            return new ActivityBillingBinding((RelativeLayout) rootView, bodyContainer, btnClear,
                    btnContainer, btnContinue, binding_futures, helpTextContainer, imgHeader,
                    planContainer, progressDialogView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the error
        // names the view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
