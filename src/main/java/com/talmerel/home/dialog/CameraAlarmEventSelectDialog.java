/*
 * Expanding selector for camera alarm events that has two panels, event type and time.
 * show(anchor, type) runs the parent's indicator animation and anchor styling, then makes one
 * panel visible. Tapping an event label calls autoHeight, resets all four labels to the default
 * colour, highlights the tapped one and reports its code. The labels tvAllNotices, tvMoveDetect,
 * tvVoiceDetect and tvPeopleDetect send 0, 1, 10 and 3.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCameraAlarmEventSelectBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogCameraAlarmEventSelectBinding.class)
public class CameraAlarmEventSelectDialog extends BtbutlerExpandingSelectorDialog<DialogCameraAlarmEventSelectBinding> {

    /**
     * While null, a tap only changes label colours.
     */
    private OnSelectTypeListener onSelectTypeListener;

    public void setOnSelectTypeListener(OnSelectTypeListener onSelectTypeListener) {
        this.onSelectTypeListener = onSelectTypeListener;
    }

    public CameraAlarmEventSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View getIndicator() {
        // The parent's show slides this view under the anchor and sets its width.
        return getBinder().indicator;
    }

    @Override
    protected void initView() {
        getBinder().layoutEventType.tvAllNotices.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Every label handler keeps the same order: autoHeight, reset every colour, then
                // highlight. After any tap exactly one label shows the main colour.
                autoHeight();
                restoreTextColor();
                getBinder().layoutEventType.tvAllNotices.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                if (null != onSelectTypeListener) {
                    onSelectTypeListener.onSelectType(0);
                }
            }
        });
        getBinder().layoutEventType.tvMoveDetect.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                autoHeight();
                restoreTextColor();
                getBinder().layoutEventType.tvMoveDetect.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                if (null != onSelectTypeListener) {
                    onSelectTypeListener.onSelectType(1);
                }
            }
        });
        getBinder().layoutEventType.tvVoiceDetect.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                autoHeight();
                restoreTextColor();
                getBinder().layoutEventType.tvVoiceDetect.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                if (null != onSelectTypeListener) {
                    // Codes are not sequential: this label sends 10, not 2, so receivers must
                    // match the exact values.
                    onSelectTypeListener.onSelectType(10);
                }
            }
        });
        getBinder().layoutEventType.tvPeopleDetect.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                autoHeight();
                restoreTextColor();
                getBinder().layoutEventType.tvPeopleDetect.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                if (null != onSelectTypeListener) {
                    onSelectTypeListener.onSelectType(3);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Puts all four labels back to first_black so the following highlight is the only coloured
     * one.
     */
    private void restoreTextColor() {
        getBinder().layoutEventType.tvMoveDetect.setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
        getBinder().layoutEventType.tvPeopleDetect.setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
        getBinder().layoutEventType.tvVoiceDetect.setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
        getBinder().layoutEventType.tvAllNotices.setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
    }

    public void show(View anchor, ShowType showType) {
        // The parent show runs first so the indicator and anchor state update before the panel
        // switch.
        super.show(anchor);
        showUI(showType);
    }

    private void showUI(ShowType showType) {
        // A null showType makes this switch throw NullPointerException.
        switch (showType) {
            case EVENT:
                getBinder().layoutEventType.getRoot().setVisibility(View.VISIBLE);
                getBinder().layoutTime.getRoot().setVisibility(View.GONE);
                break;
            // As the last case, TIME needs no break. Nothing in this class attaches listeners to
            // the time panel.
            case TIME:
                getBinder().layoutEventType.getRoot().setVisibility(View.GONE);
                getBinder().layoutTime.getRoot().setVisibility(View.VISIBLE);

        }
    }

    public interface OnSelectTypeListener {
        /**
         * Receives one of the codes 0, 1, 10 or 3 sent by the event labels.
         */
        void onSelectType(Integer type);
    }

    /**
     * EVENT shows the event-type panel and TIME the time panel; the other panel is set to GONE.
     */
    public enum ShowType {
        EVENT,
        TIME
    }

}
