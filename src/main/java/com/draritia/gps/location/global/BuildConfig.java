package com.draritia.gps.location.global;

public final class BuildConfig {
  /** Remote config's minimum fetch interval, in seconds. */
  public static final long Minimum_Fetch = 3600L;
}
