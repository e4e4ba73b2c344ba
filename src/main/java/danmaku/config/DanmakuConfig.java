/*
 * Release build metadata with DEBUG false; each field is a compile-time constant copied into any
 * code that reads it.
 */
package danmaku.config;

public final class DanmakuConfig {
  public static final String LIBRARY_PACKAGE_NAME = "master.flame.danmaku";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 5003;

  public static final String VERSION_NAME = "0.5.3";

  public static final boolean DEBUG = false;
}
