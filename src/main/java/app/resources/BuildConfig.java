package app.resources;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final boolean LOG_ENABLED = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.jaydenxiao.common";
}
