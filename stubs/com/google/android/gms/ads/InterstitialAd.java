// Stand-in for the ad SDK's InterstitialAd (no registry serves the SDK here): no network. Loading completes on the
// main thread after loadAd returns, then onAdLoaded runs; show only logs the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public final class InterstitialAd {
  private final Context context;
  private String adUnitId;
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    new Handler(context.getMainLooper()).post(() -> {
      loaded = true;
      if (listener != null) listener.onAdLoaded();
    });
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    Log.i("InterstitialAd", "show " + adUnitId);
  }
}
