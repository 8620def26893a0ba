/*
 * Stand-in for the ad service's AdRequest: the ad service is not here, so a request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
