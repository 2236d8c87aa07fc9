package com.lannetro.soundscape;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.lannetro.soundscape.common";
  public static final String APPLICATION_ID = "com.lannetro.soundscape";
  public static final String BUILD_TYPE = "release";
  public static final String NET_TYPE = "https";
  public static final int VERSION_CODE = 1402;
  public static final String VERSION_NAME = "1.4.0.2";
}
