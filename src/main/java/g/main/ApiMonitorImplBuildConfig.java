/*
 * Build constants for the api monitor impl module, giving its release build type, i18n flavor,
 * application id and version values.
 */
package g.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ApiMonitorImplBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bytedance.ttgame.module.api.monitor.impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "i18n";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.6.0-alpha90";
}
