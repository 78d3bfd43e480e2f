/*
 * Routes several unrelated callbacks through one class, with kind choosing a branch and target
 * cast to whatever type that branch needs: chat send outcomes, refund screen results, a GL matrix
 * upload and a Play billing purchase launch. The purchase path takes the first ProductInfo from a
 * purchase lookup, builds flow parameters from its product details or its SkuDetails, checks
 * client capability flags in a fixed order, fills an extras Bundle, waits up to 5000 ms for a
 * reply Bundle and starts ProxyBillingActivity with its buy intent. Most rejections log through
 * the client's MultiRoleHolder and then report a result through billingClient.d.
 */
package app.work;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.TextUtils;

import app.billing.CallbackHolder;
import app.billing.ProductInfo;
import app.billing.PurchaseListCallback;
import app.feedback.FeedbackCallbacks;
import app.feedback.ReasonListPopulator;
import app.feedback.ResultCallback;
import app.json.VideoSessionHelper;
import app.messaging.MessageSendCallback;
import app.purchase.PurchaseRequest;
import app.shared.MultiRoleHolder;
import app.work2.ActionTask;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b;
import com.android.billingclient.api.b0_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.t_2;
import com.android.billingclient.api.w_2;
import com.android.billingclient.api.z_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.play_billing.t2_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.prilaren.camcorder.gl.filter.GlFilter;
import com.prilaren.camcorder.purchase.PurchaseManager;
import com.prilaren.feedback.FeedbackActivity;
import com.prilaren.feedback.RefundFormActivity;
import com.prilaren.feedback.RefundProcessActivity;
import com.prilaren.feedback.http.response.ListRefundProgressResponse;
import com.prilaren.feedback.message.Message;
import com.prilaren.feedback.message.TalkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class BillingCallback implements
        SuccessContinuation, PurchaseListCallback, ResultCallback, MessageSendCallback
{
   /**
    * Each callback method casts this to its own expected type: MultiRoleHolder in onSendResult,
    * RefundProcessActivity or ReasonListPopulator in onResult, CallbackHolder in setMatrixUniform
    * and PurchaseRequest in onPurchaseList. A target of any other type makes that cast throw
    * ClassCastException.
    */
   public final Object target;
   /**
    * Branch selector: onSendResult treats 9 specially and onResult treats 5 specially, and both
    * send every other value to their default handling; the remaining methods ignore it.
    */
   public final int kind;

   /**
    * Ignores the incoming value and returns an already completed Task holding true, so a
    * continuation chained after it always succeeds.
    */
   @Override
   public Task then(Object object) {
      return Tasks.forResult(true);
   }

   public BillingCallback(Object target, int kind) {
      this.kind = kind; this.target = target;
   }

   /**
    * Pairs a new VideoSessionHelper built with 10 with kind 8, a value that neither onSendResult
    * nor onResult singles out.
    */
   public BillingCallback() {
      this(new VideoSessionHelper(10), 8);
   }

   /**
    * Reports a send outcome to the chat view of the TalkManager in target.tertiary. Nothing
    * happens when that view is null. Kind 9 (a text just sent) first asks for its keyword
    * replies through the holder, which reports back here with kind 7.
    */
   @Override
   public void onSendResult(boolean networkError) {
      MultiRoleHolder info = (MultiRoleHolder) target;
      // Only a successful kind-9 send short-circuits here; a kind-9 network error falls through
      // and is shown like the outcome of any other kind.
      if (kind == 9 && !networkError) {
         info.onSendResult(false);
         return;
      }
      // tertiary must hold a TalkManager and primary the sent Message; a null chatView means no
      // chat screen is attached, so the outcome is dropped.
      FeedbackCallbacks callbacks = ((TalkManager) info.tertiary).chatView;
      if (callbacks != null) {
         if (networkError) {
            callbacks.showNetworkError();
         } else {
            Message message = (Message) info.primary;
            FeedbackActivity feedbackActivity = callbacks.activity;
            // The update is posted to the activity's UI thread only while the activity is neither
            // destroyed nor finishing, so a closed chat screen gets no late callback.
            if (feedbackActivity.isDestroyedOrFinishing() == false) {
               feedbackActivity.runOnUiThread(new ActionTask(callbacks, message, 5));
            }
         }
      }
   }

   @Override
   public void onResult(Object object) {
      // Kind 5 updates the refund form from a chosen reason string; any other kind treats object
      // as a refund progress response for RefundProcessActivity.
      switch (this.kind) {
         default:
            ListRefundProgressResponse response = (ListRefundProgressResponse) object;
            RefundProcessActivity activity = (RefundProcessActivity) target;
            // Nothing is posted once the activity is destroyed or finishing; otherwise a null
            // response goes to the w_2 task with 25 and a non-null one to ActionTask with 12, both
            // on the UI thread.
            if ((activity.destroyed || activity.isFinishing()) == false) {
               if (response == null) {
                  activity.runOnUiThread(new w_2(this, 25));
               } else {
                  activity.runOnUiThread(new ActionTask(this, response, 12));
               }
            }
            break;
         case 5:
            // object must be the selected reason text; it is written to both the form label and
            // the menu label so the two stay in step.
            String s = (String) object;
            RefundFormActivity activity5 = ((ReasonListPopulator) target).activity;
            activity5.tvRefundReason.setText(s);
            activity5.tvRefundReasonInMenu.setText(s);
            // The duplicate-charge section is VISIBLE (0) only when the reason equals this exact
            // literal and GONE (8) for any other text, null included, since equals is called on
            // the literal.
            activity5.duplicateChargeLayout.setVisibility("重复扣款".equals(s) ? 0 : 8);
            // An open reason menu (visibility 0) is closed after a pick; a closed one is left
            // alone.
            if (activity5.flRefundReasonMenu.getVisibility() == 0) {
               activity5.toggleReasonMenu(false);
            }
            // The submit button's selected state follows the form's validity, recomputed with
            // validateForm(false) after every reason change.
            activity5.tvSubmit.setSelected(activity5.validateForm(false));
            break;
      }
   }

   /**
    * Looks up the uniform location by name on the program of the GlFilter held as the target's
    * owner and uploads one 4x4 matrix, untransposed, from offset 0 of values, so values needs at
    * least 16 floats. glUniform calls act on the program currently in use on this thread's GL
    * context, so the filter's program must be active when this runs.
    */
   public static void setMatrixUniform(BillingCallback callback, String name, float[] values) {
      // getClass() makes a null callback fail here with NullPointerException before any GL call.
      callback.getClass();
      GLES20.glUniformMatrix4fv(((GlFilter) ((CallbackHolder) callback.target).owner).getProgram().getUniformLocation(name), 1, false, values, 0);
   }

   @Override
   public void onPurchaseList(i_2 result, ArrayList list) {
      if (result.a == 0 && list.isEmpty() == false) {
         ProductInfo productInfo = (ProductInfo) list.get(0);
         g_2 billingHolder = (g_2) ((PurchaseRequest) target).billing;
         billingHolder.getClass();
         c_2 builder = new c_2(0);
         // fromPurchase picks the product details route using productInfo.purchase; otherwise the
         // else branch wraps productInfo.skuDetails alone in builder.g.
         if (productInfo.fromPurchase) {
            b5_2 productParamsBuilder = new b5_2(null);
            o_2 productDetails = productInfo.purchase;
            productParamsBuilder.d = productDetails;
            if (productDetails.a() != null) {
               productDetails.a().getClass();
               // The offer token from productDetails.a() is used whenever that object and its b
               // are present.
               String offerToken = productDetails.a().b;
               if (offerToken != null) {
                  productParamsBuilder.e = offerToken;
               }
            }
            // For a subs product the a of the first entry in the h list replaces any token set
            // above, so with a non-empty h list the value always comes from index 0.
            if ("subs".equals(productDetails.d)) {
               List offerDetailsList = productDetails.h;
               if (offerDetailsList != null && offerDetailsList.isEmpty() == false) {
                  String basePlanId = ((n_2) offerDetailsList.get(0)).a;
                  productParamsBuilder.e = basePlanId;
               }
            }
            // These checks throw NullPointerException out of this callback when the details are
            // missing, or when the h list is non-null but neither step above set a token.
            if ((o_2) productParamsBuilder.d == null) {
               throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if (((o_2) productParamsBuilder.d).h != null && (String) productParamsBuilder.e == null) {
               throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            // The single wrapped entry is copied into a fresh mutable list stored in builder.f_3.
            List productDetailsParamsList = Collections.singletonList(new d(productParamsBuilder));
            builder.f_3 = new ArrayList(productDetailsParamsList);
            builder.b();
         } else {
            ArrayList arrayList = new ArrayList();
            SkuDetails skuDetails = productInfo.skuDetails;
            arrayList.add(skuDetails);
            builder.g = arrayList;
            builder.b();
         }
         PurchaseRequest data = (PurchaseRequest) target;
         // The client is reached through billing.f, and the purchase is launched from the
         // request's own activity.
         b billingClient = (b) ((g_2) data.billing).f;
         Activity activity = (Activity) data.activity;
         g_2 flowParams = builder.b();
         // Launching needs billingClient.d and its c to be non-null; when either is missing the
         // final else branch only logs with 12 and b0_2.D and never calls billingClient.d.
         if (billingClient.d != null && ((g_2) billingClient.d.c) != null) {
            // When billingClient.b() is false the flow stops, logging 2 and reporting b0_2.l. Each
            // later rejection follows the same log-then-report pattern, with its own first number
            // to z_2.b and 2 as the second.
            if (billingClient.b() == false) {
               a0_2 holder = billingClient.f_3;
               i_2 billingResult = b0_2.l;
               t2_2 loggingInfo = z_2.b(2, 2, billingResult);
               ((MultiRoleHolder) holder).logEvent(loggingInfo);
               billingClient.d(billingResult);
            } else {
               ArrayList skuDetailsList = new ArrayList();
               skuDetailsList.addAll((ArrayList) flowParams.g);
               com.google.android.gms.internal.play_billing.f productDetailsList = (com.google.android.gms.internal.play_billing.f) flowParams.f;
               Iterator iterator2 = skuDetailsList.iterator();
               SkuDetails skuDetails2 = null;
               // Only the first element of each list is read, to supply the product id and type
               // below.
               if (iterator2.hasNext()) {
                  skuDetails2 = (SkuDetails) iterator2.next();
               }
               Iterator iterator3 = productDetailsList.iterator();
               d paramDetails2 = null;
               if (iterator3.hasNext() == true) {
                  paramDetails2 = (d) iterator3.next();
               }
               String skuId, productType;
               // A SkuDetails supplies productId from its JSON and its type from a(); without one,
               // the first params entry's product details supply c and d, and if that list is
               // empty as well, reading paramDetails2.a throws NullPointerException.
               if (skuDetails2 != null) {
                  skuId = skuDetails2.b.optString("productId");
                  productType = skuDetails2.a();
               } else {
                  o_2 details = paramDetails2.a;
                  skuId = details.c;
                  productType = details.d;
               }
               // Capability checks run in a fixed order, so the first missing flag decides the
               // reported result: subscriptions need i, any extra purchase parameter needs l, more
               // than one SkuDetails needs s, and any product details entry needs t.
               if (productType.equals("subs") && billingClient.i == false) {
                  u_2.e("BillingClient", "Current client doesn't support subscriptions.");
                  a0_2 holder = billingClient.f_3;
                  i_2 subsResult = b0_2.n;
                  t2_2 loggingInfo = z_2.b(9, 2, subsResult);
                  ((MultiRoleHolder) holder).logEvent(loggingInfo);
                  billingClient.d(subsResult);
               } else {
                  // An account id, a profile id, the e field of flowParams.e (sent later as
                  // originalExternalTransactionId), a nonzero a() or b() on flowParams.e, or c or
                  // d being set all count as extra parameters.
                  boolean hasReplacementParameters = flowParams.a != null || flowParams.b_3 != null || ((com.android.billingclient.api.f) flowParams.e).e != null || ((com.android.billingclient.api.f) flowParams.e).a() != 0 || ((com.android.billingclient.api.f) flowParams.e).b() != 0 || flowParams.c == true || flowParams.d == true;
                  if (hasReplacementParameters == true && billingClient.l == false) {
                     u_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                     a0_2 holder = billingClient.f_3;
                     i_2 removed = b0_2.h;
                     t2_2 loggingInfo = z_2.b(18, 2, removed);
                     ((MultiRoleHolder) holder).logEvent(loggingInfo);
                     billingClient.d(removed);
                  } else if (skuDetailsList.size() > 1 && billingClient.s == false) {
                     u_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                     a0_2 holder = billingClient.f_3;
                     i_2 multiItemResult = b0_2.s;
                     t2_2 loggingInfo = z_2.b(19, 2, multiItemResult);
                     ((MultiRoleHolder) holder).logEvent(loggingInfo);
                     billingClient.d(multiItemResult);
                  } else if (productDetailsList.isEmpty() == false && billingClient.t == false) {
                     u_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                     a0_2 holder = billingClient.f_3;
                     i_2 purchasesResult = b0_2.u;
                     t2_2 loggingInfo = z_2.b(20, 2, purchasesResult);
                     ((MultiRoleHolder) holder).logEvent(loggingInfo);
                     billingClient.d(purchasesResult);
                  } else {
                     Future task;
                     int code;
                     // With l set, the call carries an extras Bundle and one of the numbers chosen
                     // below; without it, s_2 is built with 4 and only the id and type.
                     if (billingClient.l) {
                        boolean isPendingPurchasesEnabled = billingClient.n;
                        boolean isAlternativeBillingOnlyAvailable = billingClient.z;
                        String versionName = billingClient.b;
                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", versionName);
                        // b() is checked before a(), so when both are nonzero b() is sent as
                        // prorationMode; when both are zero the key is left out.
                        if (((com.android.billingclient.api.f) flowParams.e).b() != 0) {
                           extraParams.putInt("prorationMode", ((com.android.billingclient.api.f) flowParams.e).b());
                        } else if (((com.android.billingclient.api.f) flowParams.e).a() != 0) {
                           extraParams.putInt("prorationMode", ((com.android.billingclient.api.f) flowParams.e).a());
                        }
                        if (TextUtils.isEmpty(flowParams.a) == false) {
                           extraParams.putString("accountId", flowParams.a);
                        }
                        if (TextUtils.isEmpty(flowParams.b_3) == false) {
                           extraParams.putString("obfuscatedProfileId", flowParams.b_3);
                        }
                        if (flowParams.d == true) {
                           extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (TextUtils.isEmpty(null) == false) {
                           extraParams.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                        }
                        if (TextUtils.isEmpty((String) ((com.android.billingclient.api.f) flowParams.e).d) == false) {
                           extraParams.putString("oldSkuPurchaseToken", (String) ((com.android.billingclient.api.f) flowParams.e).d);
                        }
                        if (TextUtils.isEmpty(null) == false) {
                           extraParams.putString("oldSkuPurchaseId", null);
                        }
                        if (TextUtils.isEmpty((String) ((com.android.billingclient.api.f) flowParams.e).e) == false) {
                           extraParams.putString("originalExternalTransactionId", (String) ((com.android.billingclient.api.f) flowParams.e).e);
                        }
                        if (TextUtils.isEmpty(null) == false) {
                           extraParams.putString("paymentsPurchaseParams", null);
                        }
                        // Pending purchases and alternative billing come from client flags n and
                        // z, not from the flow params.
                        if (isPendingPurchasesEnabled == true) {
                           extraParams.putBoolean("enablePendingPurchases", true);
                        }
                        if (isAlternativeBillingOnlyAvailable == true) {
                           extraParams.putBoolean("enableAlternativeBilling", true);
                        }
                        // SkuDetails items fill parallel per-item lists; the product details
                        // branch below runs only when there are none.
                        if (skuDetailsList.isEmpty() == false) {
                           ArrayList<String> skuDetailsTokenList = new ArrayList<>();
                           ArrayList<String> offerIdTokenList = new ArrayList<>();
                           ArrayList<String> skuOfferIdList = new ArrayList<>();
                           ArrayList<Integer> skuOfferTypeList = new ArrayList<>();
                           ArrayList<String> skuDocidList = new ArrayList<>();
                           boolean hasOfferId = false, hasOfferIdToken = false, hasOfferType = false, hasDocid = false;
                           Iterator iterator4 = skuDetailsList.iterator();
                           while (iterator4.hasNext()) {
                              SkuDetails skuDetails = (SkuDetails) iterator4.next();
                              String skuToken = skuDetails.b.optString("skuDetailsToken");
                              if (skuToken.isEmpty() == false) {
                                 skuDetailsTokenList.add(skuDetails.b.optString("skuDetailsToken"));
                              }
                              JSONObject json = skuDetails.b;
                              String offerIdToken = json.optString("offerIdToken");
                              // The camelCase offerIdToken key is preferred, with offer_id_token
                              // as fallback; optString returns an empty string for an absent key.
                              if (offerIdToken.isEmpty() == true) {
                                 offerIdToken = json.optString("offer_id_token");
                              }
                              String skuOfferId = skuDetails.b.optString("offer_id");
                              int skuOfferType = skuDetails.b.optInt("offer_type");
                              String skuDocid = skuDetails.b.optString("serializedDocid");
                              // Offer token, offer id, offer type and docid each get one entry per
                              // item, even when empty or 0, keeping indexes aligned with the
                              // items, while skuDetailsTokens keeps only non-empty tokens. A list
                              // is attached only when some entry is set: for two items where just
                              // the second has offer_id "x", SKU_OFFER_ID_LIST is ["", "x"].
                              offerIdTokenList.add(offerIdToken);
                              hasOfferIdToken |= (TextUtils.isEmpty(offerIdToken) ^ true);
                              skuOfferIdList.add(skuOfferId);
                              hasOfferId |= (TextUtils.isEmpty(skuOfferId) ^ true);
                              skuOfferTypeList.add(skuOfferType);
                              hasOfferType |= (skuOfferType != 0);
                              hasDocid |= (TextUtils.isEmpty(skuDocid) ^ true);
                              skuDocidList.add(skuDocid);
                           }
                           if (skuDetailsTokenList.isEmpty() == false) {
                              extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokenList);
                           }
                           if (hasOfferIdToken == true) {
                              extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                           }
                           if (hasOfferId == true) {
                              extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdList);
                           }
                           if (hasOfferType == true) {
                              extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypeList);
                           }
                           if (hasDocid == true) {
                              extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuDocidList);
                           }
                           // Every item after the first is also listed by id and type; three items
                           // give two entries in each list.
                           if (skuDetailsList.size() > 1) {
                              ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                              ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                              for (int i = 1; i < skuDetailsList.size(); ++i) {
                                 additionalSkus.add(((SkuDetails) skuDetailsList.get(i)).b.optString("productId"));
                                 additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(i)).a());
                              }
                              extraParams.putStringArrayList("additionalSkus", additionalSkus);
                              extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                           }
                        } else {
                           // For product details entries the offer token list gets one entry per
                           // item, even a null one, and is always attached, while detail tokens
                           // and docids keep only non-empty values.
                           ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                           ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                           ArrayList<String> skuDetailsTokenList = new ArrayList<>();
                           ArrayList<String> offerIdTokenList = new ArrayList<>();
                           ArrayList<String> skuDocidList = new ArrayList<>();
                           for (int i = 0; i < productDetailsList.size(); ++i) {
                              d paramDetails = (d) productDetailsList.get(i);
                              o_2 productDetails = paramDetails.a;
                              if (productDetails.f.isEmpty() == false) {
                                 skuDetailsTokenList.add(productDetails.f);
                              }
                              offerIdTokenList.add(paramDetails.b);
                              if (TextUtils.isEmpty(productDetails.g) == false) {
                                 skuDocidList.add(productDetails.g);
                              }
                              // Index 0 is the primary item, so only later entries go into
                              // additionalSkus and additionalSkuTypes.
                              if (i > 0) {
                                 additionalSkus.add(((d) productDetailsList.get(i)).a.c);
                                 additionalSkuTypes.add(((d) productDetailsList.get(i)).a.d);
                              }
                           }
                           extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                           if (skuDetailsTokenList.isEmpty() == false) {
                              extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokenList);
                           }
                           if (skuDocidList.isEmpty() == false) {
                              extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuDocidList);
                           }
                           if (additionalSkus.isEmpty() == false) {
                              extraParams.putStringArrayList("additionalSkus", additionalSkus);
                              extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                           }
                        }
                        // Because the product details branch always adds the token list, that
                        // route also needs client flag q; on the SkuDetails route the list exists
                        // only when some item had a token. Without q the flow logs 21, reports
                        // b0_2.t and returns.
                        if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") == true && billingClient.q == false) {
                           a0_2 holder = billingClient.f_3;
                           i_2 offerResult = b0_2.t;
                           t2_2 loggingInfo = z_2.b(21, 2, offerResult);
                           ((MultiRoleHolder) holder).logEvent(loggingInfo);
                           billingClient.d(offerResult);
                           return;
                        }
                        boolean containsPackageNameInSkuDetail = false;
                        // skuPackageName comes from the first SkuDetails' JSON, or else from the
                        // first product details' JSON; containsPackageNameInSkuDetail records
                        // whether either had one, for the number chosen below.
                        if (skuDetails2 != null && TextUtils.isEmpty(skuDetails2.b.optString("packageName")) == false) {
                           extraParams.putString("skuPackageName", skuDetails2.b.optString("packageName"));
                           containsPackageNameInSkuDetail = true;
                        } else if (paramDetails2 != null) {
                           String packageName = paramDetails2.a.b.optString("packageName");
                           if (TextUtils.isEmpty(packageName) == false) {
                              extraParams.putString("skuPackageName", paramDetails2.a.b.optString("packageName"));
                              containsPackageNameInSkuDetail = true;
                           }
                        }
                        if (TextUtils.isEmpty(null) == false) {
                           extraParams.putString("accountName", null);
                        }
                        // A proxy package named in the launching activity's PROXY_PACKAGE extra is
                        // forwarded with its installed versionName, or with the text package not
                        // found when the package manager from billingClient.e has no such package;
                        // a null intent is only logged.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                           u_2.e("BillingClient", "Activity's intent is null.");
                        } else if (TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE")) == false) {
                           String proxyPackageName = intent.getStringExtra("PROXY_PACKAGE");
                           extraParams.putString("proxyPackage", proxyPackageName);
                           try {
                              extraParams.putString("proxyPackageVersion", ((PackageManager) billingClient.e.getPackageManager()).getPackageInfo(proxyPackageName, 0).versionName);
                           } catch (PackageManager.NameNotFoundException exception) {
                              extraParams.putString("proxyPackageVersion", "package not found");
                           }
                        }
                        // The first matching rule picks the number passed to t_2: t with product
                        // details gives 17, then r with a package name gives 15, then n gives 9,
                        // otherwise 6. For example, t false, r true and a package name present
                        // gives 15.
                        if (billingClient.t == true && (productDetailsList.isEmpty() == false)) {
                           code = 17;
                        } else if (billingClient.r == true && (containsPackageNameInSkuDetail == true)) {
                           code = 15;
                        } else if (billingClient.n == true) {
                           code = 9;
                        } else {
                           code = 6;
                        }
                        t_2 callable = new t_2(billingClient, code, skuId, productType, flowParams, extraParams);
                        // code is reused below as the log number when the reply Bundle is null and
                        // its response code nonzero: 78 on this route, 80 on the s_2 route.
                        code = 78;
                        task = billingClient.g(callable, 5000L, null, billingClient.c);
                     } else {
                        s_2 callable = new s_2(billingClient, 4, skuId, productType);
                        task = billingClient.g(callable, 5000L, null, billingClient.c);
                        code = 80;
                     }
                     try {
                        // A null Future counts as a failure, logged with 25 and reported as
                        // b0_2.l.
                        if (task == null) {
                           a0_2 holder = billingClient.f_3;
                           i_2 result2 = b0_2.l;
                           t2_2 loggingInfo = z_2.b(25, 2, result2);
                           ((MultiRoleHolder) holder).logEvent(loggingInfo);
                           billingClient.d(result2);
                        } else {
                           // Blocks the calling thread for at most 5000 ms waiting for the reply
                           // Bundle; a timeout or cancellation is logged as 4 with b0_2.m, and any
                           // other exception as 5 with b0_2.l.
                           Bundle buyIntentBundle = (Bundle) task.get(5000L, TimeUnit.MILLISECONDS);
                           int responseCode = u_2.a(buyIntentBundle, "BillingClient");
                           String debugMessage = u_2.c(buyIntentBundle, "BillingClient");
                           if (responseCode != 0) {
                              u_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                              i_2 errorResult = b0_2.a(responseCode, debugMessage);
                              a0_2 holder = billingClient.f_3;
                              // A non-null reply with an error is logged with 23; a null one keeps
                              // 78 or 80 from the route taken.
                              code = buyIntentBundle != null ? 23 : code;
                              t2_2 loggingInfo = z_2.b(code, 2, errorResult);
                              ((MultiRoleHolder) holder).logEvent(loggingInfo);
                              billingClient.d(errorResult);
                           } else {
                              // With response code 0, the BUY_INTENT PendingIntent from the reply
                              // is handed to ProxyBillingActivity, started from the request's
                              // activity.
                              Intent intent = new Intent(activity, ProxyBillingActivity.class);
                              intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                              activity.startActivity(intent);
                              i_2 launchResult = b0_2.a;
                           }
                        }
                     } catch (TimeoutException | CancellationException exception) {
                        u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", exception);
                        a0_2 holder = billingClient.f_3;
                        i_2 removed = b0_2.m;
                        t2_2 loggingInfo = z_2.b(4, 2, removed);
                        ((MultiRoleHolder) holder).logEvent(loggingInfo);
                        billingClient.d(removed);
                     } catch (Exception exception) {
                        u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                        a0_2 holder = billingClient.f_3;
                        i_2 result3 = b0_2.l;
                        t2_2 loggingInfo = z_2.b(5, 2, result3);
                        ((MultiRoleHolder) holder).logEvent(loggingInfo);
                        billingClient.d(result3);
                     }
                  }
               }
            }
         } else {
            a0_2 holder = billingClient.f_3;
            int code = 12;
            int billingAction = 2;
            i_2 infoResult = b0_2.D;
            t2_2 loggingInfo = z_2.b(code, billingAction, infoResult);
            ((MultiRoleHolder) holder).logEvent(loggingInfo);
         }
      } else if ((p0_2) ((g_2) ((PurchaseRequest) target).billing).g != null) {
         p0_2 updater = (p0_2) ((g_2) ((PurchaseRequest) target).billing).g;
         String updateSku = (String) ((PurchaseRequest) target).sku;
         String updateType = (String) ((PurchaseRequest) target).skuType;
         updater.getClass();
         com.google.common.primitives.h_2.g(updateSku, "currPurchaseSku");
         com.google.common.primitives.h_2.g(updateType, "skuType");
         // This outcome is sent as FALSE on PurchaseManager's result channel; offer does not
         // suspend, and when there is no channel nothing is sent.
         kotlinx.coroutines.channels.Channel resultChannel = PurchaseManager.INSTANCE.getPurchaseResultChannel();
         if (resultChannel != null) {
            resultChannel.offer(Boolean.FALSE);
         }
      }
   }
}
