package com.example.turntable;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.turntable";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "VV";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "v1.0.6";
}
