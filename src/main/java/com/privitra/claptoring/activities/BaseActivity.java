package com.privitra.claptoring.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.common.module.storage.AppPref;
import com.privitra.claptoring.R;

import billing.PurchaseService;
import callbacks.CompletionHost;
import kotlin.jvm.functions.Function1;
import ui.dialog.ActivityUtils;
import ui.dialog.AdUtils;

/**
 * Base of every screen: inflates its binding, starts the ads service once, and holds what the
 * screens share (runtime permissions, insets, the purchase check, the outside-screen flag).
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
  /** Set while a screen of another app that this app opened (settings, a picker) is in front. */
  private static boolean externalScreenOpen;
  /** Set when the whole app went to the background on its own. */
  private static boolean appInBackground;

  private final Function1<LayoutInflater, VB> inflate;
  protected VB binding;

  /**
   * Match this code in onRequestPermissionsResult to tell this request apart.
   */
  protected final int permissionRequestCode = 1001;
  /** The runtime permissions the app asks for at start: notifications, from Android 13 on. */
  protected final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
      ? new String[] {Manifest.permission.POST_NOTIFICATIONS} : new String[0];

  protected BaseActivity(Function1<LayoutInflater, VB> inflate) {
    this.inflate = inflate;
  }

  public static void setExternalScreenOpen(boolean open) {
    externalScreenOpen = open;
  }

  public static boolean isExternalScreenOpen() {
    return externalScreenOpen;
  }

  public static void setAppInBackground(boolean inBackground) {
    appInBackground = inBackground;
  }

  public VB getBinding() {
    return binding;
  }

  /** The screen to tell once the ads service has initialised, or null. */
  @Nullable
  public CompletionHost getActivityHost() {
    return null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding exists only after this super.onCreate returns, so subclasses must use it after
    // calling super.
    binding = inflate.invoke(getLayoutInflater());
    setContentView(binding.getRoot());
    boolean adsRemoved = AppPref.Companion.getInstance().getSharedPreferences()
        .getBoolean(AppPref.REMOVE_ADS_KEY, false);
    if (!ActivityUtils.isAdsAllowed() && !adsRemoved) {
      // The service answers on the main thread after onCreate, so the screen starts once.
      AdUtils.initialize(this, () -> {
        CompletionHost host = getActivityHost();
        // The answer can come after the screen closed; a finishing screen is not told.
        if (host != null && !isFinishing()) {
          host.onComplete();
        }
      });
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (appInBackground) {
      // The flag is cleared before showing, so a later resume does not show another interstitial.
      appInBackground = false;
      AdUtils.showInterstitialAd(this);
    }
  }

  /**
   * Every screen of another app that this one opens for a result goes through here; so does a
   * plain startActivity, with a negative request code, which is no such screen.
   */
  @Override
  public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
    // A negative code comes from plain startActivity and leaves the flag as it is.
    if (requestCode >= 0) {
      setExternalScreenOpen(true);
    }
    super.startActivityForResult(intent, requestCode, options);
  }

  public void launchActivity(Intent intent) {
    startActivity(intent);
  }

  protected void setupWindow() {
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
  }

  /** Pads the view's top by the display cutout, so a header is not drawn under it. */
  protected void displayCutOutInsets(View view) {
    ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
      Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
      // The top padding is replaced, not added to, so repeated insets passes do not stack. The
      // other sides keep their padding.
      v.setPadding(v.getPaddingLeft(), cutout.top, v.getPaddingRight(), v.getPaddingBottom());
      // The insets are returned unconsumed, so child views still receive them.
      return insets;
    });
  }

  protected void requestRuntimePermissions() {
    // Below Android 13 the list is empty and nothing is requested.
    if (permissions.length > 0) {
      ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
    }
  }

  /** Asks the store whether the ad-free purchase was made, and keeps its answer. */
  protected void openPurchaseScreen() {
    AppPref pref = AppPref.Companion.getInstance();
    pref.setValue(AppPref.REMOVE_ADS_KEY, PurchaseService.isPurchased());
    pref.setValue(AppPref.IS_PURCHASE_PENDING, PurchaseService.isPending());
  }
}
