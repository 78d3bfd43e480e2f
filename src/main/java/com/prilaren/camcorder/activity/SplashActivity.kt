package com.prilaren.camcorder.activity

import android.os.Bundle
import com.prilaren.camcorder.databinding.ActivitySplashBinding

/**
 * Launcher screen: the splash image starts hidden and fades in (SplashRunnable kind 0); when the
 * fade ends, ShareAnimatorListener posts SplashRunnable kind 1, which opens CameraActivity and
 * finishes this one.
 */
class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.splashImage.alpha = 0f
        // Posted so the fade starts once the image has been laid out.
        binding.splashImage.post(SplashRunnable(this, 0))
    }

    /** True once the splash is finishing or destroyed; the posted steps then do nothing. */
    fun isPageClosed(): Boolean = isDestroyedOrFinishing()
}
