/*
 * Shows a lock's card credentials as an admin status label plus a horizontal row of user cards,
 * and sends taps to the add, detail and full-list screens. The presenter callbacks
 * getPwdListSuccess and getLockInfoSuccess fill its state. The card list is fetched again on every
 * onResume. Lock info is fetched after the entry animation and asked for again when a card is
 * tapped before it has arrived. On load the fragment also asks for Bluetooth and location
 * permissions, and it closes itself once the failure tip for a declined request is dismissed.
 */
package com.talmerel.home.fragment.home.lock.card;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.card.LockCardManageAdapter;
import com.talmerel.home.databinding.FragmentLockCardManageBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.card.LockCardManagePresenter;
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

@FragmentBinder(
        presenter = LockCardManagePresenter.class,
        viewBinding = FragmentLockCardManageBinding.class
)
public class LockCardManageFragment extends GFragment<FragmentLockCardManageBinding, LockCardManagePresenter> {

    /**
     * Read from the arguments in initData, then passed to every presenter call and put under
     * "deviceId" in each Bundle for the screens started from here.
     */
    private Long deviceId;
    /**
     * Set once any admin-mode entry is seen in a card list; it is reset to false at the start of
     * each card list load, so it reflects only the latest list.
     */
    private boolean adminConfig = false;
    /**
     * Captured from the layout in initView before any list arrives, so getPwdListSuccess can
     * restore the unconfigured label when a later list has no admin entry.
     */
    private CharSequence adminUnconfiguredText;
    /**
     * Holds only user-mode entries; its data list is also handed whole to the full-list screen.
     */
    private LockCardManageAdapter userAdapter;

    private BtbutlerInputDialog cardNameInputDialog;

    /**
     * Null until getLockInfoSuccess runs; the detail screen is only opened once it is set.
     */
    private LockInfoResult lockInfo;

    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_card_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // This button always adds a user-mode card; admin cards are added only from the llAdmin
        // row.
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                startFragment(new LockCardAddFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the key is absent, so a missing argument gives device id 0
        // rather than null.
        deviceId = getArguments().getLong("deviceId");
        userAdapter = new LockCardManageAdapter();
        userAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult item) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", item);
                // lockInfo stays null until getLockInfoSuccess runs, so a tap before that asks for
                // it again.
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockCardDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        adminUnconfiguredText = getBinder().tvAdminConfig.getText();
        getBinder().llAdmin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The admin row only opens the add screen while the last loaded list had no admin
                // entry; once one exists, a tap does nothing.
                if (adminConfig) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putInt("authMode", AuthModeEnum.ADMIN.getType());
                startFragment(new LockCardAddFragment(), bundle);
            }
        });
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.lock_card_manage_user_card));
                bundle.putInt("authMode", AuthModeEnum.USER.getType());
                bundle.putLong("deviceId", deviceId);
                // Passes the list from the most recent load, so the full-list screen sees the same
                // user cards shown in the row.
                bundle.putParcelableArrayList("list", (ArrayList<AuthResult>) userAdapter.getDataList());
                startFragment(new LockCardListFragment(), bundle);
            }
        });
        getBinder().rvUser.setAdapter(userAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The row is horizontal and shows every user card; the separate "more" link appears only
        // when there are more than four.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        // onConfirm and onDismiss do nothing. Only onCancel acts: it shows a failure tip, and
        // dismissing that tip pops this screen.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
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

                    @Override
                    public void onDismiss() {
                    }
                }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void loadDataAfterAnimation() {
        // The lock info request waits for the entry animation. Until its callback arrives,
        // lockInfo stays null and card taps ask for it again instead of opening details.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once in loadData refreshes the list every time the fragment
        // resumes.
        getPresenter().getCardList(deviceId);
    }

    /**
     * Rebuilds the user list and the admin flag and label from scratch; admin entries only set the
     * admin flag and label, and entries of any other mode are dropped.
     */
    public void getPwdListSuccess(List<AuthResult> authResults) {
        // Clearing first keeps repeated onResume reloads from piling duplicate entries into the
        // adapter.
        userAdapter.removeAllDataList();
        adminConfig = false;
        getBinder().tvAdminConfig.setText(adminUnconfiguredText);
        for (AuthResult authResult : authResults) {
            // Example: for [admin, user, user], adminConfig ends true with the configured label,
            // the adapter holds two entries and tvUserCount shows "2". A second admin entry just
            // sets the same flag and label again.
            if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.ADMIN.getType())) {
                adminConfig = true;
                getBinder().tvAdminConfig.setText("已配置");
            } else if (Objects.equals(authResult.getAuthMode(), AuthModeEnum.USER.getType())) {
                userAdapter.addData(authResult);
            }
        }
        // With no user cards, the count, the row and the more link are hidden and only the empty
        // text is shown.
        if (userAdapter.getItemCount() == 0) {
            getBinder().tvUserCount.setVisibility(View.GONE);
            getBinder().rvUser.setVisibility(View.GONE);
            getBinder().tvUserEmpty.setVisibility(View.VISIBLE);
            getBinder().llUserMore.setVisibility(View.GONE);
        } else {
            getBinder().tvUserCount.setVisibility(View.VISIBLE);
            // Appending "" turns the int into text, so the CharSequence setText is used and not
            // the overload that treats an int as a resource id.
            getBinder().tvUserCount.setText(userAdapter.getItemCount() + "");
            getBinder().rvUser.setVisibility(View.VISIBLE);
            getBinder().tvUserEmpty.setVisibility(View.GONE);
            // Example: five user cards show the more link; four or fewer hide it.
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        this.lockInfo = result;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

}
