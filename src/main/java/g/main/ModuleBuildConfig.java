/*
 * Build constants for the module package, giving its release build type, i18n flavor, application
 * id and version values. It also adds app id, app key, branch, base URL and commit fields. APP_ID
 * holds the same number as GameSdkConfig.OVERSEA_AID.
 */
package g.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ModuleBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.module";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.6.0-alpha90";
  public static final String APP_ID = "1782";
  public static final String APP_KEY = "XXXX";
  public static final String BRANCH = "HEAD";
  public static final String BASE_URL = "https://bsdk.example/";
  public static final String COMMIT = "ee2c6f234";
}
