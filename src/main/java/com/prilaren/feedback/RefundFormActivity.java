/*
 * Runs a refund application form where the user picks a reason from a drop-down menu, types
 * details, an order number, an amount and an account id, and attaches up to three images to each
 * of two image strips. Adding an image card re-runs validateForm(false) to set the submit button's
 * selected state. A tap on submit either re-validates with reminders and scrolls to the first
 * problem, or shows a loading overlay and starts background work. Slow work runs on plain threads
 * or a private HandlerThread, and results come back through runOnUi, which drops them once the
 * activity is destroyed or finishing. Leaving through the back button or system back saves a JSON
 * draft and sets a preference flag.
 */
package com.prilaren.feedback;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.i_2;
import com.prilaren.camcorder.helper.KeyboardLayoutListener;
import com.prilaren.camcorder.setting.SwitchingTextWatcher;
import com.prilaren.camcorder.view.toast.ToastValueUpdateListener;
import com.prilaren.feedback.http.request.WechatRefundApplyRequest;
import com.prilaren.feedback.http.response.WechatRefundReasonResponse;
import com.prilaren.feedback.message.ActionClickListener;
import com.prilaren.feedback.refund.model.WechatRefund;
import com.prilaren.feedback.view.RefundImgCardView;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.utils.JsonUtil;
import com.prilaren.utils.ScreenUtils;
import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;

import app.libraries.MultiEventHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Semaphore;

import app.billing.CallbackHolder;

import permission.PermissionGroups;

import app.ads.AdLoaderHelper;

import app.feedback.DecimalInputWatcher;
import app.feedback.DeleteImageClickListener;
import app.feedback.ReasonListPopulator;
import app.feedback.ReasonResultCallback;
import app.feedback.RefundFormCallback;
import app.feedback.RefundFormTask;

import feedback.refund.FeedbackUtils;
import feedback.refund.RefundReasonCallback;

import app.work2.ActionTask;

import touch.PlaybackProgressCallback;

/**
 * Handles its own clicks, so every clickable view registered in onCreate is told apart by identity
 * inside onClick.
 */
public class RefundFormActivity extends Activity implements View.OnClickListener {
    /**
     * Checked one by one before an image pick and requested as a whole group if any is missing.
     */
    public static final String[] PERMISSIONS = PermissionGroups.STORAGE;
    public ViewGroup rootView;
    public ScrollView scrollView;
    public ImageView btnBack;
    public RelativeLayout rlReasonBar;
    public RelativeLayout rlReasonBarInMenu;
    public EditText etDetailsContent;
    public TextView tvDetailsNum;
    public TextView tvEviNum;
    public TextView tvOrderDetailsNum;
    public TextView tvOrderDetailsTip;
    public LinearLayout llEviImgArea;
    public LinearLayout llOrderDetailsBar;
    public ImageView cvEvidenceEmpty;
    public ImageView cvDetailsEmpty;
    public FrameLayout flRefundReasonMenu;
    public LinearLayout llRefundReasonMenu;
    public LinearLayout llRefundReasonMenuAdd;
    public TextView tvRefundReason;
    public TextView tvRefundReasonInMenu;
    public EditText etOrderNum;
    public EditText etRefundNum;
    public TextView tvYuan;
    public EditText etVxNum;
    public LinearLayout llShowExample;
    public LinearLayout duplicateChargeLayout;
    public TextView tvRemindReason;
    public TextView tvRemindDetails;
    public TextView tvRemindOrderNum;
    public TextView tvRemindRefundNum;
    public TextView tvRemindOrderDetails;
    public TextView tvRemindVx;
    public TextView tvSubmit;
    public EditText editText;
    public ValueAnimator animator;
    /**
     * Width and height of each square image card added by addDetailCard; evidenceCardSize plays
     * the same role for addEvidenceCard.
     */
    public int detailCardSize;
    public int evidenceCardSize;
    /**
     * Maps each card's random UUID tag to its local image path; the LinkedHashMap keeps insertion
     * order, so saveRefundDraft writes paths in the order they were added.
     */
    public final LinkedHashMap evidenceImgPaths = new LinkedHashMap();
    public final LinkedHashMap detailImgPaths = new LinkedHashMap();
    /**
     * Sent as otherPics by submitApply, unlike the path maps, which only feed the saved draft.
     */
    public final ArrayList otherPics = new ArrayList();
    public final ArrayList dealPics = new ArrayList();
    /**
     * saveRefundDraft only writes a draft while this is 0.
     */
    public int submitState;
    public boolean reasonsPending;
    /**
     * Starts true and is set false in onCreate, so runOnUi drops work until the activity is
     * created and again after onDestroy.
     */
    public boolean destroyed = true;
    public WechatRefund refund;
    public HandlerThread handlerThread;
    public Handler handler;
    public String savePath;
    public SharedPreferences prefs;
    /**
     * Records which empty placeholder started the current pick, because both image strips share
     * result code 10003.
     */
    public View pendingView;
    public CallbackHolder callbackHolder;
    public final Semaphore semaphore = new Semaphore(2);
    public final PlaybackProgressCallback touchListener = new PlaybackProgressCallback(this, 2);
    public final SwitchingTextWatcher switchingTextWatcher = new SwitchingTextWatcher(this, 1);

