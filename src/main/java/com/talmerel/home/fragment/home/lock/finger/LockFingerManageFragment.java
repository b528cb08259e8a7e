/*
 * Shows the fingerprint credentials of one lock in three groups: a single admin entry, a
 * horizontally scrolling user list and a hijack list. Each group routes taps to a detail, list or
 * add screen. initData reads the device id and R7 flag and builds both adapters with one shared
 * click listener, and initView wires the rows. The presenter answers getLockInfo through
 * getLockInfoSuccess and getFingerList through getFingerListSuccess. lockInfo is shared state that
 * every detail navigation waits for: a tap made while it is still null only asks for it again.
 */
package com.talmerel.home.fragment.home.lock.finger;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.finger.LockFingerManageAdapter;
import com.talmerel.home.databinding.FragmentLockFingerManageBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.finger.LockFingerManagePresenter;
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

@FragmentBinder(presenter = LockFingerManagePresenter.class, viewBinding = FragmentLockFingerManageBinding.class)
public class LockFingerManageFragment extends GFragment<FragmentLockFingerManageBinding, LockFingerManagePresenter> {

    /**
     * Read from the arguments in initData and sent with every presenter request and every Bundle;
     * Bundle.getLong yields 0 when the key is absent.
     */
    private Long deviceId;

    /**
     * When true, initView hides the admin and hijack rows; it defaults to false if the argument is
     * missing.
     */
    private boolean isR7;

    private BtbutlerInputDialog fingerNameInputDialog;

