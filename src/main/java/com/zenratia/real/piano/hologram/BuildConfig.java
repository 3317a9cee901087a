package com.zenratia.real.piano.hologram;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
