/*
 * Wraps a QMUI list bottom sheet builder, holding the item titles and the last clicked position.
 * init must be called first: it configures the builder and registers a click handler. That handler
 * dismisses the sheet, stores the position and forwards it with the item tag to the listener. show
 * marks checkedPosition and builds a new sheet when none exists or the last one is hidden; it does
 * nothing while a sheet is showing.
 */
package com.talmerel.arch.view.dialog;

import android.content.Context;

import androidx.annotation.StringRes;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

public class BottomSheetListDialog {
    QMUIBottomSheet.BottomListSheetBuilder builder;
    private QMUIBottomSheet bottomSheet;

    private List<String> titleList;

    private OnItemClickListener onItemClickListener;

    /**
     * Starts at 0, so the first item is marked on the first show, before any click.
     */
    private int checkedPosition = 0;


    public void init(Context context, CharSequence title) {
        init(context, title, null);
    }

    public void init(Context context, @StringRes int resid) {
        init(context, context.getString(resid));
    }

    public void init(Context context, @StringRes int resid, List<String> titleList) {
        init(context, context.getString(resid), titleList);
    }

    /**
     * Each call creates a fresh builder, so items added to an earlier builder do not carry over.
     */
    public void init(Context context, CharSequence title, List<String> titleList) {
        builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        // 背景色跟随皮肤变化
        builder.setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .setTitle(title)
                .setAddCancelBtn(false)
                .setAllowDrag(true)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    checkedPosition = position;
                    onItemClickListener.onClick(checkedPosition, tag);
                });
        // 添加新的Item
        if (titleList != null) {
            setItems(titleList);
        }
    }

    public void setItems(List<String> items) {
        // 添加新的Item
        this.titleList = items;
        // Without a builder the list is only stored for getItemName. Items are appended, so
        // calling setItems twice puts both lists in the builder, while titleList keeps only the
        // latest.
        if (this.builder != null) {
            for (String name : this.titleList) {
                builder.addItem(name);
            }
        }
    }

    public void deleteItems() {
        //清空Items
        Class<?> cls = builder.getClass();
        try {
            Field field = cls.getDeclaredField("mItems");
            field.setAccessible(true);
            List<?> value = (List<?>) field.get(builder);
            Objects.requireNonNull(value).clear();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public void show() {
        // 设置选中
        this.builder.setCheckedIndex(checkedPosition);
        if (this.bottomSheet == null) {
            this.bottomSheet = this.builder.build();
            this.bottomSheet.show();
        } else {
            // 当前不是显示状态
            if (!this.bottomSheet.isShowing()) {
                // A hidden sheet is replaced by a fresh build rather than re-shown, so item
                // changes since the last show take effect.
                this.bottomSheet = this.builder.build();
                this.bottomSheet.show();
            }
        }

    }

    /**
     * 获取string类型名称
     */
    public String getItemName(int index) {
        return this.titleList.get(index);
    }

    /**
     * 获取选择的ItemPosition
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int index, String name);
    }
}
