package qosi.fr.usingqosiframework;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.agence3pp.fcc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fccRelease";
  public static final int VERSION_CODE = 121;
  public static final String VERSION_NAME = "5.0.19";
  public static final long CLOUD_PROJECT_NUMBER = 480385031389L;
}
