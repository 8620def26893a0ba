/*
 * Stand-in for the ad service's MobileAds: the ad service is not here, so initialising completes at
 * once, on the main thread, and every later load answers "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
  public interface OnInitializationCompleteListener {
    /**
     * Unlike the real listener, it gets no status.
     */
    void onInitializationComplete();
  }

  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
  }
}