    /**
     * Treats the strip as holding three children besides the cards, so the card count is
     * childCount minus 3 and only counts 0 to 2 are accepted, capping the strip at three cards.
     * For example, with 4 children the count is 1, the new card goes in at index 1, ahead of the
     * other children, and the counter shows 2.
     */
    public static void addEvidenceCard(RefundFormActivity activity, String path) {
        int size = activity.llEviImgArea.getChildCount() - 3;
        if (size >= 0 && size <= 2) {
            RefundImgCardView v = new RefundImgCardView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.evidenceCardSize, activity.evidenceCardSize);
            params.rightMargin = ScreenUtils.dpToPx(10.0f);
            v.setLayoutParams(params);
            v.setOnClickListener(new DeleteImageClickListener(activity, 1));
            activity.llEviImgArea.addView(v, size);
            v.setImgPath(path);
            activity.tvEviNum.setText(activity.getString(R.string.adlib_img_dvi_num, size + 1));
            // The third card fills the strip, so the add placeholder is hidden.
            if (size == 2) {
                activity.cvEvidenceEmpty.setVisibility(View.GONE);
            }
            // A fresh UUID tag is the key that ties this card to its path in evidenceImgPaths.
            v.setTag(UUID.randomUUID());
            activity.evidenceImgPaths.put(v.getTag(), path);
            activity.tvSubmit.setSelected(activity.validateForm(false));
        }
    }

    /**
     * Keeps only the text after the last slash and places it under savePath/adrefund/img. For
     * example, "/a/b/c.jpg" with savePath "/s" gives "/s/adrefund/img/c.jpg". An empty savePath or
     * a null imgPath yields "", and so does "/" alone, because split drops trailing empty pieces
     * and leaves an empty array.
     */
    public static String buildImagePath(RefundFormActivity activity, String imgPath) {
        String targetPath = "";
        if (!TextUtils.isEmpty(activity.savePath) && imgPath != null) {
            String[] fileNameSplit = imgPath.split("/");
            if (fileNameSplit.length > 0) {
                String fileName = fileNameSplit[fileNameSplit.length - 1];
                targetPath = activity.savePath + "/adrefund/img/" + fileName;
            }
        }
        return targetPath;
    }

    /**
     * Same scheme as addEvidenceCard, applied to the order-details strip; a card here is what
     * satisfies the image check in validateForm.
     */
    public static void addDetailCard(RefundFormActivity activity, String path) {
        int size = activity.llOrderDetailsBar.getChildCount() - 3;
        if (size >= 0 && size <= 2) {
            RefundImgCardView v = new RefundImgCardView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.detailCardSize, activity.detailCardSize);
            params.rightMargin = ScreenUtils.dpToPx(10.0f);
            v.setLayoutParams(params);
            v.setOnClickListener(new DeleteImageClickListener(activity, 0));
            activity.llOrderDetailsBar.addView(v, size);
            v.setImgPath(path);
            activity.tvOrderDetailsNum.setText(activity.getString(R.string.adlib_img_dvi_num, size + 1));
            if (size == 2) {
                activity.cvDetailsEmpty.setVisibility(View.GONE);
            }
            v.setTag(UUID.randomUUID());
            activity.detailImgPaths.put(v.getTag(), path);
            activity.tvSubmit.setSelected(activity.validateForm(false));
        }
    }

    /**
     * On each finger-down, decides whether to dismiss the keyboard and the reason menu before the
     * event reaches the views.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean outFocus = false;
            // Bounds use strict comparisons in window coordinates, so a touch exactly on an edge
            // counts as outside the field.
            if (v instanceof EditText) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0];
                int top = l[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                outFocus = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
            }
            // A touch outside the focused field hides the keyboard, clears focus and dispatches at
            // once, so the reason-menu check below is skipped for this touch.
            if (outFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
                }
                v.clearFocus();
                return super.dispatchTouchEvent(event);
            }

            // When focus is not on a text field, the keyboard is hidden on every touch.
            if (!(v instanceof EditText)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
                }
            }

            boolean outMenu = true;
            int[] loc = {0, 0};
            llRefundReasonMenu.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = top + llRefundReasonMenu.getHeight();
            int right = left + llRefundReasonMenu.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                outMenu = false;
            }
            // Any touch outside the menu panel closes it; toggleReasonMenu ignores the call while
            // its open animation runs.
            if (outMenu) {
                toggleReasonMenu(false);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored unless i_2.i() returns true.
        if (!i_2.i()) {
            return;
        }
        if (v == btnBack) {
            // The draft is saved before finish so the typed form survives leaving through the
            // in-screen back button.
            saveRefundDraft();
            finish();
        } else if (v == rlReasonBar || v == rlReasonBarInMenu) {
            toggleReasonMenu(flRefundReasonMenu.getVisibility() != View.VISIBLE);
        } else if (v == cvEvidenceEmpty) {
            // 10001 and 10002 serve both as permission request codes and as the way
            // requestImagePick and onRequestPermissionsResult pick the target strip.
            requestImagePick(10001);
        } else if (v == cvDetailsEmpty) {
            requestImagePick(10002);
        } else if (v == llShowExample) {
            AdLoaderHelper popup = new AdLoaderHelper(rootView, this);
            b5_2 closeCallback = new b5_2(this, popup, 27);
            ((ImageView) popup.secondaryHandle).setOnClickListener(new ActionClickListener(4, popup, closeCallback));
        } else if (v == tvSubmit) {
            // An invalid form (submit not selected) or a visible loading dialog re-runs validation
            // with reminders instead of submitting, which also blocks a second submit while one is
            // in progress.
            if (!tvSubmit.isSelected() || (callbackHolder != null && ((View) callbackHolder.dlg).getVisibility() == View.VISIBLE)) {
                validateForm(true);
            } else {
                // The loading holder is built on first use and reused after that.
                if (callbackHolder == null) {
                    callbackHolder = new CallbackHolder(this, rootView);
                }
                callbackHolder.setLoadingVisible(true);
                reasonsPending = false;
                // RefundFormTask mode 0 runs on a new thread, off the UI thread.
                new Thread(new RefundFormTask(this, 0)).start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_form);
        destroyed = false;
        // The handler thread is quit in onDestroy; work posted to handler runs off the UI thread.
        handlerThread = new HandlerThread("RefundForm");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Prefers app-specific external storage when it is mounted and falls back to internal
        // files; savePath stays null if both are null, which disables saveRefundDraft and
        // buildImagePath.
        File filesDir = Environment.getExternalStorageState().equals("mounted") ? AppMathUtils.getContext().getExternalFilesDir("") : null;
        if (filesDir == null) {
            filesDir = AppMathUtils.getContext().getFilesDir();
        }
        if (filesDir != null) {
            savePath = filesDir.getAbsolutePath();
        }
        rootView = findViewById(R.id.root_view);
        scrollView = findViewById(R.id.scroll_view);
        btnBack = findViewById(R.id.btn_back);
        rlReasonBar = findViewById(R.id.rl_reason_bar);
        rlReasonBarInMenu = findViewById(R.id.rl_reason_bar_in_menu);
        etDetailsContent = findViewById(R.id.et_details_content);
        tvDetailsNum = findViewById(R.id.tv_details_num);
        tvEviNum = findViewById(R.id.tv_evi_num);
        tvOrderDetailsNum = findViewById(R.id.tv_order_details_num);
        tvOrderDetailsTip = findViewById(R.id.tv_order_details_tip);
        llEviImgArea = findViewById(R.id.ll_evi_img_area);
        llOrderDetailsBar = findViewById(R.id.ll_order_details_bar);
        cvEvidenceEmpty = findViewById(R.id.cv_evidence_empty);
        cvDetailsEmpty = findViewById(R.id.cv_details_empty);
        flRefundReasonMenu = findViewById(R.id.fl_refund_reason_menu);
        llRefundReasonMenu = findViewById(R.id.ll_refund_reason_menu);
        llRefundReasonMenuAdd = findViewById(R.id.ll_refund_reason_menu_add);
        tvRefundReason = findViewById(R.id.tv_refund_reason);
        tvRefundReasonInMenu = findViewById(R.id.tv_refund_reason_in_menu);
        etOrderNum = findViewById(R.id.et_order_num);
        etRefundNum = findViewById(R.id.et_refund_num);
        tvYuan = findViewById(R.id.tv_yuan);
        etVxNum = findViewById(R.id.et_vx_num);
        llShowExample = findViewById(R.id.ll_show_example);
        duplicateChargeLayout = findViewById(R.id.duplicate_charge_layout);
        tvRemindReason = findViewById(R.id.tv_remind_reason);
        tvRemindDetails = findViewById(R.id.tv_remind_details);
        tvRemindOrderNum = findViewById(R.id.tv_remind_order_num);
        tvRemindRefundNum = findViewById(R.id.tv_remind_refund_num);
        tvRemindOrderDetails = findViewById(R.id.tv_remind_order_details);
        tvRemindVx = findViewById(R.id.tv_remind_vx);
        tvSubmit = findViewById(R.id.tv_submit);
        // Fills the menu at once with five built-in reasons, then asks the server for its list;
        // the built-in list is what shows if that request fails or is slow.
        WechatRefundReasonResponse reasonResponse = new WechatRefundReasonResponse();
        reasonResponse.reasons = Arrays.asList(new WechatRefundReasonResponse.WechatRefundReasonConfig("重复扣款"), new WechatRefundReasonResponse.WechatRefundReasonConfig("付款后未能成功解锁VIP资源"), new WechatRefundReasonResponse.WechatRefundReasonConfig("对商品或服务不满意"), new WechatRefundReasonResponse.WechatRefundReasonConfig("存在应用BUG"), new WechatRefundReasonResponse.WechatRefundReasonConfig("其他原因"));
        runOnUi(new ReasonListPopulator(this, reasonResponse));
        FeedbackUtils feedbackUtils = FeedbackUtils.getInstance();
        ReasonResultCallback reasonCallCallback = new ReasonResultCallback(this, 0);
        HashMap arrayParams = new HashMap(1);
        arrayParams.put("appId", feedbackUtils.fallbackUuid);
        Http.getInstance().request(FeedbackUtils.url("guest/list/refund/reason"), arrayParams, new RefundReasonCallback(reasonCallCallback));
        tvDetailsNum.setText(getString(R.string.adlib_text_details_num, 0));
        // Posted to the container so it runs on the UI thread only after the view is attached.
        llEviImgArea.post(new RefundFormTask(this, 1));
        tvEviNum.setText(getString(R.string.adlib_img_dvi_num, 0));
        llOrderDetailsBar.post(new RefundFormTask(this, 2));
        tvOrderDetailsNum.setText(getString(R.string.adlib_img_dvi_num, 0));
        btnBack.setOnClickListener(this);
        rlReasonBar.setOnClickListener(this);
        rlReasonBarInMenu.setOnClickListener(this);
        flRefundReasonMenu.setOnClickListener(this);
        cvEvidenceEmpty.setOnClickListener(this);
        cvDetailsEmpty.setOnClickListener(this);
        llShowExample.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // The details, order number and account id fields share one touch listener and one text
        // watcher, while the amount field gets its own DecimalInputWatcher.
        etDetailsContent.setOnTouchListener(this.touchListener);
        etOrderNum.setOnTouchListener(this.touchListener);
        etRefundNum.setOnTouchListener(this.touchListener);
        etVxNum.setOnTouchListener(this.touchListener);
        etDetailsContent.addTextChangedListener(this.switchingTextWatcher);
        etOrderNum.addTextChangedListener(this.switchingTextWatcher);
        etRefundNum.addTextChangedListener(new DecimalInputWatcher(this, etRefundNum));
        etVxNum.addTextChangedListener(this.switchingTextWatcher);
        new KeyboardLayoutListener(getWindow().getDecorView(), new MultiEventHandler(this, 27));
        // Runs on the handler thread, not the UI thread.
        handler.post(new RefundFormTask(this, 3));
        if (Build.VERSION.SDK_INT >= 35) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | 8192);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new androidx.compose.ui.graphics.colorspace.a_2(3));
        }
    }

    /**
     * Checks, in order, the reason, details of at least 10 trimmed characters, the order number,
     * an amount above zero, at least one order-details image, and the account id, returning true
     * only if all pass. With false it only hides reminders for fields that pass and never shows
     * new ones, so it can update the submit state silently. With true it shows each failing
     * reminder and scrolls to the first one found. The evidence strip is not checked.
     */
    public final boolean validateForm(boolean remindViewVisible) {
        boolean result = true;
        String text = etDetailsContent.getText().toString().trim();
        String orderNum = etOrderNum.getText().toString().trim();
        String refundNum = etRefundNum.getText().toString();
        String wxid = etVxNum.getText().toString().trim();
        TextView scrollTo = null;
        if (TextUtils.isEmpty(tvRefundReason.getText().toString())) {
            result = false;
            if (remindViewVisible) {
                tvRemindReason.setVisibility(View.VISIBLE);
                scrollTo = tvRemindReason;
            }
        } else {
            tvRemindReason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(text) && text.length() >= 10) {
            tvRemindDetails.setVisibility(View.GONE);
        } else {
            result = false;
            // Empty details and details that are too short show different reminder texts; for
            // example, five characters gets the second text.
            if (TextUtils.isEmpty(text)) {
                if (remindViewVisible) {
                    tvRemindDetails.setVisibility(View.VISIBLE);
                    tvRemindDetails.setText(getText(R.string.adlib_text_remind));
                    if (scrollTo == null) {
                        scrollTo = tvRemindDetails;
                    }
                }
            } else if (remindViewVisible) {
                tvRemindDetails.setVisibility(View.VISIBLE);
                tvRemindDetails.setText(getString(R.string.adlib_text_remind_2));
                if (scrollTo == null) {
                    scrollTo = tvRemindDetails;
                }
            }
        }
        if (TextUtils.isEmpty(orderNum)) {
            result = false;
            if (remindViewVisible) {
                tvRemindOrderNum.setVisibility(View.VISIBLE);
                if (scrollTo == null) {
                    scrollTo = tvRemindOrderNum;
                }
            }
        } else {
            tvRemindOrderNum.setVisibility(View.GONE);
        }
        float refundNumVal;
        // The amount is not trimmed here; text that does not parse becomes 0 and fails. For
        // example, "12.5" passes and "0.00" fails.
        if (TextUtils.isEmpty(refundNum)) {
            result = false;
            if (remindViewVisible) {
                tvRemindRefundNum.setVisibility(View.VISIBLE);
                if (scrollTo == null) {
                    scrollTo = tvRemindRefundNum;
                }
            }
            refundNumVal = 0.0f;
        } else {
            try {
                refundNumVal = Float.parseFloat(refundNum);
            } catch (Exception e) {
                e.printStackTrace();
                refundNumVal = 0.0f;
            }
            if (!(refundNumVal > 0.0f) || !result) {
                result = false;
            }
            if (refundNumVal > 0.0f) {
                tvRemindRefundNum.setVisibility(View.GONE);
            } else {
                if (remindViewVisible) {
                    tvRemindRefundNum.setVisibility(View.VISIBLE);
                    if (scrollTo == null) {
                        scrollTo = tvRemindRefundNum;
                    }
                }
            }
        }
        // When the image is missing, the scroll target is the submit button rather than the
        // reminder itself.
        if (detailImgPaths.size() > 0) {
            tvRemindOrderDetails.setVisibility(View.GONE);
        } else {
            result = false;
            if (remindViewVisible) {
                tvRemindOrderDetails.setVisibility(View.VISIBLE);
                if (scrollTo == null) {
                    scrollTo = tvSubmit;
                }
            }
        }
        if (TextUtils.isEmpty(wxid)) {
            result = false;
            if (remindViewVisible) {
                tvRemindVx.setVisibility(View.VISIBLE);
                if (scrollTo == null) {
                    scrollTo = tvRemindVx;
                }
            }
        } else {
            tvRemindVx.setVisibility(View.GONE);
        }
        if (scrollTo != null && remindViewVisible) {
            scrollToView(scrollTo);
        }
        return result;
    }

    /**
     * Assumes validateForm already passed: the trimmed amount is parsed with Float.parseFloat,
     * which throws on text that is not a number. Images are sent from the dealPics and otherPics
     * lists, not from the local path maps. Each request field is copied again into the parameter
     * map, and that map is what goes to Http.
     */
    public final void submitApply() {
        WechatRefundApplyRequest applyRequest = new WechatRefundApplyRequest();
        applyRequest.refundReason = tvRefundReason.getText().toString();
        applyRequest.refundReasonDetail = etDetailsContent.getText().toString();
        applyRequest.wxorderNum = etOrderNum.getText().toString();
        applyRequest.wxorderMoney = Float.parseFloat(etRefundNum.getText().toString().trim());
        applyRequest.dealPics.addAll(dealPics);
        applyRequest.otherPics.addAll(otherPics);
        applyRequest.wxid = etVxNum.getText().toString();
        FeedbackUtils feedbackUtils = FeedbackUtils.getInstance();
        RefundFormCallback callback = new RefundFormCallback(this);
        applyRequest.appId = feedbackUtils.fallbackUuid;
        applyRequest.token = feedbackUtils.getDeviceUuid();
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", applyRequest.appId);
        params.put("token", applyRequest.token);
        params.put("wxorderNum", applyRequest.wxorderNum);
        params.put("wxorderMoney", applyRequest.wxorderMoney);
        params.put("refundReason", applyRequest.refundReason);
        params.put("refundReasonDetail", applyRequest.refundReasonDetail);
        params.put("dealPics", applyRequest.dealPics);
        params.put("otherPics", applyRequest.otherPics);
        params.put("wxid", applyRequest.wxid);
        Http.getInstance().requestSubmitApply(FeedbackUtils.url("guest/c/refund/order"), params, callback);
    }

    /**
     * On API levels above 21, any missing storage permission triggers one request for the whole
     * group, with the pick code as request code, and returns. onRequestPermissionsResult then
     * starts the same pick once the user grants it.
     */
    public final void requestImagePick(int requestCode) {
        if (Build.VERSION.SDK_INT > 21) {
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode);
                    return;
                }
            }
        }
        if (requestCode == 10001) {
            pendingView = cvEvidenceEmpty;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // Both strips launch the picker with result code 10003; pendingView is what later
            // tells them apart.
            startActivityForResult(intent, 10003);
        } else if (requestCode == 10002) {
            pendingView = cvDetailsEmpty;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(intent, 10003);
        }
    }

    /**
     * Writes nothing unless a save folder is known and submitState is 0. The draft keeps the local
     * image paths from the two maps, and an amount that does not parse is stored as 0. The JSON
     * and the target path are passed to t0_2.G; an exception there is logged and the
     * REFUND_HISTORY flag is still set.
     */
    public final void saveRefundDraft() {
        if (!TextUtils.isEmpty(savePath) && submitState == 0) {
            WechatRefund refundDraft = new WechatRefund();
            refundDraft.refundReason = tvRefundReason.getText().toString();
            refundDraft.refundReasonDetail = etDetailsContent.getText().toString();
            for (Map.Entry entry : (Set<Map.Entry>) evidenceImgPaths.entrySet()) {
                refundDraft.otherPics.add((String) entry.getValue());
            }
            refundDraft.wxorderNum = etOrderNum.getText().toString();
            try {
                refundDraft.wxorderMoney = Float.valueOf(etRefundNum.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                refundDraft.wxorderMoney = 0.0f;
            }
            for (Map.Entry entry : (Set<Map.Entry>) detailImgPaths.entrySet()) {
                refundDraft.dealPics.add((String) entry.getValue());
            }
            refundDraft.wxid = etVxNum.getText().toString();
            try {
                t0_2.G(JsonUtil.toJson(refundDraft), savePath + "/adrefund/wxrefund.json");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The preferences are opened lazily in private mode on the first save and reused after
            // that; apply writes them in the background.
            if (prefs == null) {
                prefs = getSharedPreferences("SP_NAME", 0);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("REFUND_HISTORY", true);
            editor.apply();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Set before the thread quits so background results posted through runOnUi are dropped
        // from now on; quitSafely still lets messages that are already due run.
        destroyed = true;
        handlerThread.quitSafely();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK (-1) for the shared pick code with a non-null content URI, then
        // shows the loading overlay and hands the intent to ActionTask mode 11 on a new thread.
        if (resultCode == -1 && data != null && requestCode == 10003 && data.getData() != null) {
            if (callbackHolder == null) {
                callbackHolder = new CallbackHolder(this, rootView);
            }
            callbackHolder.setLoadingVisible(true);
            new Thread(new ActionTask(this, data, 11)).start();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;
        // Any result other than PERMISSION_GRANTED makes the whole request count as denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Repeats the launch from requestImagePick, because that method returned early while the
        // permission was missing.
        if (granted) {
            if (requestCode == 10001) {
                pendingView = cvEvidenceEmpty;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(intent, 10003);
            } else if (requestCode == 10002) {
                pendingView = cvDetailsEmpty;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(intent, 10003);
            }
        } else {
            Toast.makeText(this, R.string.adlib_text_no_permission_for_album, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onBackPressed() {
        // Saves before the default handling finishes the activity, the same as the in-screen back
        // button.
        saveRefundDraft();
        super.onBackPressed();
    }

    /**
     * Uses the internal files folder directly rather than savePath. It passes the
     * feedback/compress folder to t0_2.o only if that folder exists, then posts ActionTask mode 7
     * with the error type through runOnUi, so nothing reaches the UI after destroy.
     */
    public static void clearCompressCache(RefundFormActivity activity, ErrorType errorType) {
        File compressDir = new File(activity.getFilesDir().getAbsolutePath() + "/feedback/compress");
        if (compressDir.exists()) {
            t0_2.o(compressDir);
        }
        activity.runOnUi(new ActionTask(activity, errorType, 7));
    }

    // Maps the top-center of the view into the scroll view's content coordinates and scrolls there.
    public final void scrollToView(TextView view) {
        // Starts from the top centre of the target, in the target's own coordinates.
        View relativeParent = view;
        PointF point = new PointF(view.getWidth() / 2.0f, 0.0f);
        View mrParent = scrollView.getChildAt(0);
        if (i_2.a == null) {
            i_2.a = new float[2];
        }
        float[] pointTemp = i_2.a;
        pointTemp[0] = point.x;
        pointTemp[1] = point.y;
        // Builds the ancestor chain of the target and of the scroll content child, each running
        // from the view up to the root.
        ArrayList paParents = new ArrayList();
        paParents.add(view);
        while (relativeParent.getParent() != null && relativeParent.getParent() instanceof View) {
            relativeParent = (View) relativeParent.getParent();
            paParents.add(relativeParent);
        }
        ArrayList mrParents = new ArrayList();
        mrParents.add(mrParent);
        while (mrParent.getParent() != null && mrParent.getParent() instanceof View) {
            mrParent = (ViewGroup) mrParent.getParent();
            mrParents.add(mrParent);
        }
        int paCount = paParents.size();
        int mrCount = mrParents.size();
        int minCount = Math.min(paCount, mrCount);
        int sameParentCount = 0;
        // Counts shared ancestors from the root end; a count of zero means the two views are in
        // different trees.
        for (int k = 0; k < minCount && paParents.get(paCount - k - 1) == mrParents.get(mrCount - k - 1); k++) {
            sameParentCount++;
        }
        if (sameParentCount != 0) {
            // Walking up from the target to the common ancestor, applies each view's matrix, then
            // adds its left and top and subtracts the parent's scroll. For example, a reminder at
            // top 40 inside a block at top 300 turns y from 0 into 40 and then 340.
            for (int i = 0; i < paCount - sameParentCount; i++) {
                View parent = (View) paParents.get(i);
                View parent2 = (View) paParents.get(i + 1);
                Matrix matrix = parent.getMatrix();
                if (!matrix.isIdentity()) {
                    matrix.mapPoints(pointTemp);
                }
                pointTemp[0] -= (float) (parent2.getScrollX() - parent.getLeft());
                pointTemp[1] -= (float) (parent2.getScrollY() - parent.getTop());
            }
            // Walking down from the common ancestor to the content child, undoes the same steps in
            // reverse: it adds back scroll, subtracts left and top, and maps through each inverted
            // matrix, skipping the map when the matrix cannot be inverted.
            for (int i = 0; i < mrCount - sameParentCount; i++) {
                int j = mrCount - sameParentCount - i;
                View parent = (View) mrParents.get(j);
                View parent2 = (View) mrParents.get(j - 1);
                pointTemp[0] += (float) (parent.getScrollX() - parent2.getLeft());
                pointTemp[1] += (float) (parent.getScrollY() - parent2.getTop());
                Matrix matrix = parent2.getMatrix();
                if (!matrix.isIdentity()) {
                    if (i_2.b == null) {
                        i_2.b = new Matrix();
                    }
                    Matrix invertMatrixTemp = i_2.b;
                    if (matrix.invert(invertMatrixTemp)) {
                        invertMatrixTemp.mapPoints(pointTemp);
                    }
                }
            }
        } else {
            // In this case the point stays in target coordinates and the scroll below still uses
            // it.
            Log.e("TAG", "convertPointFromViewToView: not in a same view tree");
        }
        point.set(pointTemp[0], pointTemp[1]);
        // Content coordinates equal the scroll offset, so this puts the target's top at the top of
        // the scroll view.
        scrollView.scrollTo((int) point.x, (int) point.y);
    }

    /**
     * Calls made while the open animation runs are ignored. Opening shrinks the panel to the bar's
     * height, shows the overlay and animates back to the height read just before. The animator is
     * built on the first open only, so later opens reuse the range measured that first time.
     * Closing hides the overlay at once with no animation, and INVISIBLE keeps its layout space.
     */
    public final void toggleReasonMenu(boolean z) {
        if (animator == null || !animator.isRunning()) {
            if (z) {
                int oldHeight = llRefundReasonMenu.getHeight();
                llRefundReasonMenu.getLayoutParams().height = rlReasonBarInMenu.getHeight();
                llRefundReasonMenu.requestLayout();
                flRefundReasonMenu.setVisibility(View.VISIBLE);
                if (animator == null) {
                    animator = ValueAnimator.ofInt(llRefundReasonMenu.getLayoutParams().height, oldHeight);
                    animator.addUpdateListener(new ToastValueUpdateListener(this, 1));
                    animator.setDuration(200L);
                }
                animator.start();
            } else {
                flRefundReasonMenu.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Background threads post UI work here; once the activity is destroyed or finishing the
     * runnable is dropped, not queued.
     */
    public final void runOnUi(Runnable runnable) {
        if (destroyed || isFinishing()) {
            return;
        }
        runOnUiThread(runnable);
    }
}
