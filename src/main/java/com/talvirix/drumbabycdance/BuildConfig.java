package com.talvirix.drumbabycdance;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
