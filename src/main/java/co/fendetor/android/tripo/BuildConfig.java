package co.fendetor.android.tripo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "co.fendetor.android.tripo";
  public static final String BUILD_TYPE = "third";
}
