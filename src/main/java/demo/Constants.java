package demo;

/**
 * The app's settings: versionCode, which HttpModel sends and the manifest gives, and the values
 * that AgreeActivity takes from the config server's answer.
 */
public class Constants {
    public static int versionCode = 1;

    public static String closeAdStatus;
    public static String showNativeInsertNum;
    public static String showInsertNum;
    public static String showQlRewardNum;
    public static String updateBannerTime;
    public static String showBannerClickArea;
    public static String clickTemplate;
    public static String showNativeInsertClickArea;
    public static String showNativeAnimBtnNum;
    public static String showNativeFalseCloseBtn;
    public static String isSkipAgree;
    public static String isSkipLogin;
}
