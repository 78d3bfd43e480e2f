/*
 * Base activity that forces fullscreen, keeps the font scale at 1, and shows items from its
 * ToastVM channel as slide toasts for as long as its lifecycleScope lives. q4_2.s is called on
 * create, on resume and when the window gains focus. The companion's showToast builds a ToastItem
 * from a bit mask and queues it without suspending.
 */
package com.prilaren.camcorder.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.camcorder.view.toast.ToastItem
import com.prilaren.camcorder.view.toast.ToastVM
import kotlinx.coroutines.launch

open class BaseActivity : AppCompatActivity() {

    val toastViewModel: ToastVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        q4_2.s(this)

        q4_2.s(this)

        lifecycleScope.launch {
            for (item in toastViewModel.toastChannel) {
                ToastUtil.showSlideToast(window.decorView, item.content, item.duration)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        q4_2.s(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            q4_2.s(this)
        }
    }

    /**
     * Sets fontScale back to 1.0 whenever it differs, so layouts ignore the user's system font
     * size setting. It is final, so subclasses cannot change this.
     */
    final override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    fun isDestroyedOrFinishing(): Boolean {
        return isFinishing || isDestroyed
    }

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * Bit 2 sets the background to -1, and bit 4 sets the text colour to -1; without them each
         * is 0. Bit 8 replaces the given delay with 1500 ms. For example, mask 10 gives background
         * -1, text 0 and a delay of 1500 ms.
         */
        fun showToast(
            activity: BaseActivity,
            content: String,
            delay: Int,
            defaultMask: Int // bits 2, 4 and 8 select the default colours and delay
        ) {
            val backgroundColor =
                if (defaultMask and 2 != 0) -1 else 0
            val textColor =
                if (defaultMask and 4 == 0) 0 else -1
            val dismissDelay =
                if (defaultMask and 8 != 0) 1500 else delay
            val toastItem = ToastItem(content, backgroundColor, textColor, dismissDelay)
            // trySend does not suspend, so when the channel cannot take the item the toast is
            // dropped.
            activity.toastViewModel.toastChannel.trySend(toastItem)
        }

    }
}
