/*
 * Shows a camera's direction pad and manages its saved viewing points, and it must be hosted
 * inside a CameraRealtimeFragment, since the arrow touch handling and snapshots come from that
 * parent. initData looks up the device id from the "iotId" argument and starts the presenter.
 * initView builds one reusable point dialog and wires the add, manage and delete flows to the
 * presenter. The presenter reports back through showPointList and deletePoint, so both expect
 * initView to have run first.
 */
package com.talmerel.home.fragment.device.camera;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraControlBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.net.BthomePretreatment;
import com.talmerel.home.net.entity.response.LookPoint;
import com.talmerel.home.presenter.device.camera.CameraControlModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.view.dialog.CameraPointBottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@FragmentBinder(presenter = CameraControlModel.class, viewBinding = FragmentCameraControlBinding.class)
public class CameraControlFragment extends GFragment<FragmentCameraControlBinding, CameraControlModel> {

    /**
     * Looked up from iotId in initData and sent with addPoint and getPointList to scope points to
     * this device.
     */
    private Long deviceId;
    private String iotId;
    private CameraPointBottomDialog cameraPointBottomDialog;
    private BtbutlerBottomTipsDialog onlyConfirmDialog;

    @Override
    public void initData() {
        // Needs an arguments bundle; if getArguments() returns null, this line throws a
        // NullPointerException.
        iotId = getArguments().getString("iotId");
        deviceId = BthomePretreatment.getDeviceIdByIotId(iotId);
        getPresenter().init(iotId);
    }

    @Override
    public void initView() {
        // Created once and reused for every listing, so showPointList and deletePoint only update
        // or reshow this instance.
        cameraPointBottomDialog = new CameraPointBottomDialog(getContext());
        cameraPointBottomDialog.setOnCameraPointClickListener(new CameraPointBottomDialog.OnCameraPointClickListener() {
            @Override
            public void onSelected(int position, LookPoint point) {
                // Choosing a row hands that LookPoint to the presenter.
                getPresenter().setCameraPoint(point);
            }

            @Override
            public void onDelete(int position, LookPoint cameraPoint) {
                MessageDialogUtils.createCommonDialog(
                    getContext(),
                    getString(R.string.tips),
                    getString(R.string.tips_confirm_delete_location_point),
                    new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog btbutlerBottomTipsDialog) {
                            // The confirm dialog is closed before the request, so it does not stay
                            // open while the delete runs.
                            btbutlerBottomTipsDialog.dismiss();
                            // Both the row position and the server id are sent, and deletePoint
                            // below takes a row index to drop the entry from the dialog.
                            getPresenter().deleteCameraPoint(position, cameraPoint.getId());
                        }
                    }
                ).show();
            }
        });

        getBinder().btnAddPoint.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createInputDialog(
                        getContext(),
                        getString(R.string.v_camera_realtime_add_location_point),
                        getString(R.string.tips_enter_location_point_name),
                        new BtbutlerInputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerInputDialog dialog, String content) {
                                // An empty name keeps the input dialog open and only shows a
                                // toast; only a non-empty name closes it and goes on.
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtils.showShort(R.string.tips_enter_location_point_name);
                                } else {
                                    dialog.dismiss();
                                    // The snapshot is taken from the parent fragment at confirm
                                    // time and saved with the name as the point's image.
                                    Bitmap snapShot = getCameraRealtimeFragment().snapShot();
                                    getPresenter().addPoint(deviceId, content, snapShot);
                                }
                            }
                        }
                ).show();
            }
        });

        // 编辑
        getBinder().btnManagePoint.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Asks for this device's points; showPointList is the entry that fills and opens
                // the bottom dialog with them.
                getPresenter().getPointList(deviceId);
            }
        });
        // The arrows reuse the parent's touch listeners, so press and release handling for camera
        // movement lives in one place.
        getBinder().ivCameraControlLeft.setOnTouchListener(getCameraRealtimeFragment().getOnLeftTouchListener());
        getBinder().ivCameraControlRight.setOnTouchListener(getCameraRealtimeFragment().getOnRightTouchListener());
        getBinder().ivCameraControlUp.setOnTouchListener(getCameraRealtimeFragment().getOnUpTouchListener());
        getBinder().ivCameraControlDown.setOnTouchListener(getCameraRealtimeFragment().getOnDownTouchListener());
    }

    /**
     * Casts the parent, which throws ClassCastException if another fragment hosts this one and
     * yields null if none does.
     */
    public CameraRealtimeFragment getCameraRealtimeFragment() {
        return (CameraRealtimeFragment) getParentFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onlyConfirmDialog != null) {
            onlyConfirmDialog.dismiss();
            onlyConfirmDialog = null;
        }
    }

    /**
     * Replaces the dialog's rows with the new list, then shows it.
     */
    public void showPointList(List<LookPoint> data) {
        cameraPointBottomDialog.setData(data);
        cameraPointBottomDialog.show();
    }

    public void deletePoint(int position) {
        cameraPointBottomDialog.deletePoint(position);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Returning false asks for light status bar text.
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
