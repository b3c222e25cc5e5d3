package com.evsavo.wordielts.util;

public class StringUtil {
    /**
     * Whether the text is a mainland mobile number: 11 digits starting with 1.
     */
    public static boolean judgePhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
