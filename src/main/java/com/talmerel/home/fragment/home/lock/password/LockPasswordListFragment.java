/*
 * Shows the passwords of a single auth mode for one lock and lets the user delete one by swiping
 * its row. initData reads the device id, mode and lock info from the arguments and wires row taps
 * to the detail screen. initView builds the swipe list and the delete flow. onResume asks the
 * presenter for the whole password list, and getPwdListSuccess keeps only the entries of this
 * screen's mode. Deleting goes through a confirm dialog and needs the lock info to get the MAC; if
 * the lock is not connected it is woken first, and a successful delete closes the screen.
 */
package com.talmerel.home.fragment.home.lock.password;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.password.LockPasswordAdapter;
import com.talmerel.home.databinding.FragmentLockPasswordListBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.password.LockPasswordListPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;
import java.util.Objects;

@FragmentBinder(viewBinding = FragmentLockPasswordListBinding.class, presenter = LockPasswordListPresenter.class)
public class LockPasswordListFragment extends GFragment<FragmentLockPasswordListBinding, LockPasswordListPresenter> {

    private List<AuthResult> authList;
    private Long deviceId;
    private AuthModeEnum authModeEnum;
    private LockInfoResult lockInfoResult;
    private LockPasswordAdapter passwordAdapter;
    private BtbutlerBottomTipsDialog deleteDialog;
    /**
     * Adapter position of the row whose delete menu was tapped last; it is set before the confirm
     * dialog opens.
     */
    private int position;
    /**
     * Created once per view with the device id and reused for every delete that needs the lock
     * woken.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_password_list_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initData() {
        // Expects the keys set by the manage screen: list, deviceId, authMode and lockInfo;
        // getLong yields 0 if deviceId is missing.
        Bundle bundle = getArguments();
        authList = bundle.getParcelableArrayList("list");
        deviceId = bundle.getLong("deviceId");
        // The int mode goes through AuthModeEnum.getAuthMode, and getPwdListSuccess compares each
        // fetched record's mode against the result's type.
        authModeEnum = AuthModeEnum.getAuthMode(bundle.getInt("authMode"));
        lockInfoResult = (LockInfoResult) bundle.getSerializable("lockInfo");
        passwordAdapter = new LockPasswordAdapter();
        // Tapping a row opens its detail screen with that record and the device id.
        passwordAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult authResult) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("authResult", authResult);
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockPasswordDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row gets a single right-side swipe item: a delete button 71dp wide, full row
        // height, in the danger colour.
        getBinder().getRoot().setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem downItem = new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(downItem);
            }
        });
        getBinder().getRoot().setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Stored in the field and used straight away to pick the record from the adapter's
                // current data.
                position = adapterPosition;
                AuthResult authResult = passwordAdapter.getDataList().get(position);
                // The dialog is built once and reused. Its confirm listener is replaced on each
                // swipe, so confirming acts on the record just chosen.
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                }
                deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        // getMac needs the lock info; until it has arrived, ask for it again.
                        if (lockInfoResult == null) {
                            // Nothing is deleted on this tap; the user has to confirm again after
                            // getLockInfoSuccess has stored the result.
                            getPresenter().getLockInfo(deviceId);
                            return;
                        }
                        // The presenter deletes at once only when the lock with this MAC reports
                        // being initialised and connected.
                        if (Lock.isInitAndConnect(getMac())) {
                            getPresenter().deletePwdClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId());
                        } else {
                            // lock not connected: wake it up first, then delete
                            lockWakeUpBottomDialog.show();
                            // Once the user confirms the wake-up, the wake-up dialog runs the same
                            // delete call with the same record.
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().deletePwdClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId()));
                        }
                    }
                });
                // The prompt puts the owner's name into the localized confirm format string.
                deleteDialog.show(
                        String.format(
                                getString(R.string.tips_delete_confirm_auth),
                                authResult.getOwnerName()
                        )
                );
            }
        });
        getBinder().getRoot().setAdapter(passwordAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the rows after the user comes back from the detail
        // screen.
        getPresenter().getPwdList(deviceId);
    }

    /**
     * Clears the adapter and refills it from the full response, keeping only records whose mode
     * equals this screen's mode. For example, with mode USER, visitor and hijack records from the
     * same response are dropped. Objects.equals keeps a record with a null mode from throwing.
     */
    public void getPwdListSuccess(List<AuthResult> authResultList) {
        passwordAdapter.removeAllDataList();
        for (AuthResult authResult : authResultList) {
            if (Objects.equals(authResult.getAuthMode(), authModeEnum.getType())) {
                passwordAdapter.addData(authResult);
            }
        }
    }

    /**
     * Reads the MAC from the stored lock info, so lockInfoResult must be set; the delete flow
     * checks for that before calling here.
     */
    public String getMac() {
        return lockInfoResult.getMac();
    }

    /**
     * Stores the lock info that was requested when the delete flow found none, so the next confirm
     * can go ahead.
     */
    public void getLockInfoSuccess(LockInfoResult data) {
        lockInfoResult = data;
    }

    /**
     * A successful delete returns to the previous screen.
     */
    public void deletePwdSuccess() {
        popBack();
    }
}
