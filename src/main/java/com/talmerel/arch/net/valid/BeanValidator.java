/*
 * Validates an object by reflection: only classes carrying the Valid annotation are inspected, and
 * their declared fields are visited in ascending order taken from FieldOrder. Each non-null field
 * value is validated recursively, list elements one by one, before the field's own constraint
 * annotations are checked. Each of NotEmpty, Length, Email and Mobile takes its message from a
 * string resource id, the annotation's message or a DefaultMessage fallback, and passes the value
 * to its matching validator, which throws ValidException; the first failure stops the whole walk.
 */
package com.talmerel.arch.net.valid;

import android.text.TextUtils;

import com.dalbezo.arch.net.valid.constraints.Email;
import com.dalbezo.arch.net.valid.constraints.Length;
import com.dalbezo.arch.net.valid.constraints.Mobile;
import com.dalbezo.arch.net.valid.constraints.NotEmpty;
import com.dalbezo.arch.net.valid.Valid;
import com.talmerel.arch.net.valid.validator.EmailValidator;
import com.talmerel.arch.net.valid.validator.LengthValidator;
import com.talmerel.arch.net.valid.validator.MobileValidator;
import com.talmerel.arch.net.valid.validator.NotEmptyValidator;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * 验证器
 */
public class BeanValidator {

  /**
   * The holder class is initialized on the first call, so the single instance is created lazily
   * and the JVM's class initialization makes that creation thread-safe.
   */
  public static BeanValidator getInstance() {
    return BeanValidator.InstanceHolder.instance;
  }

  private static final class InstanceHolder {
    static final BeanValidator instance = new BeanValidator();
  }



  /**
   * 获取对象上字段的值
   */
  private Object getValue(Object object, Field field) {
    try {
      // setAccessible lets private fields be read; if access is still refused the value is treated
      // as null, which NotEmpty and Length then reject.
      field.setAccessible(true);
      return field.get(object);
    } catch (IllegalAccessException e) {
      return null;
    }
  }

  /**
   * A non-empty resource id takes priority over the annotation's message and is resolved by name
   * to a string resource; if either path yields an empty string, the caller falls back to
   * DefaultMessage.
   */
  private String getMessage(String defaultMessage, String id) {
    if (!TextUtils.isEmpty(id)) {
      return StringUtils.getString(ResourceUtils.getStringIdByName(id));
    }

    return defaultMessage;
  }

  public void valid(Object object) {
    // The object must not be null, since getClass would throw.
    Class objectClass = object.getClass();

    // 只处理 Valid 的 bean
    Valid valid = (Valid)objectClass.getAnnotation(Valid.class);
    if (valid == null) {
      return;
    }

    // getDeclaredFields returns only fields declared by this class, so fields inherited from a
    // superclass are neither ordered nor validated.
    Field[] fields = objectClass.getDeclaredFields();
    if (fields.length == 0) {
      return;
    }

    int length = fields.length;
    FieldOrder[] fieldOrders = new FieldOrder[length];
    for (int i = 0; i < fields.length; i++) {
      fieldOrders[i] = new FieldOrder(fields[i]);
    }

    // 按顺序排序
    Arrays.sort(fieldOrders, (o1, o2) -> {
      Integer o1Order = o1.getOrder();
      Integer o2Order = o2.getOrder();
      int o1IntOrder = o1Order == null ? 0 : o1Order.intValue();
      int o2IntOrder = o2Order == null ? 0 : o2Order.intValue();
      return o1IntOrder - o2IntOrder;
    });

    for (int i = 0; i < length; i++) {
      Field field = fieldOrders[i].getField();
      Object value = getValue(object, field);

      // Nested values go through the same walk, so their checks run before this field's own
      // annotations; strings and other classes without Valid return at once.
      if (value != null) {
        // 验证字段
        if (value instanceof List) {
          List fieldList = (List) value;

          for (Object item : fieldList) {
            valid(item);
          }
        } else {
          // 验证内部字段
          valid(value);
        }
      }

      // 获取字段上的注解
      Annotation[] annotations = field.getDeclaredAnnotations();

      // 处理注解
      for (Annotation annotation : annotations) {
        // 判空
        if (annotation instanceof NotEmpty) {
          NotEmpty notEmpty =(NotEmpty) annotation;
          String message = getMessage(notEmpty.message(), notEmpty.stringId());
          if (TextUtils.isEmpty(message)) {
            message = DefaultMessage.notEmpty(field.getName());
          }

          NotEmptyValidator.valid(value, message);
        } else if (annotation instanceof Length) {
          Length length1 = (Length) annotation;
          String message = getMessage(length1.message(), length1.stringId());
          if (TextUtils.isEmpty(message)) {
            // For example, min 6, max 20 on a field named password yields "password的长须需在6-20之间".
            message = DefaultMessage.length(length1.min(), length1.max(), field.getName());
          }

          // 验证长度
          LengthValidator.valid(length1.min(), length1.max(), value, message);
        } else if (annotation instanceof Email) {
          // 处理邮箱验证
          Email email = (Email) annotation;
          String message = getMessage(email.message(), email.stringId());
          if (TextUtils.isEmpty(message)) {
            message = DefaultMessage.email();
          }

          EmailValidator.valid(value, message);
        } else if (annotation instanceof Mobile) {
          Mobile mobile = (Mobile) annotation;
          String message = getMessage(mobile.message(), mobile.stringId());
          if (TextUtils.isEmpty(message)) {
            message = DefaultMessage.mobile();
          }

          MobileValidator.valid(value, message);
        }
      }
    }

  }
}
