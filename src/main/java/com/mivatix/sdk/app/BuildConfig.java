package com.mivatix.sdk.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mivatix.sdk.app";
  public static final String BUILD_TYPE = "release";
  public static final int XS_VERSION_CODE = 3;
  public static final String XS_VERSION_NAME = "v1.0.1";
}
