package com.valdarix.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.valdarix.R;
import com.valdarix.activity.BillingActivity;
import com.valdarix.viewmodel.BillingViewModel;

/**
 * Base for the full-screen premium dialogs. Buying goes through the host BillingActivity's view
 * model, restoring through the host itself. setData runs when the view is created and every time
 * SKU details are registered.
 */
public abstract class BasePremiumDialogFragment extends BaseDialogFragment {

    protected BillingViewModel billingViewModel;
    /**
     * Copy of the host's purchase to restore, refreshed on SKU updates and on resume.
     */
    protected Purchase purchaseToRestore;
    private BillingActivity billingActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BillingActivity) {
            billingActivity = (BillingActivity) context;
            billingViewModel = billingActivity.billingViewModel;
            purchaseToRestore = billingActivity.purchaseToRestore;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
        if (billingActivity != null) {
            billingActivity.getBillingClientLifecycle().skusWithSkuDetails.observe(getViewLifecycleOwner(), skus -> {
                purchaseToRestore = billingActivity.purchaseToRestore;
                setData();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (billingActivity != null) {
            purchaseToRestore = billingActivity.purchaseToRestore;
        }
    }

    public abstract void setData();

    public void restorePurchase() {
        if (billingActivity != null) {
            billingActivity.startPurchaseRestoreFlow();
        }
    }

    public void showDataError() {
        Toast.makeText(context, R.string.message_purchase_data_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Stretches the dialog window over the whole screen.
     */
    public void initFullSize() {
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
