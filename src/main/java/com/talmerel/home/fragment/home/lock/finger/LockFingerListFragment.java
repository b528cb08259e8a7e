/*
 * Lists the device's auth records of one auth mode, chosen by the "authMode" argument. Rows open
 * the detail page on tap and can be deleted from a swipe menu. loadData asks the presenter for
 * lock info, which getLockInfoSuccess caches. Each onResume refetches the list, and
 * getFingerListSuccess replaces the adapter contents with the matching records. The position field
 * is shared: the swipe handler sets it and the delete and rename callbacks act on that index.
 * injectTitle must run before initData, because initData sets the title on mTitleBar.
 */
package com.talmerel.home.fragment.home.lock.finger;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.finger.LockFingerAdapter;
import com.talmerel.home.databinding.FragmentLockFingerListBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.finger.LockFingerListPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;
import java.util.Objects;

/**
 * 指纹管理列表界面
 */
@FragmentBinder(presenter = LockFingerListPresenter.class, viewBinding = FragmentLockFingerListBinding.class)
public class LockFingerListFragment extends GFragment<FragmentLockFingerListBinding, LockFingerListPresenter> {

    private LockFingerAdapter fingerAdapter;
    private BtbutlerBottomTipsDialog deleteDialog;
    private BtbutlerInputDialog fingerNameInputDialog;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Read from the "deviceId" argument; every presenter call and the wake-up dialog use it.
     */
    private Long deviceId;
    /**
     * Mode resolved from the "authMode" int argument; getFingerListSuccess keeps only records of
     * this mode.
     */
    private AuthModeEnum authModeEnum;
    /**
     * Kept from injectTitle so initData can replace the title with the "title" argument.
     */
    TitleBar mTitleBar;
    private List<AuthResult> authList;
    private LockInfoResult lockInfo;
    /**
     * Index of the last swiped row. A second swipe before a delete reply arrives moves it, and
     * deleteFingerSuccess then removes the newer index.
     */
    private int position;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_finger_list_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        mTitleBar = titleBar;
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // authList is read from the arguments but the adapter is filled only from
        // getFingerListSuccess.
        authList = getArguments().getParcelableArrayList("list");
        deviceId = getArguments().getLong("deviceId");
        authModeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        fingerAdapter = new LockFingerAdapter();
        // A tap passes the device id, the tapped record and the cached lock info to the detail
        // page as arguments.
        fingerAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult authResult) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putParcelable("authResult", authResult);
                // lockInfo is null until getLockInfoSuccess runs; a tap before then asks for it
                // again, since the detail page calls mLockInfo directly.
                if (lockInfo == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                bundle.putSerializable("lockInfo",lockInfo);
                startFragment(new LockFingerDetailFragment(), bundle);
            }
        });
        // Throws if injectTitle has not set mTitleBar yet.
        mTitleBar.setTitle(getArguments().getString("title"));
    }

    @Override
    public void initView() {
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row gets a single right-side "delete" item, 71dp wide and as tall as the row.
        getBinder().getRoot().setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        getBinder().getRoot().setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int pos) {
                // Kept in the field so deleteFingerSuccess removes the same index later.
                position = pos;
                AuthResult authResult = fingerAdapter.getDataList().get(LockFingerListFragment.this.position);
                // One dialog is reused across swipes. Its confirm listener is replaced on every
                // swipe, so it always captures the record just swiped.
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                }
                deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        // getMac needs lockInfo loaded, so before then it is asked for again.
                        // Without a connection the delete waits for the wake-up confirmation.
                        if (lockInfo == null) {
                            getPresenter().getLockInfo(deviceId);
                            return;
                        }
                        if (Lock.isInitAndConnect(getMac())) {
                            getPresenter().deleteFingerClick(authResult.getAuthId(), authResult.getAuthMode(),authResult.getOwnerId());
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().deleteFingerClick(authResult.getAuthId(), authResult.getAuthMode(),authResult.getOwnerId()));
                        }

                    }
                });
                // The confirmation text is formatted with the record's owner name.
                deleteDialog.show(String.format(getString(R.string.tips_delete_confirm_auth), authResult.getOwnerName()));
            }
        });

        getBinder().getRoot().setAdapter(fingerAdapter);
    }

    @Override
    public void loadData() {
        // Lock info is requested once here; taps and delete confirmations request it again while
        // it is still null.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refetched every time the fragment resumes, not only the first time.
        getPresenter().getFingerList(deviceId);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscriber(tag = "EVENT_TAG_LOCK_FINGER_UPDATE")
    public void updateCardList() {

    }

    public String getMac() {
        // Dereferences lockInfo directly, so callers check it for null first.
        return lockInfo.getMac();
    }

    /**
     * 指纹重命名回调
     */
    public void updateFingerSuccess(String ownerName) {
        //修改旧元素
        fingerAdapter.getDataList().get(position).setOwnerName(ownerName);
        fingerAdapter.notifyItemChanged(position);

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 锁详情回调
     */
    public void getLockInfoSuccess(LockInfoResult result) {
        // Caches the lock info used by getMac and passed to the detail page.
        lockInfo = result;
    }

    /**
     * 指纹删除成功回调
     */
    public void deleteFingerSuccess() {
        // Removes the row at the last swiped position.
        fingerAdapter.remove(position);
    }
    /**
     * 指纹获取结果
     */
    public void getFingerListSuccess(List<AuthResult> list) {
        // Clears the adapter, then adds records whose auth mode equals the argument's type. With
        // modes A, B, A and an argument of A, two rows remain; an empty list leaves the adapter
        // empty.
        fingerAdapter.removeAllDataList();
        for (AuthResult authResult : list) {
            if (Objects.equals(authResult.getAuthMode(), authModeEnum.getType())) {
                fingerAdapter.addData(authResult);
            }
        }
    }
}
