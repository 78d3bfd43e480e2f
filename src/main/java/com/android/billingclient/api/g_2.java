package com.android.billingclient.api;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import com.prilaren.camcorder.purchase.PurchaseManager;

import purchaseinfo.PurchaseInfo;

/**
 * The app's billing helper (one shared instance, app.billing.BillingHolder.sharedClient). It keeps
 * the licence public key h and checks purchase signatures against it, and holds the purchase state
 * the billing code reads and writes.
 */
public final class g_2 {

    /** Base64 X.509 RSA public key of the app's Play licence, set by the start. */
    public static volatile String h;

    /** Role of this instance (2 for the shared helper). */
    public final int kind;
    /** SKU of the purchase being made; "" when none. */
    public String a = "";
    /** Type ("inapp" or "subs") of the purchase being made; "" when none. */
    public String b_3 = "";
    /** Set while owned purchases are being queried. */
    public boolean c;
    /** Cleared when a purchase flow is launched. */
    public boolean d;
    /** The application, set by the start; in a purchase flow's parameters, the subscription replacement (f). */
    public Object e;
    /** The billing client, built once by the start. */
    public Object f;
    /** The purchase-update listener set by the start. */
    public Object g;

    public g_2(int kind) {
        this.kind = kind;
    }

    /** Runs task now when the client is ready; otherwise connects first and runs it once connected. */
    public void d(Runnable task) {
        if (e()) {
            task.run();
        } else {
            h(task, null);
        }
    }

    /** True when the billing client is built and connected to the store. */
    public boolean e() {
        return f != null && ((b) f).b();
    }

    /** True when the store supports subscriptions. */
    public boolean b() {
        return f != null && ((b) f).isFeatureSupported("subscriptions").a == 0;
    }

    /** True when the store supports changing a subscription. */
    public boolean a() {
        return f != null && ((b) f).isFeatureSupported("subscriptionsUpdate").a == 0;
    }

    /** Connects the client: onConnected runs once it is set up, onDisconnected if the store drops it. */
    public void h(Runnable onConnected, Runnable onDisconnected) {
        if (f != null) {
            ((b) f).startConnection(onConnected, onDisconnected);
        }
    }

    /** Queries the purchases of productType ("inapp" or "subs") the user owns; listener gets them. */
    public void g(String productType, p_2 listener) {
        ((b) f).h(productType, listener);
    }

    /**
     * True only when signature is a valid SHA1withRSA signature of signedData (the purchase JSON
     * exactly as the store returned it) made with the private key matching h. Anything else,
     * including a missing key, data or signature, or one that can't be decoded, is false.
     */
    public static boolean verifyPurchase(String signedData, String signature) {
        String key = h;
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w("BillingHelper", "Purchase verification failed: missing key, data or signature.");
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
                return true;
            }
            Log.w("BillingHelper", "Purchase signature does not match the licence key.");
        } catch (Exception ex) {
            Log.w("BillingHelper", "Purchase signature can't be checked: " + ex);
        }
        return false;
    }

    /**
     * The store's answer to the owned-purchases query of both product types (TaskDispatchRunnable
     * kind 15): the query is over. Only an OK answer (0) counts; any other leaves the kept
     * purchases as they are. Of the purchases answered, only those the store reports as bought
     * (not pending) and whose signature verifyPurchase accepts are kept: they replace
     * PurchaseManager's list, which is then published.
     */
    public void f(i_2 result, List purchases) {
        c = false;
        if (result.a != 0 || purchases == null) {
            Log.w("BillingHelper", "Owned purchases not updated: " + result.a + " " + result.b);
            return;
        }
        List<PurchaseInfo> verified = new ArrayList<>();
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.getPurchaseState() != 1 || !verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                continue;
            }
            for (String productId : purchase.getProducts()) {
                verified.add(new PurchaseInfo(productId, purchase.getPurchaseTime()));
            }
        }
        ArrayList<PurchaseInfo> kept = PurchaseManager.INSTANCE.getPurchaseInfoList();
        kept.clear();
        kept.addAll(verified);
        PurchaseManager.INSTANCE.publishPurchaseInfo();
    }
}
