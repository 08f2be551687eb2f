// Stand-in for the ad SDK's AdRequest (no registry serves the SDK here): a request with its builder, nothing sent.
package com.google.android.gms.ads;

public final class AdRequest {
  public static final String DEVICE_ID_EMULATOR = "emulator";

  public static final class Builder {
    public Builder addTestDevice(String deviceId) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
