/*
 * Small helpers that screens call to change visibility, pad for the navigation bar, close with a
 * fade, and handle ads. The ad helpers pass straight through to AdUtils. isAdsAllowed combines
 * AdUtils' initialised flag with the remove-ads preference.
 */
package ui.dialog

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.common.module.storage.AppPref

object ActivityUtils {
    /** Ads are shown once the ads service has initialised, unless the user bought them away. */
    @JvmStatic
    fun isAdsAllowed(): Boolean = AdUtils.isInitialized &&
        !AppPref.getInstance().sharedPreferences.getBoolean(AppPref.REMOVE_ADS_KEY, false)

    fun showView(activity: Activity, view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the view also gives up its space in the layout.
     */
    fun hideView(activity: Activity, view: View) {
        view.visibility = View.GONE
    }

    /** Keeps the screen's content above the navigation bar. */
    fun applyWindowInsets(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Left, top and right padding are set to zero, replacing any the content view had;
            // only the bottom padding follows the navigation bar.
            view.setPadding(0, 0, 0, bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    fun finishWithTransition(activity: Activity) {
        activity.finish()
        // This runs right after finish so the fades replace the default closing animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun preloadAd(activity: Activity) {
        // AdUtils.loadAds returns without loading when isAdsAllowed is false.
        AdUtils.loadAds(activity)
    }

    fun releaseAd(activity: Activity) {
        AdUtils.releaseAd()
    }
}
