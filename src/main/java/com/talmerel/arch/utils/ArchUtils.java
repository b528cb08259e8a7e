/*
 * Stores the class name of a GFragment subclass in the default MMKV store and later loads that
 * class back by name. Reading before anything was saved, or when the stored name no longer
 * resolves, throws a RuntimeException instead of returning null.
 */
package com.talmerel.arch.utils;

import com.talmerel.arch.fragment.GFragment;
import com.tencent.mmkv.MMKV;

public class ArchUtils {
  private static final String LAST_FRAGMENT_FINISH = "LAST_FRAGMENT_FINISH";

  /**
   * 保存 last fragment 的类名
   */
  public static void setLastFragmentFinish(Class<? extends GFragment<?, ?>> clazz) {
    MMKV.defaultMMKV().encode(LAST_FRAGMENT_FINISH, clazz.getName());
  }

  /**
   * 获取 last fragment 的类
   */
  public static Class<?> getLastFragmentFinish() {
    String className = MMKV.defaultMMKV().decodeString(LAST_FRAGMENT_FINISH);
    try {
      // With nothing stored, the name is null and forName fails; that exception is also caught
      // below.
      return Class.forName(className);
    } catch (Exception e) {
      throw new RuntimeException("没有定义 last fragment");
    }
  }
}
