/*
 * Shows a lock's enrolled faces as one admin slot plus a horizontal strip of user faces, and opens
 * the add, detail and full-list screens from them. initData reads the device id and builds the
 * user adapter, initView wires the click handlers and records the admin label's starting text, and
 * loadData shows the permission dialog and requests lock info. onResume reloads the face list each
 * time the screen returns to the foreground. The presenter callbacks getFaceListSuccess and
 * getLockInfoSuccess fill the shared state (adminConfig, mAdminAuthResult, lockInfo) that the
 * click handlers read, and the detail screen opens only once lockInfo is set.
 */
package com.talmerel.home.fragment.home.lock.face;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.face.LockFaceManageAdapter;
import com.talmerel.home.databinding.FragmentLockFaceManageBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.face.LockFaceManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@FragmentBinder(presenter = LockFaceManagePresenter.class, viewBinding = FragmentLockFaceManageBinding.class)
public class LockFaceManageFragment extends GFragment<FragmentLockFaceManageBinding, LockFaceManagePresenter> {
    /**
     * Set once in initData and put into every bundle this screen sends.
     */
    private Long deviceId;
    private LockFaceManageAdapter userAdapter;
    /**
     * Becomes true only once a face list containing an ADMIN entry arrives; it is reset to false
     * at the start of each face list load, so it reflects only the latest list.
     */
    private boolean adminConfig = false;
    /**
     * ADMIN entry from the latest face list, or null when that list had none; handed to the detail
     * screen only while adminConfig is true.
     */
    private AuthResult mAdminAuthResult;
    /**
     * Label text as laid out, captured in initView before any list arrives, so a later list
     * without an admin entry can restore it.
     */
    private CharSequence adminUnconfiguredText;
    private BtbutlerInputDialog faceNameInputDialog;
    /**
     * Null until getLockInfoSuccess runs; every path to LockFaceDetailFragment checks it first and
     * re-requests it instead of navigating.
     */
    private LockInfoResult lockInfo;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_face_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // The add button always enrolls in USER mode; the admin entry is never added from here.
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                startFragment(new LockFaceAddFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle.getLong yields 0 when the key is absent, so a missing argument becomes device id
        // 0 rather than null.
        deviceId = getArguments().getLong("deviceId");
        userAdapter = new LockFaceManageAdapter();
        userAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult data) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", data);
                // lockInfo is null until getLockInfoSuccess runs, so a tap before the lock info
                // request returns asks for it again.
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockFaceDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // Read here, before getFaceListSuccess can overwrite the label with the configured text.
        adminUnconfiguredText = getBinder().tvAdminConfig.getText();
        getBinder().llAdmin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Without an admin entry mAdminAuthResult is null, so the admin row ignores taps
                // instead of opening an empty detail screen.
                if(!adminConfig){
                    return;
                }
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", mAdminAuthResult);
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockFaceDetailFragment(), bundle);
            }
        });
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_face_manage_user_face));
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                bundle.putLong("deviceId", deviceId);
                // Passes the adapter's current user entries so the full-list screen starts with
                // the same items shown in the strip.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) userAdapter.getDataList());
                startFragment(new LockFaceListFragment(), bundle);
            }
        });

        getBinder().rvUser.setAdapter(userAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal so user faces sit in a single row; llUserMore links to the full list when
        // there are more.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {
        // Cancelling the permission prompt shows a failure tip and leaves the screen once that tip
        // is dismissed; confirm and dismiss do nothing here.
        DisposableDialog.showPermissions(getActivity(), true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                popBack();
                            }
                        });
                    }

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // Sent regardless of how the permission dialog ends, so lockInfo can arrive while the
        // dialog is still open.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so faces added or changed on the add, detail or list screens
        // appear when the user comes back.
        getPresenter().getFaceList(deviceId);
    }

    public void getFaceListSuccess(List<AuthResult> result) {
        // Clearing all state first keeps entries from the previous load from lingering; an empty
        // result leaves no admin and no users.
        userAdapter.removeAllDataList();
        adminConfig = false;
        mAdminAuthResult = null;
        getBinder().tvAdminConfig.setText(adminUnconfiguredText);
        for (AuthResult authResult : result) {
            // Objects.equals lets a null authMode match neither branch, and entries of any other
            // mode are dropped; with several ADMIN entries the last one wins.
            if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.ADMIN.getType())) {
                mAdminAuthResult = authResult;
                adminConfig = true;
                getBinder().tvAdminConfig.setText("已配置");
                continue;
            }
            if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.USER.getType())) {
                userAdapter.addData(authResult);
            }
        }
        // Example: five user faces show the count "5" with the more link visible, four hide the
        // link, and zero hide the count, strip and link and show the empty text.
        if (userAdapter.getItemCount() == 0) {
            getBinder().tvUserCount.setVisibility(View.GONE);
            getBinder().rvUser.setVisibility(View.GONE);
            getBinder().tvUserEmpty.setVisibility(View.VISIBLE);
            getBinder().llUserMore.setVisibility(View.GONE);
        } else {
            getBinder().tvUserCount.setVisibility(View.VISIBLE);
            getBinder().tvUserCount.setText("" + userAdapter.getItemCount());
            getBinder().rvUser.setVisibility(View.VISIBLE);
            getBinder().tvUserEmpty.setVisibility(View.GONE);
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Only stores the result; a tap that triggered this request does not resume, so the user taps
     * again.
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        lockInfo = result;
    }
}
