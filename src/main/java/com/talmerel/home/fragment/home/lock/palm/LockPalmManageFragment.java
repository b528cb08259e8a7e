/*
 * Palm-vein management page for one lock. It shows a horizontal strip of thumbnails, a count, an
 * empty-state text, and links to add a palm or to open the full list. loadData shows the Bluetooth
 * and location permission dialog and asks for the lock info, which getLockInfoSuccess stores.
 * Every onResume reloads the palm list, and getPalmVeinListSuccess renders it. A thumbnail tap
 * opens the detail page only once the lock info has been stored.
 */
package com.talmerel.home.fragment.home.lock.palm;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.face.LockFaceManageAdapter;
import com.talmerel.home.databinding.FragmentLockPalmManageBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.palm.LockPalmManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

/**
 * 掌静脉管理
 */
@FragmentBinder(presenter = LockPalmManagePresenter.class, viewBinding = FragmentLockPalmManageBinding.class)
public class LockPalmManageFragment extends GFragment<FragmentLockPalmManageBinding, LockPalmManagePresenter> {

    private final boolean adminConfig = false;
    private Long deviceId;
    private LockFaceManageAdapter userAdapter;

    private BtbutlerInputDialog faceNameInputDialog;
    private LockInfoResult lockInfo;

    private AuthResult mAdminAuthResult;


    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_palm_manage);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // Opens the add page for this device in USER mode.
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                startFragment(new LockPalmAddFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        userAdapter = new LockFaceManageAdapter();
        // Tapping a thumbnail opens the detail page directly. It passes lockInfo, which is null
        // until getLockInfoSuccess has run; a tap before then asks for it again.
        userAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult data) {
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", data);
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockPalmDetailFragment(), bundle);
            }
        });
    }

    @Override
    public boolean injectTransfer() {
        // Returning true turns on the transfer view that initView switches to its loading state.
        return true;
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // LockPalmListFragment reads deviceId and authMode from these arguments.
                bundle.putString("title", getString(R.string.lock_face_manage_user_face));
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockPalmListFragment(), bundle);
            }
        });

        getBinder().rvUser.setAdapter(userAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so the thumbnails form one scrolling row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {
        // If the user cancels the prompt for Bluetooth scan, connect and advertise plus coarse and
        // fine location, a failure tip appears and the page closes when it is dismissed. Confirm
        // and dismiss do nothing here.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content
                , new DisposableDialog.OnDialogListener() {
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
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Lock info is asked for straight away, without waiting for the permission dialog's
        // outcome.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so palms added or deleted on other pages appear on return.
        getPresenter().getPalmVeinList(deviceId);
    }

    public void getPalmVeinListSuccess(List<AuthResult> data) {
        // Rebuilt from scratch with every returned entry. Unlike the list page, admin entries are
        // not filtered out here.
        userAdapter.removeAllDataList();
        for (AuthResult authResult : data) {
            userAdapter.addData(authResult);
        }
        // On an empty result, the count, strip and "more" link are hidden and the empty text is
        // shown instead.
        if (userAdapter.getItemCount() == 0) {
            getBinder().tvUserCount.setVisibility(View.GONE);
            getBinder().rvUser.setVisibility(View.GONE);
            getBinder().tvUserEmpty.setVisibility(View.VISIBLE);
            getBinder().llUserMore.setVisibility(View.GONE);
        } else {
            getBinder().tvUserCount.setVisibility(View.VISIBLE);
            // The int count is turned into text by string concatenation. Setting the raw int would
            // be taken as a string resource id.
            getBinder().tvUserCount.setText("" + userAdapter.getItemCount());
            getBinder().rvUser.setVisibility(View.VISIBLE);
            getBinder().tvUserEmpty.setVisibility(View.GONE);
            // The "more" link appears only when there are more than four entries: 5 shows it, 4
            // hides it.
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }
    }

    public void getLockInfoSuccess(LockInfoResult data) {
        lockInfo = data;
    }
}
