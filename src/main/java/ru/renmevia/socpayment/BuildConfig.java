package ru.renmevia.socpayment;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "ru.renmevia.socpayment.debugupos";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "debugUpos";

  public static final int VERSION_CODE = 40;

  public static final String VERSION_NAME = "1_30";

  public static final String DEFAULT_SALT = "YOUR_DEFAULT_SALT";

  public static final String EXPIRATION_DATE = "2023-01";

  public static final String HASH_PAN = "YOUR_HASH_PAN";

  public static final String MARS_GROUP_KERNEL = "0.1";

  public static final String PAN = "YOUR_PAN";

  public static final Long CANCELLATION_SERVICE_TIMEOUT_MINUTS = 1L;
}
