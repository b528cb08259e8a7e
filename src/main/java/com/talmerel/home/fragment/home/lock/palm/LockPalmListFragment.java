/*
 * Shows a lock's palm-vein credentials, leaving out admin entries, in a swipeable list. Tapping a
 * row opens its detail page, and swiping a row reveals a delete action. loadData asks for the lock
 * info, which getLockInfoSuccess stores. Each onResume asks for the list again, and
 * getFaceListSuccess refills it. The position field is shared by the tap and menu handlers and by
 * updateFaceSuccess and deleteFaceSuccess, so those callbacks act on the row that was last tapped
 * or swiped.
 */
package com.talmerel.home.fragment.home.lock.palm;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.face.LockFaceAdapter;
import com.talmerel.home.databinding.FragmentLockFaceListBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.palm.LockPalmListPresenter;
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

/**
 * 掌静脉列表
 */

@FragmentBinder(presenter = LockPalmListPresenter.class, viewBinding = FragmentLockFaceListBinding.class)
public class LockPalmListFragment extends GFragment<FragmentLockFaceListBinding, LockPalmListPresenter> {

    private Long deviceId;
    private LockFaceAdapter palmAdapter;
    private LockInfoResult lockInfo;
    /**
     * Row index of the last tapped or swiped item. updateFaceSuccess and deleteFaceSuccess index
     * the adapter with it, so it must still point at the same row when the presenter reports back.
     */
    private int position;
    private AuthModeEnum authTimeEnum;
    private BtbutlerInputDialog faceNameInputDialog;
    private BtbutlerBottomTipsDialog deleteDialog;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_face_normal_user);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Needs non-null arguments. If the key is absent, Bundle.getLong gives 0, so a missing
        // deviceId becomes 0 rather than null.
        deviceId = getArguments().getLong("deviceId");
        // A missing "authMode" key reads as 0, and that 0 is passed to getAuthMode.
        authTimeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        palmAdapter = new LockFaceAdapter();
        palmAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult data) {
                // The parameter shadows the field, so the outer class is named to store the tapped
                // index.
                LockPalmListFragment.this.position = position;
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", data);
                // lockInfo is null until getLockInfoSuccess has run, so a tap made before the lock
                // info loads asks for it again.
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                bundle.putSerializable("lockInfo", lockInfo);
                startFragment(new LockPalmDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        // Built with deviceId, so it relies on initData having set the field first.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // The binding's root is the swipe-enabled list itself, so the layout manager, menu
        // creator, menu listener and adapter are all set on it directly.
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Every row gets one right-side delete item, 71 dp wide and as tall as the row.
                rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });

        getBinder().getRoot().setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                LockPalmListFragment.this.position = position;
                // Taken before the dialog opens, so the confirm lambda keeps this row's record
                // rather than looking it up again later.
                AuthResult authResult = palmAdapter.getDataList().get(LockPalmListFragment.this.position);
                // Created once and reused. The confirm listener is replaced on every swipe, so
                // confirming deletes only the row swiped most recently.
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                }
                deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog target) {
                        target.dismiss();
                        // Before the lock info loads it is asked for again. The delete is sent
                        // right away only when the lock is initialised and connected. Otherwise
                        // the wake-up dialog is shown first and the same delete runs from its
                        // callback.
                        if (lockInfo == null) {
                            getPresenter().getLockInfo(deviceId);
                            return;
                        }
                        if (Lock.isInitAndConnect(getMac())) {
                            getPresenter().deletePalmClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId());
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().deletePalmClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId()));
                        }
                    }
                });
                // The confirmation text is the format string filled with the row's owner name.
                deleteDialog.show(String.format(getString(R.string.tips_delete_confirm_auth), authResult.getOwnerName()));
            }
        });
        getBinder().getRoot().setAdapter(palmAdapter);
    }

    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so edits or deletions made on the detail page show
        // up on return.
        getPresenter().getPalmList(deviceId);
    }

    public String getMac() {
        // Throws a NullPointerException if lockInfo has not arrived. The delete path checks
        // lockInfo before calling this.
        return lockInfo.getMac();
    }

    //更新手掌名称成功
    public void updateFaceSuccess(String name) {
        AuthResult lockFaceResult = palmAdapter.getDataList().get(position);
        lockFaceResult.setOwnerName(name);
        palmAdapter.notifyItemChanged(position);
    }

    public void getLockInfoSuccess(LockInfoResult data) {
        lockInfo = data;
    }

    //删除手掌成功
    public void deleteFaceSuccess() {
        // Removes the row at the stored position, which is the index of the last swiped row.
        palmAdapter.remove(position);
    }

    //获取手掌列表
    public void getFaceListSuccess(List<AuthResult> data) {
        // Clears first so that repeated loads on resume replace the rows instead of appending to
        // them.
        palmAdapter.removeAllDataList();
        for (AuthResult lockFaceResult : data) {
            // Skips entries whose authMode equals the admin type. An entry with a null authMode is
            // not equal, so it is kept. Because of this filter, positions refer to the filtered
            // list: for [admin, A, B], the adapter holds [A, B] and B is at position 1.
            if (!Objects.equals(lockFaceResult.getAuthMode(), AuthModeEnum.ADMIN.getType())) {
                palmAdapter.addData(lockFaceResult);
            }
        }
    }
}
