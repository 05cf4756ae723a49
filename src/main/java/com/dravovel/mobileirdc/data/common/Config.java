package com.dravovel.mobileirdc.data.common;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;

/** The signed-in user's token and the app's folders. */
public class Config {
    /** Where the app writes its log files (*.txt), zipped and uploaded from the About page. */
    public static final String APP_LOG_PATH = PathUtils.getInternalAppFilesPath() + "/log/";

    private static final String TOKEN_KEY = "token";

    public static String getToken() {
        return SPStaticUtils.getString(TOKEN_KEY, "");
    }

    public static void setToken(String token) {
        SPStaticUtils.put(TOKEN_KEY, token);
    }

    /** The folder of saved custom keyboard layouts; it ends with a separator. */
    public static String getCustomKeyboardPath() {
        return PathUtils.getInternalAppFilesPath() + "/keyboard/";
    }
}
