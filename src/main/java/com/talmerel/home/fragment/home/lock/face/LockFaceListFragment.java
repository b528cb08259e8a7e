/*
 * Lists the non-admin face credentials of one lock and lets the user open or delete each. The list
 * is fetched again in every onResume, and getFaceListSuccess rebuilds the adapter without admin
 * entries, while loadData fetches the lock info that opening a detail and deleting both need. Taps
 * and swipe-menu clicks both record the row in position, which the success callbacks later use to
 * update or remove that row. Deleting goes through a confirm dialog and, when the lock is not
 * connected, the wake-up dialog.
 */
package com.talmerel.home.fragment.home.lock.face;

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
import com.talmerel.home.presenter.home.lock.face.LockFaceListPresenter;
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
 * 标题：智能锁普通用户列表
 */
@FragmentBinder(presenter = LockFaceListPresenter.class, viewBinding = FragmentLockFaceListBinding.class)
public class LockFaceListFragment extends GFragment<FragmentLockFaceListBinding, LockFaceListPresenter> {
    private List<AuthResult> authList;
    private LockFaceAdapter faceAdapter;
    private BtbutlerBottomTipsDialog deleteDialog;
    /**
     * Row of the last tap or swipe-delete; updateFaceSuccess and deleteFaceSuccess act on it, so
     * it must still point at the same row when they run.
     */
    private int position;
    private Long deviceId;
    private BtbutlerInputDialog faceNameInputDialog;
    /**
     * Null until getLockInfoSuccess; tapping a row or confirming a delete before then only
     * requests it again.
     */
    private LockInfoResult lockInfo;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    private AuthModeEnum authTimeEnum;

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
        authList = getArguments().getParcelableArrayList("list");
        deviceId = getArguments().getLong("deviceId");
        authTimeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));

        // Created here so the adapter exists before initView attaches it to the recycler view.
        faceAdapter = new LockFaceAdapter();
        faceAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult model) {
                LockFaceListFragment.this.position = position;
                // The detail screen reads these keys: deviceId, authResult and lockInfo.
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", model);
                // lockInfo is null until the lock info request returns; request it again and wait.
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
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // The binding root is itself the swipe-menu recycler view.
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置菜单创建器。
        getBinder().getRoot().setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Every row gets one right-side delete item, 71dp wide and as tall as the row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });

        // RecyclerView侧滑菜单点击监听。
        getBinder().getRoot().setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                LockFaceListFragment.this.position = adapterPosition;
                // Reads the entry from the adapter's current list using the position just stored.
                AuthResult authResult = faceAdapter.getDataList().get(position);
                // The dialog is made once, but its confirm listener is replaced on each swipe so
                // it deletes the entry just chosen.
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                }
                deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog confirmDialog) {
                        confirmDialog.dismiss();
                        // As with taps, a missing lock info only triggers a new request; the user
                        // has to delete again.
                        if (lockInfo == null) {
                            getPresenter().getLockInfo(deviceId);
                            return;
                        }
                        // When the lock is not connected, deletion waits for the user to confirm
                        // the wake-up dialog.
                        if (Lock.isInitAndConnect(getMac())) {
                            getPresenter().deleteFaceClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId());
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                getPresenter().deleteFaceClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId());
                            });
                        }
                    }
                });
                // The message names the owner of the face to be deleted.
                deleteDialog.show(String.format(getString(R.string.tips_delete_confirm_auth), authResult.getOwnerName()));
            }
        });
        getBinder().getRoot().setAdapter(faceAdapter);
    }

    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the list on return from the detail screen.
        getPresenter().getFaceList(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public String getMac() {
        return lockInfo.getMac();
    }

    public void updateFaceSuccess(String faceName) {
        // 更新本地数据
        faceAdapter.getDataList().get(position).setOwnerName(faceName);
        faceAdapter.notifyItemChanged(position);
    }

    public void getLockInfoSuccess(LockInfoResult lockInfo) {
        this.lockInfo = lockInfo;
    }

    public void deleteFaceSuccess() {
        // Removes the recorded row from the adapter only; the list is read from the server again
        // on the next resume.
        faceAdapter.remove(position);
    }

    public void getFaceListSuccess(List<AuthResult> list) {
        // Clears first so repeated fetches do not duplicate rows.
        faceAdapter.removeAllDataList();
        // 去除管理员人脸
        for (AuthResult authResult : list) {
            // Entries whose mode equals the admin type are dropped; all other entries are added in
            // the order received.
            if (!Objects.equals(authResult.getAuthMode(), AuthModeEnum.ADMIN.getType())){
                faceAdapter.addData(authResult);
            }
        }
    }
}
