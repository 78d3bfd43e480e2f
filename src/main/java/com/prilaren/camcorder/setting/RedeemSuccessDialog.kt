/*
 * Shows a dialog whose login row, cancel and OK controls each close it, and which reveals the
 * not-signed-in group once its view exists. The binding is set in onCreateView and read in
 * onViewCreated, so that order of calls is required.
 */
package com.prilaren.camcorder.setting

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.gms.internal.ads.ya
import com.prilaren.camcorder.databinding.DialogRedeemSuccessBinding
import com.prilaren.camcorder.purchase.ChannelRepositoryProvider
import com.prilaren.camcorder.purchase.UserVM

class RedeemSuccessDialog : BaseDialogFragment() {
    private lateinit var binding: DialogRedeemSuccessBinding
    var animator: ValueAnimator? = null
    val userVM: UserVM by activityViewModels()

    var agreementChecked = true

    val lazyState by lazy { 0 }

    val lazyAction by lazy { 10f }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned root
        // itself.
        binding = DialogRedeemSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The login row and cancel get their dismiss lambdas through ya.d, while OK uses a plain
        // click listener.
        ya.d(binding.clWxLogin) { dismiss() }
        ya.d(binding.tvCancel) { dismiss() }
        binding.tvOk.setOnClickListener { dismiss() }

        val loginGroup = binding.groupNotLogin
        // No channel login session exists (WeChat sign-in never signs in here): the not-logged-in
        // group invites the user to sign in.
        loginGroup.visibility = View.VISIBLE
    }
}