    /**
     * getFingerListSuccess fills both from the same list by auth mode, and both share the item
     * click listener built in initData.
     */
    private LockFingerManageAdapter userAdapter, hijackAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_finger_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // The add button always starts the add screen in USER mode, even on R7 locks.
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // 添加用户
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                startFragment(new LockFingerAddFragment(), bundle);
            }
        });

        TitleBarUtils.commonStyle(titleBar);

        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        isR7 = getArguments().getBoolean("isR7");
        userAdapter = new LockFingerManageAdapter();
        hijackAdapter = new LockFingerManageAdapter();
        // Shared by both adapters, so a tapped user or hijack entry opens the same detail screen;
        // only the tapped entry is passed on and position is ignored.
        BaseAdapter.OnClickListener itemClickListener = new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult data) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", data);
                // lockInfo is filled asynchronously by getLockInfoSuccess, so a tap before that
                // reply asks for it again.
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockFingerDetailFragment(), bundle);
            }
        };
        userAdapter.setOnClickListener(itemClickListener);
        hijackAdapter.setOnClickListener(itemClickListener);
    }

    @Override
    public void initView() {
        // The loading state of the transfer view (enabled by injectTransfer) is shown before any
        // request is made.
        getTransferView().show(TransferView.TYPE_LOADING);
        // Captures the layout's default admin label before any list arrives, so
        // getFingerListSuccess can restore it when a refreshed list no longer has an admin entry;
        // this relies on initView running before the first getFingerListSuccess.
        adminUnconfiguredText = getBinder().tvAdminConfig.getText();

        if(isR7) {
            // r7 只需配置用户
            setR7LockVisibility();
        }

        getBinder().llAdmin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The admin row stays inert until a list containing an ADMIN entry has set
                // adminConfig.
                if (!adminConfig) {
                    return;
                }
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // mAdminAuthResult is non-null here because adminConfig and it are set together in
                // getFingerListSuccess.
                bundle.putParcelable("authResult", mAdminAuthResult);
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockFingerDetailFragment(), bundle);
            }
        });
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_finger_manage_user));
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                bundle.putLong("deviceId", deviceId);
                // The cast requires getDataList to return an ArrayList at runtime, otherwise a
                // ClassCastException is thrown here; the list screen receives the entries
                // currently shown in the adapter.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) userAdapter.getDataList());
                startFragment(new LockFingerListFragment(), bundle);
            }
        });
        getBinder().llHijack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_finger_manage_danger));
                bundle.putInt("authMode", AuthModeEnum.HIJACK.getType());
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) hijackAdapter.getDataList());
                startFragment(new LockFingerListFragment(), bundle);
            }
        });

        // Both lists scroll sideways; getFingerListSuccess decides whether the matching "more" row
        // appears.
        getBinder().rvUser.setAdapter(userAdapter);
        LinearLayoutManager userLayoutManager = new LinearLayoutManager(getContext());
        userLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(userLayoutManager);

        getBinder().rvHijack.setAdapter(hijackAdapter);
        LinearLayoutManager hijackLayoutManager = new LinearLayoutManager(getContext());
        hijackLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinder().rvHijack.setLayoutManager(hijackLayoutManager);
    }

    /**
     * R7 locks show only the user section; the admin and hijack adapters are still filled by
     * getFingerListSuccess, just not visible.
     */
    private void setR7LockVisibility() {
        getBinder().llAdmin.setVisibility(View.GONE);
        getBinder().llHijack.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Only cancellation acts here: it shows a failure tip and leaves the screen once that tip
        // is dismissed. Confirm and dismiss do nothing, leaving data loading to
        // loadDataAfterAnimation and onResume.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        popBack();
                    }
                });
            }

        }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void loadDataAfterAnimation() {
        // First lock-info request; later ones come only from taps that find lockInfo still null.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes made on the add, list or detail screens appear on
        // return.
        getPresenter().getFingerList(deviceId);
    }

    /**
     * Rebuilds both lists from scratch. Entries with an unknown auth mode are dropped. The admin
     * state is reset first, so the "configured" label and stored entry only reflect the current list.
     */
    public void getFingerListSuccess(List<AuthResult> list) {
        userAdapter.removeAllDataList();
        hijackAdapter.removeAllDataList();
        mAdminAuthResult = null;
        adminConfig = false;
        getBinder().tvAdminConfig.setText(adminUnconfiguredText);

        // Example: [ADMIN a, USER u1, HIJACK h1, USER u2] gives admin a, users [u1, u2], hijack
        // [h1]. If several ADMIN entries arrive the last one wins, and Objects.equals lets a null
        // auth mode fall through all branches without throwing, so that entry is dropped.
        for (AuthResult authResult : list) {
            if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.ADMIN.getType())) {
                mAdminAuthResult = authResult;
                adminConfig = true;
                getBinder().tvAdminConfig.setText("已配置");
            } else if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.USER.getType())) {
                userAdapter.addData(authResult);
            } else if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.HIJACK.getType())) {
                hijackAdapter.addData(authResult);
            }
        }

        // An empty group hides its count, list and "more" row and shows its empty text instead.
        if (userAdapter.getItemCount() == 0) {
            // 用户为空
            getBinder().tvUserCount.setVisibility(View.GONE);
            getBinder().rvUser.setVisibility(View.GONE);
            getBinder().tvUserEmpty.setVisibility(View.VISIBLE);
            getBinder().llUserMore.setVisibility(View.GONE);
        } else {
            getBinder().tvUserCount.setVisibility(View.VISIBLE);
            // The count shown is the number of entries of that mode in the latest list, e.g. two
            // USER entries display "2".
            getBinder().tvUserCount.setText(userAdapter.getItemCount() + "");
            getBinder().rvUser.setVisibility(View.VISIBLE);
            getBinder().tvUserEmpty.setVisibility(View.GONE);

            // The "more" row appears only above four entries: five users show it, four hide it.
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }

        if (hijackAdapter.getItemCount() == 0) {
            // 胁迫指纹为空
            getBinder().tvHijackCount.setVisibility(View.GONE);
            getBinder().rvHijack.setVisibility(View.GONE);
            getBinder().tvHijackEmpty.setVisibility(View.VISIBLE);
            getBinder().llHijackMore.setVisibility(View.GONE);
        } else {
            getBinder().tvHijackCount.setVisibility(View.VISIBLE);
            getBinder().tvHijackCount.setText(hijackAdapter.getItemCount() + "");
            getBinder().rvHijack.setVisibility(View.VISIBLE);
            getBinder().tvHijackEmpty.setVisibility(View.GONE);

            // Same threshold as the user group: more than four hijack entries show the "more" row.
            getBinder().llHijackMore.setVisibility(hijackAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null until getLockInfoSuccess runs; the admin row and item taps both check it before opening
     * the detail screen.
     */
    private LockInfoResult lockInfo;

    /**
     * Only stores the result for later navigation; a null result keeps taps requesting the lock
     * info again.
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        lockInfo = result;
    }

    // 管理员 pin码、指纹相关
    private AuthResult mAdminAuthResult;

    // 管理员配置状态
    private boolean adminConfig = false;

    // 管理员未配置时的初始文案
    private CharSequence adminUnconfiguredText;

    @Override
    public boolean injectTransfer() {
        return true;
    }

}
