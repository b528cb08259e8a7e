package com.talmerel.home.fragment.device.camera.detail;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.enums.camera.CameraPropertiesEnum;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.ui.form.FormSwitchButton;
import com.dalbezo.arch.ui.form.FormTextView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The camera property rows of the base-setting and detection screens: a switch row sends 1 or 0; a text row offers
 * the values of its property enum.
 */
final class CameraPropertyForms {

    /**
     * Writes one property; pre is the row's previous text, which the presenter restores if the write fails.
     */
    interface Setter {
        void set(String property, Integer value, String pre);
    }

    private CameraPropertyForms() {
    }

    /**
     * Wires every row the screen's presenter has for a camera property.
     */
    static void bind(Context context, Function<String, View> formOf, Setter setter) {
        // Every property constant is tried. A null or any other view type from formOf fails both
        // instanceof checks and gets no listener.
        for (CameraPropertiesEnum value : CameraPropertiesEnum.values()) {
            // The constant name is the lookup key, the property sent, and the stem of the option
            // enum's class name. Renaming a constant changes all three.
            String property = value.name();
            View form = formOf.apply(property);
            if (form instanceof FormSwitchButton) {
                ((FormSwitchButton) form).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // A switch has no previous text, so pre is null.
                        setter.set(property, isChecked ? 1 : 0, null);
                    }
                });
            } else if (form instanceof FormTextView) {
                form.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        showOptions(context, property, (FormTextView) form, setter);
                    }
                });
            }
        }
    }

    /**
     * Lists the values of the enum named property + "Enum"; a pick shows the new text first and
     * the presenter restores the previous text if the write fails.
     */
    private static void showOptions(Context context, String property, FormTextView form, Setter setter) {
        try {
            // A property X loads com.talmerel.home.enums.camera.XEnum. A class that is not an enum
            // gives null constants, and the loop below then throws into the catch.
            Object[] constants = Class.forName("com.talmerel.home.enums.camera." + property + "Enum").getEnumConstants();
            List<String> options = new ArrayList<>();
            List<Integer> keys = new ArrayList<>();
            for (Object o : constants) {
                // getDeclaredMethod looks only at the constant's own class. A constant with its
                // own body is an anonymous subclass, and the lookup fails for it. getValue must
                // return a String and getKey an Integer, or the casts throw.
                Method getValue = o.getClass().getDeclaredMethod("getValue");
                Method getKey = o.getClass().getDeclaredMethod("getKey");
                options.add((String) getValue.invoke(o));
                keys.add((Integer) getKey.invoke(o));
            }
            BottomListDialog dialog = new BottomListDialog(context);
            dialog.setContent("", options);
            dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                @Override
                public void onClick(int position, String item) {
                    // Read before setContent, or pre would hold the new pick.
                    String pre = form.getContent();
                    form.setContent(item);
                    setter.set(property, keys.get(position), pre);
                }
            });
            dialog.show();
        } catch (Exception e) {
            LogUtils.dTag(CameraPropertyForms.class.getSimpleName(), e.getMessage());
        }
    }
}
