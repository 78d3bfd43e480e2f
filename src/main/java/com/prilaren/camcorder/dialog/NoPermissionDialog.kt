package com.prilaren.camcorder.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.databinding.DialogNoPermissionBinding
import permission.PermissionType
import request.PermissionRequest

/**
 * Shown instead of the system prompt once a permission was refused before: cancel only dismisses,
 * the settings button opens this app's settings page (NoPermissionClickListener).
 */
class NoPermissionDialog(context: Context, permissionType: PermissionType) :
    BaseDialog(context, R.style.TransparentStateBarDialog) {

    @JvmField
    val permissionRequest: PermissionRequest? = PermissionRequest(context, permissionType)

    lateinit var binding: DialogNoPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNoPermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(NoPermissionClickListener(this, 0))
        binding.tvSetting.setOnClickListener(NoPermissionClickListener(this, 1))
    }
}
