/*
 * Lets the user choose how to add a lock. The Bluetooth path hands over to LockScanFragment. The
 * offline path asks for camera permission, starts an HMS scan for QR or DataMatrix codes, and
 * waits for the result to arrive as an EventMessage. A result of the form digits, hyphen,
 * alphanumeric goes to the presenter to fetch an active code; anything else shows an error dialog.
 * The ui methods show the already-bound dialog or replace this screen with the offline bind or
 * activation screen, carrying the active-code result.
 */
package com.talmerel.home.fragment.device.lock;

import android.Manifest;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockAddWayBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.ScannerEnums;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.lock.offline.OfflineLockBindFragment;
import com.talmerel.home.fragment.home.lock.offline.OfflineLockActiveFragment;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.presenter.device.lock.LockAddWayModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleHelper;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(viewBinding = FragmentLockAddWayBinding.class, presenter = LockAddWayModel.class)
public class LockAddWayFragment extends GFragment<FragmentLockAddWayBinding, LockAddWayModel> {

    @Override
    public void initView() {
        TitleHelper.setTitle(getBinder().toolbar, getString(R.string.f_lock_add_way_title));
        TitleHelper.showWhiteBack(getBinder().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        getBinder().llScanQrCodeBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this screen with the scan screen rather than stacking on top of it.
                startFragmentAndDestroyCurrent(new LockScanFragment());
            }
        });

        getBinder().llOfflineLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan starts only from onConfirm, after the permission dialog for
                // Manifest.permission.CAMERA is confirmed; cancelling leaves the screen as it is.
                DisposableDialog.showPermissions(getActivity(), true, "camera", R.string.policy_camera_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The scan is limited to QR and DataMatrix codes. The request code from
                        // ScannerEnums.offline_lock_address tags the scan started on the activity.
                        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                                .create();
                        ScanUtil.startScan(getActivity(), ScannerEnums.offline_lock_address.getValue(), options);
                        onDismiss();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }, Manifest.permission.CAMERA);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Only ScanResult messages are handled, and every other message class is ignored. No
        // request code is checked here, so any ScanResult posted while this fragment is subscribed
        // is processed.
        if (eventMessage.getClazz() == EventMessage.ScanResult.class) {
            scanResult((EventMessage.ScanResult) eventMessage.getMessage());
        }
    }

    private void scanResult(EventMessage.ScanResult scanResult) {
        // Example: "1024-A7b" matches (digits, a hyphen, then letters or digits) and fetches the
        // active code. "1024-", "A1-B2" and "1024-A 7" all fail and show the scan error dialog.
        if (scanResult.getResult().matches("^\\d+\\-[a-zA-Z0-9]+$")) {
            getPresenter().getActiveCode(scanResult.getResult());
        } else {
            MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_offline_lock_scan_error, dialog -> {
                dialog.dismiss();
            }).show();
        }

    }

    public void uiLockIsBinded() {
        MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_offline_lock_is_binded, dialog -> {
            dialog.dismiss();
        }).show();
    }

    public void uiStartOfflineLockBindFragment(GetActiveCodeResult result) {
        // Replaces this screen with the offline bind screen, passing the active-code result as
        // start data.
        startAndDestroyFragmentWithData(new OfflineLockBindFragment(), result);
    }

    public void uiStartOfflineLockActiveFragment(GetActiveCodeResult result) {
        // Same as the bind path, but it opens the offline activation screen.
        startAndDestroyFragmentWithData(new OfflineLockActiveFragment(), result);
    }


    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void initData() {

    }

    /**
     * Returning true is what lets the event method receive scan results; EventBus delivers only to
     * registered subscribers.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


}
