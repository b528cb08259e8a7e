/*
 * Wraps a field and lazily works out its sort position from an "order" method on its annotations,
 * keeping the result in the order field so the lookup runs once. When no value is found, or the
 * lookup fails, the order is 999, which places the field after those with smaller orders.
 */
package com.talmerel.arch.net.valid;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 字段排序
 *
 * 原理：使用反射获取注解上的 order 值
 */
public class FieldOrder {
  private Integer order;
  private final Field field;

  public FieldOrder(Field field) {
    this.field = field;
  }

  public Integer getOrder() {
    // A cached order is returned at once, so repeated comparisons during sorting do not repeat the
    // reflection.
    if (order != null) {
      return order;
    }

    if (field == null) {
      return 999;
    }

    Annotation[] annotations = field.getAnnotations();

    // 循环查找排序注解
    for (Annotation annotation : annotations) {
      try {
        // 通过反射获取 orderValue 的值
        Method orderMethod = annotation.getClass().getDeclaredMethod("order");
        orderMethod.setAccessible(true);

        Object orderValue = orderMethod.invoke(annotation);
        if (orderValue != null) {
          // 获取值，退出循环
          order = (Integer) orderValue;
          return order;
        }
      } catch (Exception ex) {
        // 如果 orderValue 不存在，不影响正常逻辑
        order = 999;
        // Any failure, including an annotation without an order method, ends the search at once
        // with 999.
        return order;
      }
    }

    order = 999;
    return order;
  }

  public Field getField() {
    return field;
  }

}
