/*
 * Shows a dialog for entering a redeem code. onCreateView binds the layout, wires the cancel,
 * confirm, focus, long-press, paste and loading-mask handlers, and forces input to upper case. It
 * scales the input padding and error margins by screen width and registers a keyboard layout
 * listener on the activity window. showErrorByCode later maps a result code to an error message,
 * or on success logs an event and navigates to the success dialog. Because it writes through
 * binding, it must only run after onCreateView has completed.
 */
package com.prilaren.camcorder.setting

import analytics.EventLogger
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.m6_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.album.adapter.ItemLongClickListener
import com.prilaren.camcorder.databinding.DialogRedeemBinding
import com.prilaren.camcorder.dialog.ClassInitClickListener
import com.prilaren.camcorder.helper.KeyboardLayoutListener
import com.prilaren.camcorder.util.ktx.navigateById
import com.prilaren.camcorder.view.CornerFrameLayout
import com.prilaren.utils.ScreenUtils

class RedeemDialog : BaseDialogFragment() {
    /**
     * Built from a provider that holds this dialog instance.
     */
    val lazyViewModel = m6_2.v(RedeemRotateAnimationProvider(this))

    lateinit var binding: DialogRedeemBinding

    /**
     * Computed once at construction as 80.2% of the screen width, truncated. For example, a 1080
     * px screen gives 866.16, which becomes 866.
     */
    val dialogWidth = (ScreenUtils.getScreenWidth() * 0.802f).toInt()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_redeem, container, false)
        // Look up the layout's views; the first missing required one is reported by name.
        var missingId = R.id.cl_container
        // Each failed lookup exits through return@run, with missingId naming that view for the
        // throw at the end.
        run {
            val clContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_container) ?: return@run
            missingId = R.id.cl_loading
            // cl_loading, fl_edit and tv_title are only checked for presence; the binding does not
            // take them.
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_loading) ?: return@run
            missingId = R.id.edit_text
            val editText = ViewBindings.findChildViewById<EditText>(rootView, R.id.edit_text) ?: return@run
            missingId = R.id.fl_edit
            ViewBindings.findChildViewById<CornerFrameLayout>(rootView, R.id.fl_edit) ?: return@run
            missingId = R.id.iv_loading
            val ivLoading = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_loading) ?: return@run
            missingId = R.id.loading_mask
            val loadingMask = ViewBindings.findChildViewById<View>(rootView, R.id.loading_mask) ?: return@run
            missingId = R.id.loading_views
            val loadingViews = ViewBindings.findChildViewById<Group>(rootView, R.id.loading_views) ?: return@run
            missingId = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_cancel) ?: return@run
            missingId = R.id.tv_confirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_confirm) ?: return@run
            missingId = R.id.tv_error
            val tvError = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_error) ?: return@run
            missingId = R.id.tv_paste
            val tvPaste = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_paste) ?: return@run
            missingId = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title) ?: return@run
            // The cast requires the layout root to be a ConstraintLayout.
            binding = DialogRedeemBinding(
                rootView as ConstraintLayout,
                clContainer, editText, ivLoading, loadingMask, loadingViews, tvCancel, tvConfirm, tvError, tvPaste
            )

            // The loading mask takes a click listener of its own, so taps on it are handled there
            // while it is shown.
            loadingMask.setOnClickListener(ClassInitClickListener(3))
            ya.d(binding.tvCancel, RedeemDialogNavigateUpClick(this))
            ya.d(binding.tvConfirm, RedeemConfirmClick(this))
            ya.d(binding.editText, RedeemInputFocusAction(this))
            binding.editText.setOnLongClickListener(ItemLongClickListener(this, 1))
            // 监听输入框内容变化
            binding.editText.addTextChangedListener(SwitchingTextWatcher(this, 0))
            // 设置输入框
            binding.editText.setPadding((a_2.r(25) * ScreenUtils.getWidthScale()).toInt(), 0, 0, 0)
            // The AllCaps filter is appended to the existing filters, not set in place of them, so
            // filters declared in the layout still apply and typed letters become upper case.
            binding.editText.filters = binding.editText.filters.toMutableList().apply {
                add(InputFilter.AllCaps())
            }.toTypedArray()

            // The cast relies on tvError's parent being a ConstraintLayout. The left and right
            // margins get the same scaled value, so the error text stays centred.
            binding.tvError.layoutParams =
                binding.tvError.layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).apply {
                        leftMargin = (a_2.r(35) * ScreenUtils.getWidthScale()).toInt()
                        rightMargin = (a_2.r(35) * ScreenUtils.getWidthScale()).toInt()
                    }
                }

            binding.tvPaste.setOnClickListener(androidx.navigation.b(this, 13))

            // The listener is given the activity's decor view rather than this dialog's root,
            // together with a callback that holds this dialog.
            KeyboardLayoutListener(
                requireActivity().window.decorView,
                RedeemDialogListener(this)
            )

            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * 根据错误码修改弹框提示
     */
    fun showErrorByCode(code: Int) {
        // Made visible before the code is checked, so a code with no branch shows tvError with
        // whatever text it already had.
        binding.tvError.visibility = View.VISIBLE
        // Negative codes choose a message: -1 empty input, -2 network failure, -310 code not
        // matched, -311 code already used.
        when (code) {
            -1 -> {
                binding.tvError.setText(R.string.dialog_redeem_empty)
            }

            -2 -> {
                binding.tvError.setText(R.string.dialog_redeem_network_failed)
            }

            -310 -> {
                binding.tvError.setText(R.string.dialog_redeem_not_match)
            }

            -311 -> {
                binding.tvError.setText(R.string.dialog_redeem_code_used)
            }

            // 0 means the redemption succeeded; tvError is still visible at this point.
            0 -> {
                EventLogger.logEvent("设置页_兑换码_成功")

                // Moves to the success dialog through the navigation action that leads out of this
                // dialog.
                findNavController().navigateById(R.id.action_redeemDialog_to_redeemSuccessDialog)
            }
        }

        // Runs after every branch, including success after navigating, with tvError and 12.
        t0_2.c(binding.tvError, 12)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
