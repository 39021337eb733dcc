package com.tordatia.baselibrary;

/**
 * The build's settings: where the app's server, the MQTT broker, the object storage and the
 * camera cloud's open API are. All point at this machine (the stubs/ replacements); change them here.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.tordatia.baselibrary";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "http://127.0.0.1:18089";
  public static final String MQTT_URL = "tcp://127.0.0.1:18830";
  public static final String OSS_ENDPOINT = "http://127.0.0.1:18089/oss";
  public static final String OPEN_API_URL = "http://127.0.0.1:18089";
}
