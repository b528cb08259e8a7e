/*
 * Lists the USER-mode card authorizations of one lock, opening a detail screen on tap and deleting
 * through a swipe menu. It first shows the list passed in the arguments, then reloads from the
 * server on every onResume, so changes made on the detail screen appear on return. Lock info
 * fetched in loadData supplies the MAC needed to delete and is passed to the detail screen. The
 * swiped row's index is kept in position, so the later success callbacks act on that row.
 */
package com.talmerel.home.fragment.home.lock.card;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.card.LockCardAdapter;
import com.talmerel.home.databinding.FragmentLockCardListBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.card.LockCardListPresenter;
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

@FragmentBinder(viewBinding = FragmentLockCardListBinding.class, presenter = LockCardListPresenter.class)
public class LockCardListFragment extends GFragment<FragmentLockCardListBinding, LockCardListPresenter> {
    private Long deviceId;
    private List<AuthResult> authList;
    private LockCardAdapter cardAdapter;
    private AuthModeEnum authTimeEnum;
    private BtbutlerBottomTipsDialog deleteDialog;
    /**
     * Adapter index of the last swiped row; updateCardSuccess and deleteCardSuccess both act on
     * it.
     */
    private int position;
    /**
     * Null until getLockInfoSuccess runs; it is passed to the detail screen even while null.
     */
    private LockInfoResult lockInfo;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    private BtbutlerInputDialog cardNameInputDialog;
    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_card_list_title);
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
        // Shown straight away, until the reload in onResume replaces it.
        authList = getArguments().getParcelableArrayList("list");
        deviceId = getArguments().getLong("deviceId");
        authTimeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        cardAdapter = new LockCardAdapter();
        cardAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult authResult) {
                Bundle data = new Bundle();
                data.putLong("deviceId", deviceId);
                data.putParcelable("authResult", authResult);
                // When this is null, the detail screen hides saving and refuses to delete.
                data.putSerializable("lockInfo", lockInfo);
                startFragment(new LockCardDetailFragment(), data);
            }
        });
        cardAdapter.setDataList(authList);
    }

    @Override
    public void initView() {
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // The width is 71 dp converted to pixels, and -1 is the value of MATCH_PARENT.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(-1);
                swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        });
        getBinder().getRoot().setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The row is captured here, so confirming later deletes this entry even if the
                // list reloads meanwhile.
                position = adapterPosition;
                AuthResult authResult = cardAdapter.getDataList().get(position);
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                }

                // The dialog is reused, but its listener is replaced on each swipe so it always
                // acts on the latest row.
                deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        // getMac needs the lock info; until it has arrived, ask for it again.
                        if (lockInfo == null) {
                            getPresenter().getLockInfo(deviceId);
                            return;
                        }
                        // Deletes at once on a connected lock; otherwise the same delete runs
                        // after the user confirms the wake-up dialog.
                        if(Lock.isInitAndConnect(getMac())){
                            getPresenter().deleteCardClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId());
                        }else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                getPresenter().deleteCardClick(authResult.getAuthId(), authResult.getAuthMode(), authResult.getOwnerId());
                            });
                        }

                    }
                });
                // The confirmation text is the template filled with the card owner's name.
                deleteDialog.show(String.format(getString(R.string.tips_delete_confirm_auth), authResult.getOwnerName()));
            }
        });
        getBinder().getRoot().setAdapter(cardAdapter);
    }

    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, for example after a rename or delete on the
        // detail screen.
        getPresenter().getCardList(deviceId);
    }
    public String getMac(){
        return lockInfo.getMac();
    }

    public void updateCardSuccess(String ownerName) {
        // Updates the row at the stored swipe index and redraws only that item.
        AuthResult authResult = cardAdapter.getDataList().get(position);
        authResult.setOwnerName(ownerName);
        cardAdapter.notifyItemChanged(position);
    }

    public void getLockInfoSuccess(LockInfoResult result) {
        lockInfo = result;
    }

    /**
     * Receives the tag posted by the add and detail screens after a change; the list itself is
     * reloaded in onResume.
     */
    @Subscriber(tag = "EVENT_TAG_LOCK_CARD_UPDATE")
    public void updateCardList(){

    }

    public void deleteCardSuccess() {
        // Removes the row whose delete was confirmed, using the stored index.
        cardAdapter.remove(position);
    }

    /**
     * Clears the adapter and keeps only USER-mode entries; for example, three results with one
     * ADMIN leave two rows, and a null mode is skipped by Objects.equals.
     */
    public void getPwdListSuccess(List<AuthResult> list) {
        cardAdapter.removeAllDataList();
        for (AuthResult result : list) {
            if(Objects.equals(result.getAuthMode(), AuthModeEnum.USER.getType())) {
                cardAdapter.addData(result);
            }
        }
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
