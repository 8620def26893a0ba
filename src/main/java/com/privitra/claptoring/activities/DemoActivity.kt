package com.privitra.claptoring.activities

import android.os.Bundle
import app.ui.binding.LottieLayoutBinding

/** Shown instead of the home screen when the app starts offline after its status changed. */
class DemoActivity : BaseActivity<LottieLayoutBinding>(LottieLayoutBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must follow super.onCreate, which creates the binding.
        binding.lottieView.playAnimation()
    }
}
