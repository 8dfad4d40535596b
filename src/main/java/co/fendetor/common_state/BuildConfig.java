package co.fendetor.common_state;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "co.fendetor.common_state";
  public static final String BUILD_TYPE = "third";
  public static final boolean STATE_LOGGING_ENABLED = false;
}
