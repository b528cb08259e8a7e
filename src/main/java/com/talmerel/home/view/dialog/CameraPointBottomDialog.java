/*
 * Bottom sheet listing LookPoint entries through a CameraPointAdapter. initData creates the
 * adapter and wires its row and delete clicks to the OnCameraPointClickListener. initView attaches
 * the adapter to the list, so initData must run first or the list gets a null adapter. Callers
 * fill the list with setData and, after handling onDelete, remove the row with deletePoint.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.device.CameraPointAdapter;
import com.talmerel.home.databinding.DialogManagePointBinding;
import com.talmerel.home.net.entity.response.LookPoint;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@DialogBinder(viewBinding = DialogManagePointBinding.class)
public class CameraPointBottomDialog extends BottomSheetDialog<DialogManagePointBinding> {

    private CameraPointAdapter cameraPointAdapter;


    public CameraPointBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        cameraPointAdapter = new CameraPointAdapter();
        cameraPointAdapter.setOnClickListener(new BaseAdapter.OnClickListener<LookPoint>() {
            @Override
            public void onClick(int position, LookPoint data) {
                // A row tap reports the selection and then closes the sheet, whether or not a
                // listener is set.
                if (onCameraPointClickListener != null){
                    onCameraPointClickListener.onSelected(position, data);
                }
                dismiss();
            }
        });
        cameraPointAdapter.setOnDeleteClickListener(new CameraPointAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(int position, LookPoint data) {
                // Delete only notifies: the row stays in the list and the sheet stays open until
                // deletePoint is called.
                if (onCameraPointClickListener != null){
                    onCameraPointClickListener.onDelete(position, data);
                }
            }
        });
    }

    @Override
    public void initView() {
        getBinder().rvPoint.setAdapter(cameraPointAdapter);
        getBinder().rvPoint.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().ivClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    public interface OnCameraPointClickListener {
        void onSelected(int position, LookPoint data);

        void onDelete(int position, LookPoint data);
    }

    @Override
    public void initListener() {

    }

    /**
     * Uses the adapter made in initData, so it must not be called before initData has run.
     */
    public void setData(List<LookPoint> data) {
        cameraPointAdapter.setDataList(data);
    }

    private OnCameraPointClickListener onCameraPointClickListener;

    public void setOnCameraPointClickListener(OnCameraPointClickListener onCameraPointClickListener) {
        this.onCameraPointClickListener = onCameraPointClickListener;
    }

    /**
     * Removes the row at that adapter position; the caller passes the position it received in
     * onDelete.
     */
    public void deletePoint(int position) {
        cameraPointAdapter.remove(position);
    }
}
