/*
 * Connects a BillingClient in onCreate, with the buy control disabled and a progress overlay
 * shown. On a successful setup it queries the subscription named by R.string.pro_product_id, keeps
 * its SkuDetails and enables the button with the price. A tap launches the billing flow.
 * onPurchasesUpdated sets the session's pro flag when any purchase is PURCHASED, acknowledging it
 * first if needed. A failed setup, a lost connection, an empty query or an unpurchased update each
 * hide the overlay and show the not-purchased message.
 */
package com.dorrovel.supertips.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.StoreBinding;
import app.tips.core.util.SnackbarHelper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dorrovel.supertips.R;
import com.dorrovel.supertips.service.SessionManager;

import java.util.Collections;
import java.util.List;

/**
 * Sells the pro subscription through Play Billing: connects, shows the product's price on the buy
 * control and buys it. Only a completed purchase makes the account pro; any other answer leaves
 * it free and says so.
 */
public class StoreActivity extends AppCompatActivity
        implements BillingClientStateListener, PurchasesUpdatedListener {

    private BillingClient billingClient;
    /**
     * Null until the product query succeeds; the buy button stays disabled until then.
     */
    private SkuDetails proDetails;
    private SessionManager session;
    StoreBinding binding;

    /**
     * Shared ending for every failure path: hiding the overlay stops the screen from waiting.
     */
    private void showNotPurchased() {
        binding.progressOverlay.getRoot().setVisibility(View.GONE);
        SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.store_not_purchased));
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // runOnUiThread keeps the view changes on the main thread, whichever thread delivers
            // the callback.
            runOnUiThread(this::showNotPurchased);
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(getString(R.string.pro_product_id)))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // The query answer also passes through runOnUiThread before it touches the views and
        // proDetails.
        billingClient.querySkuDetailsAsync(params, (queryResult, details) -> runOnUiThread(() -> {
            // A non-OK code, a null list or an empty list all end as not purchased; only the first
            // returned product is used.
            if (queryResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || details == null || details.isEmpty()) {
                showNotPurchased();
                return;
            }
            proDetails = details.get(0);
            // store_buy_price is a format string, filled here with the product's formatted price.
            binding.content.buyButton.setText(getString(R.string.store_buy_price, proDetails.getPrice()));
            binding.content.buyButton.setEnabled(true);
            binding.progressOverlay.getRoot().setVisibility(View.GONE);
        }));
    }

    @Override
    public void onBillingServiceDisconnected() {
        runOnUiThread(this::showNotPurchased);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // purchased turns true if at least one purchase is PURCHASED. Pending purchases, a non-OK
        // result or a null list leave it false.
        boolean purchased = false;
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                    if (!purchase.isAcknowledged()) {
                        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build(), ackResult -> { });
                    }
                }
            }
        }
        if (purchased) {
            // The flag is written before the message is posted, so any screen that reads the
            // session afterwards sees a pro account.
            session.setPro(true);
            runOnUiThread(() -> SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.store_purchased)));
        } else {
            runOnUiThread(this::showNotPurchased);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new SessionManager(this);
        // The button stays disabled until proDetails is loaded, because the click builds
        // BillingFlowParams from it.
        binding.content.buyButton.setEnabled(false);
        binding.content.buyButton.setOnClickListener(view -> billingClient.launchBillingFlow(this,
                BillingFlowParams.newBuilder().setSkuDetails(proDetails).build()));
        binding.progressOverlay.getRoot().setVisibility(View.VISIBLE);
        // This activity is both the purchase listener given to the builder and the setup listener
        // given to startConnection.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
}
