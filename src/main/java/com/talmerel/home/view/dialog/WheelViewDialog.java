/*
 * Generic bottom sheet that shows a wheel picker of items of type T with an optional title. The
 * caller supplies the items, the starting position and a listener through the public constructor.
 * initView fills the wheel and wires the exit and confirm buttons, and confirm passes the wheel's
 * current item to the listener before closing.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import com.talmerel.home.databinding.DialogWheelBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;

@DialogBinder(viewBinding = DialogWheelBinding.class)
public class WheelViewDialog<T> extends BottomSheetDialog<DialogWheelBinding> {
    private ArrayList<T> mDataList = new ArrayList<>();
    private int mPosition = 2;
    private String mStrTitle;
    private onConfirmListener mConfirmListener;

    private WheelViewDialog(Context context) {
        super(context);
    }

    public WheelViewDialog(Context context, String strTitle, ArrayList<T> dataList, int position, onConfirmListener<T> confirmListener) {
        super(context);
        mDataList = dataList;
        mStrTitle = strTitle;
        mConfirmListener = confirmListener;
        mPosition = position;
    }

    /**
     * Needs the binding to exist; it moves the wheel without changing mPosition.
     */
    public void setWheelViewPosition(int index) {
        getBinder().wheelview.setDefaultPosition(index);
    }

    @Override
    protected void initView() {
        if (mStrTitle != null) {
            getBinder().tvTitle.setText(mStrTitle);
        }
        // With an empty list the wheel gets no data, and mPosition is not applied.
        if (!mDataList.isEmpty()) {
            getBinder().wheelview.setData(mDataList);
            getBinder().wheelview.setDefaultPosition(mPosition);
        }

        getBinder().ivDialogExit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });

        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The wheel returns its item untyped and the cast is unchecked, so it relies on
                // the wheel holding only the T items passed in. The listener is called without a
                // null check, so one must be supplied.
                T t = (T) getBinder().wheelview.getCurrentItem();
                mConfirmListener.onConfirm(t);
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    public interface onConfirmListener<T> {
        void onConfirm(T t);
    }
}
