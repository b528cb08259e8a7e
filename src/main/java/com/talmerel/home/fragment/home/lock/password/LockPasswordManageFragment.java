/*
 * Shows a lock's passwords grouped into user, visitor and hijack strips, each with a count, an
 * empty label and a "more" row, plus entry points to add a password or a random one. initData
 * reads the device id and lock info and makes one adapter per group; the three share a click
 * handler that opens the detail screen. initView hides the rows the lock does not offer and wires
 * each group row to the per-mode list screen. onResume asks the presenter for the passwords, and
 * getPwdListSuccess splits the result among the three adapters and sets each group's visibility.
 * After the opening animation the Bluetooth and location permissions are requested, and refusing
 * them closes the screen.
 */
package com.talmerel.home.fragment.home.lock.password;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.password.LockPasswordManageAdapter;
import com.talmerel.home.databinding.FragmentLockPasswordManageBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.password.LockPasswordManagePresenter;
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

@FragmentBinder(presenter = LockPasswordManagePresenter.class, viewBinding = FragmentLockPasswordManageBinding.class)
public class LockPasswordManageFragment extends GFragment<FragmentLockPasswordManageBinding, LockPasswordManagePresenter> {
    /**
     * Read from the arguments in initData and sent with every screen opened from here and with
     * every list fetch.
     */
    private Long deviceId;
    private LockPasswordManageAdapter userAdapter;
    private LockPasswordManageAdapter visitorAdapter;
    private LockPasswordManageAdapter hijackAdapter;
    /**
     * Lock info from the arguments; it decides which rows initView hides and is passed on to the
     * list screens.
     */
    private LockInfoResult mLockInfo;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_password_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // The add button opens the add screen in USER mode, whichever group the user is looking
        // at.
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                startFragment(new LockPasswordAddFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // After the enter animation, requests the Bluetooth scan, connect and advertise
        // permissions and both location permissions, with the location policy text as the
        // explanation.
        DisposableDialog.showPermissions(getActivity(),
                true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onCancel() {
                        // On cancel a failure tip is shown, and the screen closes only once that
                        // tip is dismissed.
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                popBack();
                            }
                        });
                    }

                    // Confirming or dismissing does nothing here, so the screen stays open.
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                },
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        deviceId = bundle.getLong("deviceId");
        mLockInfo = (LockInfoResult) bundle.getSerializable("lockInfo");
        // One listener serves all three adapters, since a tap needs only the tapped record and the
        // device id.
        BaseAdapter.OnClickListener<AuthResult> onClickListener = new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult authResult) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("authResult", authResult);
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockPasswordDetailFragment(), bundle);
            }
        };
        userAdapter = new LockPasswordManageAdapter();
        userAdapter.setOnClickListener(onClickListener);
        visitorAdapter = new LockPasswordManageAdapter();
        visitorAdapter.setOnClickListener(onClickListener);
        hijackAdapter = new LockPasswordManageAdapter();
        hijackAdapter.setOnClickListener(onClickListener);
    }

    @Override
    public void initView() {
        // The loading state is shown before the first fetch is made in onResume.
        getTransferView().show(TransferView.TYPE_LOADING);
        // On an R7 lock only the user group remains; the visitor, random password and hijack rows
        // are hidden.
        if (mLockInfo.isR7()) {
            setR7LockVisibility();
        }
        // The random password row is also hidden when the lock's show config turns it off, on any
        // model.
        if (!mLockInfo.getConfigShowConfig().getShowSpyholeRandomPassword()) {
            getBinder().llRandomPassword.setVisibility(View.GONE);
        }
        // Each group row opens the list screen for its mode, passing the title, mode, device id,
        // lock info and the group's current adapter data as a parcelable list.
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_password_manage_unlock_password));
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("lockInfo", mLockInfo);
                // The adapter's data list goes through a raw ArrayList cast, so it has to be an
                // ArrayList at runtime.
                bundle.putParcelableArrayList("list", (ArrayList) userAdapter.getDataList());
                startFragment(new LockPasswordListFragment(), bundle);
            }
        });
        getBinder().llVisitor.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_password_manage_visitor_password));
                bundle.putInt("authMode", AuthModeEnum.VISITOR.getType());
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("lockInfo", mLockInfo);
                bundle.putParcelableArrayList("list", (ArrayList) visitorAdapter.getDataList());
                startFragment(new LockPasswordListFragment(), bundle);
            }
        });
        getBinder().llHijack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_password_manage_danger_password));
                bundle.putInt("authMode", AuthModeEnum.HIJACK.getType());
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("lockInfo", mLockInfo);
                bundle.putParcelableArrayList("list", (ArrayList) hijackAdapter.getDataList());
                startFragment(new LockPasswordListFragment(), bundle);
            }
        });
        getBinder().rvUser.setAdapter(userAdapter);
        getBinder().rvVisitor.setAdapter(visitorAdapter);
        getBinder().rvHijack.setAdapter(hijackAdapter);

        // Each strip gets its own layout manager, because one LayoutManager can be attached to
        // only one RecyclerView; all three scroll horizontally.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvVisitor.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvHijack.setLayoutManager(layoutManager3);

        // The random password entry skips the list screen and opens the add screen directly in
        // RANDOM_PASSWORD mode.
        getBinder().llRandomPassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("authMode", AuthModeEnum.RANDOM_PASSWORD.getType());
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockPasswordAddFragment(), bundle);
            }
        });
    }

    /**
     * Hides the three rows an R7 lock does not offer; the user row and its strip stay visible.
     */
    private void setR7LockVisibility() {
        getBinder().llVisitor.setVisibility(GONE);
        getBinder().llRandomPassword.setVisibility(GONE);
        getBinder().llHijack.setVisibility(GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the strips after a password is added, changed or
        // removed in a screen opened from here.
        getPresenter().getPwdList(deviceId);
    }

    /**
     * Clears all three adapters, then routes each record to a group by its mode. A record whose
     * mode matches none of user, visitor or hijack is shown in no group.
     */
    public void getPwdListSuccess(List<AuthResult> data) {
        userAdapter.removeAllDataList();
        visitorAdapter.removeAllDataList();
        hijackAdapter.removeAllDataList();
        for (AuthResult authResult : data) {
            if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.USER.getType())) {
                userAdapter.addData(authResult);
            } else if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.VISITOR.getType())) {
                visitorAdapter.addData(authResult);
            } else if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.HIJACK.getType())) {
                hijackAdapter.addData(authResult);
            }
        }

        // An empty group hides its count, strip and more row and shows its empty label instead.
        if (userAdapter.getItemCount() == 0) {
            getBinder().tvUserCount.setVisibility(GONE);
            getBinder().rvUser.setVisibility(GONE);
            getBinder().tvUserEmpty.setVisibility(VISIBLE);
            getBinder().llUserMore.setVisibility(GONE);
        } else {
            getBinder().tvUserCount.setVisibility(VISIBLE);
            // Concatenating with "" makes a String, so setText shows the number rather than
            // treating the int as a resource id.
            getBinder().tvUserCount.setText("" + userAdapter.getItemCount());
            getBinder().rvUser.setVisibility(VISIBLE);
            getBinder().tvUserEmpty.setVisibility(GONE);
            // The more row shows only above four entries: with 5 entries it is visible, with 4 it
            // is not.
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? VISIBLE : GONE);

        }

        // Same rules as the user group, applied to the visitor group.
        if (visitorAdapter.getItemCount() == 0) {
            getBinder().tvVisitorCount.setVisibility(GONE);
            getBinder().rvVisitor.setVisibility(GONE);
            getBinder().tvVisitorEmpty.setVisibility(VISIBLE);
            getBinder().llVisitorMore.setVisibility(GONE);
        } else {
            getBinder().tvVisitorCount.setVisibility(VISIBLE);
            getBinder().tvVisitorCount.setText("" + visitorAdapter.getItemCount());
            getBinder().rvVisitor.setVisibility(VISIBLE);
            getBinder().tvVisitorEmpty.setVisibility(GONE);
            getBinder().llVisitorMore.setVisibility(visitorAdapter.getItemCount() > 4 ? VISIBLE : GONE);
        }

        // Same rules again, applied to the hijack group.
        if (hijackAdapter.getItemCount() == 0) {
            getBinder().tvHijackCount.setVisibility(GONE);
            getBinder().rvHijack.setVisibility(GONE);
            getBinder().tvHijackEmpty.setVisibility(VISIBLE);
            getBinder().llHijackMore.setVisibility(GONE);
        } else {
            getBinder().tvHijackCount.setVisibility(VISIBLE);
            getBinder().tvHijackCount.setText("" + hijackAdapter.getItemCount());
            getBinder().rvHijack.setVisibility(VISIBLE);
            getBinder().tvHijackEmpty.setVisibility(GONE);
            getBinder().llHijackMore.setVisibility(hijackAdapter.getItemCount() > 4 ? VISIBLE : GONE);
        }
    }

}
