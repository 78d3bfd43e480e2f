package com.prilaren.camcorder.preview

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

// 返回键：导航返回上一页
internal fun BaseRecordToUnlockFragment.handleBackNavigation(): OnBackPressedCallback.() -> Unit = {
    findNavController().navigateUp()
}
