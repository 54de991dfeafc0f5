package org.welnetra.genesis;

public final class BuildConfig {
  public static final String APPLICATION_ID = "org.welnetra.genesis.walletkioskmanager";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.3.4";
}
