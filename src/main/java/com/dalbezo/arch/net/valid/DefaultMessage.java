/*
 * Builds the fallback error texts used when an annotation has neither a stringId nor a message.
 */
package com.dalbezo.arch.net.valid;

public class DefaultMessage {
    public static String notEmpty(String string) {
        return "" + string + "不能为空";
    }

    /**
     * For example, length(2, 8, "name") returns "name的长须需在2-8之间".
     */
    public static String length(int min, int max, String string) {
        return "" + string + "的长须需在" + min + "-" + max + "之间";
    }

    public static String email() {
        return "邮箱格式不正确";
    }

    public static String mobile() {
        return "请输入正确的手机号码";
    }
}
