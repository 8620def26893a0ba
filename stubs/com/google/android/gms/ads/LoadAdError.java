/*
 * Stand-in for the ad service's LoadAdError: the reason an ad did not load.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
  /** The ad service's code for a request that was answered without an ad. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private final int code;
  private final String message;

  public LoadAdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
