package com.zennedor.library.utils;

/** Text masking helpers. */
public class RegexUtils {

    /** "13812345678" becomes "138****5678"; anything but 11 digits is returned unchanged. */
    public static String shieldTel(String tel) {
        if (tel == null || !tel.matches("\\d{11}")) return tel;
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
