package ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app's ads: the interstitial shown between screens, and the banner and native ad containers.
 * This build has no banner or native ad to show, so their containers are hidden.
 */
object AdUtils {
    private const val INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000"

    /**
     * This is set only from the MobileAds initialization callback.
     */
    var isInitialized = false
        private set
    private var interstitialAd: InterstitialAd? = null

    @JvmStatic
    fun initialize(context: Context, onDone: Runnable) {
        MobileAds.initialize(context) {
            isInitialized = true
            // onDone runs only once initialization has completed, from the callback.
            onDone.run()
        }
    }

    /** Loads the interstitial that showInterstitialAd shows next. */
    fun loadAds(activity: Activity) {
        // Before initialization, or after ads were removed, nothing loads and showInterstitialAd
        // shows nothing.
        if (!ActivityUtils.isAdsAllowed()) return
        InterstitialAd.load(activity, INTERSTITIAL_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The qualifier is needed because the parameter has the same name as the
                    // property.
                    this@AdUtils.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /** Shows the loaded interstitial, if any, once. */
    @JvmStatic
    fun showInterstitialAd(activity: Activity) {
        interstitialAd?.show(activity)
        // The ad is cleared after showing, so it never shows twice. Another one needs a new
        // loadAds.
        interstitialAd = null
    }

    fun releaseAd() {
        interstitialAd = null
    }

    fun showBannerAd(activity: Activity, container: ViewGroup) {
        container.visibility = View.GONE
    }

    fun showNativeAd(activity: Activity, container: ViewGroup, large: Boolean) {
        container.visibility = View.GONE
    }
}
