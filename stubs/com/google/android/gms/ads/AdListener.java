// Stand-in for the ad SDK's AdListener (no registry serves the SDK here): the one callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}
}
