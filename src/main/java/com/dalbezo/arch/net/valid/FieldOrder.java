/*
 * Wraps a field and works out its sort position lazily from an order member on its annotations,
 * caching the result in order.
 */
package com.dalbezo.arch.net.valid;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FieldOrder {
    private final Field field;
    private Integer order;

    public FieldOrder(Field field) {
        this.field = field;
    }

    public Field getField() {
        return field;
    }

    /**
     * Probes the first annotation reflectively and uses its order value. An annotation with no
     * order member throws, which sets 999 at once. A field with no annotations also gets 999, so
     * it sorts after any field with an explicit order.
     */
    public Integer getOrder() {
        if (order != null) {
            return order;
        }
        if (field == null) {
            return 999;
        }
        Annotation[] annotations = field.getAnnotations();
        int i = 0;
        for (Annotation an : annotations) {
            try {
                Method method = an.getClass().getDeclaredMethod("order");
                method.setAccessible(true);
                Object obj = method.invoke(an);
                if (obj != null) {
                    order = (Integer) obj;
                    break;
                }
            } catch (Exception e) {
                order = 999;
                return order;
            }
            ++i;
        }
        if (i >= annotations.length || order == null) {
            order = 999;
        }
        return order;
    }

}
