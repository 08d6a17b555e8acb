package info.garbetia.screenstream;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "info.garbetia.screenstream";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "firebase";
  public static final int VERSION_CODE = 30806;
  public static final String VERSION_NAME = "3.8.6";
}
