/*
 * Adds an offline lock by QR code: the scan button asks for camera permission, then opens
 * ScanActivity for a result tagged with the ADD_OFFLINE_LOCK request code. The returned text must
 * start with digits and a hyphen before the presenter is asked for an active code; anything else
 * shows the error dialog. The outcome comes back through the three ui methods. They report the
 * lock as already bound, cache the code and open binding, or open offline activation with the full
 * result. One bottom dialog is reused for every error message, and its button only dismisses it.
 */
package com.talmerel.home.fragment.home.lock;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.activity.ScanActivity;
import com.talmerel.home.databinding.FragmentLockAddQrcodeBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.ScanEnum;
import com.talmerel.home.fragment.home.lock.offline.OfflineLockActiveFragment;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.presenter.home.lock.LockAddQrcodePresenter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.huawei.hms.ml.scan.HmsScan;

@FragmentBinder(presenter = LockAddQrcodePresenter.class, viewBinding = FragmentLockAddQrcodeBinding.class)
public class LockAddQrcodeFragment extends GFragment<FragmentLockAddQrcodeBinding, LockAddQrcodePresenter> {

    /**
     * Created in initView and reused for every scan error; show takes the message resource each
     * time.
     */
    private BtbutlerBottomTipsDialog lockAddQrcodeFailDialog;

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        lockAddQrcodeFailDialog = new BtbutlerBottomTipsDialog(getContext());
        //设置按钮回调事件
        lockAddQrcodeFailDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                lockAddQrcodeFailDialog.dismiss();
            }
        });
        getBinder().btnScanQrcode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                DisposableDialog.showPermissions(getActivity(),
                        true,
                        "camera",
                        R.string.policy_camera_permission_content,
                        new DisposableDialog.OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                intent.putExtra("title", getString(R.string.lock_add_qrcode));
                                intent.putExtra("tips", getString(R.string.lock_add_qrocde_scan));
                                // The request code comes from ScanEnum so onActivityResult can
                                // tell this scan's result from any other.
                                startActivityForResult(intent, ScanEnum.ADD_OFFLINE_LOCK.getType());
                                onDismiss();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        },
                        Manifest.permission.CAMERA);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    private void scanResult(String code) {
        LogUtils.d("scan result = " + code);
        // String.matches tests the whole string: one or more digits, a hyphen, then anything. So
        // "123-abc" and "7-" pass, while "abc" or "-12" show the error dialog.
        if (code.matches("^\\d+-.*$")) {
            getPresenter().getActiveCode(code);
        } else {
            lockAddQrcodeFailDialog.show(R.string.tips_offline_lock_scan_error);
        }
    }

    public void uiLockIsBinded() {
        lockAddQrcodeFailDialog.show(R.string.tips_offline_lock_is_binded);
    }

    public void uiStartOfflineLockBindFragment(Long deviceId, GetActiveCodeResult getActiveCodeResult) {
        String codeData = getActiveCodeResult.getCodeData();
        // The code data is written to the disk cache under the device id as a string, e.g. key
        // "42", before binding opens; this screen stays beneath LockBindFragment.
        CacheDiskUtils.getInstance().put(deviceId.toString(), codeData);
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        startFragment(new LockBindFragment(), bundle);
    }

    public void uiStartOfflineLockActiveFragment(Long deviceId, GetActiveCodeResult getActiveCodeResult) {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        // Unlike the bind path, the whole result goes into the bundle, nothing is cached, and this
        // screen is replaced.
        bundle.putSerializable("activeCode", getActiveCodeResult);
        startFragmentAndDestroyCurrent(new OfflineLockActiveFragment(), bundle);
    }

    /**
     * ActivityResult通知Fragment逻辑
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled scans and other request codes are ignored; a successful scan without a decoded
        // value only shows a failure toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ScanEnum.ADD_OFFLINE_LOCK.getType()) {
                HmsScan obj = data.getParcelableExtra("scanResult");
                if (obj != null && obj.originalValue != null) {
                    scanResult(obj.originalValue);
                } else {
                    ToastUtils.showShort("扫描失败");
                }
            }
        }
    }
}
