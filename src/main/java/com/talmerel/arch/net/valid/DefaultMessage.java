/*
 * Builds the fallback validation messages used when an annotation gives neither a message nor a
 * resource id; the empty and length messages include the field name, and the length message also
 * includes its bounds.
 */
package com.talmerel.arch.net.valid;

/**
 * 默认消息
 */
public class DefaultMessage {

  public static String notEmpty(String name) {
    return name + "不能为空";
  }

  public static String length(int min, int max, String name) {
    return name + "的长须需在" + min + "-" + max + "之间";
  }

  public static String email() {
    return "邮箱格式不正确";
  }

  public static String mobile() {
    return "请输入正确的手机号码";
  }

}
