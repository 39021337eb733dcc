package com.tordatia.baselibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.tordatia.baselibrary";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "http://api.example";
}
