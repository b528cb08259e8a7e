/*
 * Lists the card authorizations of one lock and reloads them from the presenter each time the
 * fragment resumes, so changes made on the add or detail screens show on return. Tapping a row
 * opens the detail screen. Swiping a row reveals a delete item, which asks for confirmation and
 * then tells the lock over Bluetooth to remove the card. When the lock reports success under
 * EVENT_TAG_WLS_DELETE_CARD, the presenter is asked to delete the server record. mPosition and
 * mDeletePending carry the pending delete from the confirm click to the event handler and on to
 * deleteSuccess. For a lock whose role is USER, at most one card is shown.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.WLSBleStateReceiver;
import com.talmerel.home.adapter.home.lock.cabinet.CabinetLockCardAdapter;
import com.talmerel.home.databinding.FragmentCabinetLockCardBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.cabinet.CabinetLockCardPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.bl.blelibrary.WLSAPI;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

@FragmentBinder(presenter = CabinetLockCardPresenter.class, viewBinding = FragmentCabinetLockCardBinding.class)
public class CabinetLockCardFragment extends GFragment<FragmentCabinetLockCardBinding, CabinetLockCardPresenter> {
    private Long deviceId;

    /**
     * Kept so that the list code can hide or show Add for USER-role locks.
     */
    private TextView mTvAdd;
    private CabinetLockCardAdapter cabinetLockCardAdapter;

    /**
     * Read from the arguments as a serialized object. It must be present, because
     * getCardListSuccess and deleteSuccess both read its role.
     */
    private LockInfoResult mLockInfo;

    /**
     * Adapter index of the row whose delete item was last tapped; onEventDeleteCard and
     * deleteSuccess read it again.
     */
    private int mPosition;
    /**
     * True from the confirm click until the next delete-card event, so only deletes started here
     * are handled.
     */
    private boolean mDeletePending;
    /**
     * Created on first use and reused; each menu tap replaces its confirm listener with one bound
     * to that row.
     */
    private BtbutlerBottomTipsDialog deleteDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        titleBar.setTitle(R.string.cabinet_lock_card_title);
        mTvAdd = titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Adding needs a live Bluetooth connection, because the add screen writes the card
                // through the lock.
                if (!WLSBleStateReceiver.getInstance().getConnectStatus()) {
                    ToastUtils.showShort(R.string.tips_connecting_device);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    startFragment(new CabinetLockCardAddFragment(), bundle);
                }
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        mLockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
        cabinetLockCardAdapter = new CabinetLockCardAdapter();
        // A row tap passes the device id and that card's auth id to the detail screen.
        cabinetLockCardAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AuthResult>() {
            @Override
            public void onClick(int position, AuthResult entity) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putLong("authId", entity.getAuthId());
                startFragment(new CabinetLockCardDetailFragment(), bundle);
            }
        });
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void initView() {
        // Starts in the loading state; the list itself is fetched in onResume.
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().rvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvCard.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Each row gets one delete item on the right side, 71 dp wide and as tall as the
                // row.
                SwipeMenuItem deleteMenuItem = new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteMenuItem);
            }
        });
        getBinder().rvCard.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                mPosition = position;
                AuthResult result = cabinetLockCardAdapter.getDataList().get(mPosition);
                if (deleteDialog == null) {
                    deleteDialog = new BtbutlerBottomTipsDialog(getContext());
                }
                deleteDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        // A card without an owner id cannot be deleted on the lock.
                        if (result.getOwnerId() == null) {
                            dialog.dismiss();
                            showTipsFail(R.string.tips_delete_fail, null);
                            return;
                        }
                        // Set before the Bluetooth call so that the result event, however soon it
                        // arrives, is recognised as this screen's delete. Unlike the detail
                        // screen, this screen trims the owner id before sending.
                        mDeletePending = true;
                        WLSAPI.DELETE_CARD_BY_ID(result.getOwnerId().trim());
                        dialog.dismiss();
                    }
                });
                // The confirm text has the row's owner name filled into the format string.
                deleteDialog.show(String.format(getString(R.string.tips_delete_confirm_auth), result.getOwnerName()));
            }
        });
        getBinder().rvCard.setAdapter(cabinetLockCardAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the list is refreshed after returning from
        // the add or detail screen.
        getPresenter().getCardList(deviceId);
    }

    public void getCardListSuccess(List<AuthResult> listCardResults) {
        // The list is cleared first, so an empty result leaves no rows shown.
        cabinetLockCardAdapter.removeAllDataList();
        // Example: a USER-role lock with three cards shows only the first and hides Add, and with
        // no cards it shows Add. Other roles show every card, and Add's visibility is not changed
        // here.
        if (DeviceRoleEnum.parse(mLockInfo.getRole()) == DeviceRoleEnum.USER) {
            if (listCardResults.size() > 0) {
                List<AuthResult> listResult = new ArrayList<>();
                listResult.add(listCardResults.get(0));
                cabinetLockCardAdapter.setDataList(listResult);
                mTvAdd.setVisibility(View.GONE);
            } else {
                mTvAdd.setVisibility(View.VISIBLE);
            }
        } else {
            cabinetLockCardAdapter.setDataList(listCardResults);
        }
    }

    /**
     * Fires for any delete-card event, including one started from the detail screen; only events
     * for a delete started from this list are handled. A stale mPosition can pick the wrong card.
     */
    @Subscriber(tag = "EVENT_TAG_WLS_DELETE_CARD")
    public void onEventDeleteCard(boolean isSuccess) {
        if (!mDeletePending) {
            return;
        }
        // Cleared at once so that a second event for the same delete is ignored.
        mDeletePending = false;
        AuthResult result = cabinetLockCardAdapter.getDataList().get(mPosition);
        if (isSuccess) {
            AuthDeleteRequest request = new AuthDeleteRequest();
            request.setAuthId(result.getAuthId());
            request.setDeviceId(deviceId);
            getPresenter().deleteAuth(request);
        } else {
            showTipsFail(R.string.tips_delete_fail, null);
        }
    }

    /**
     * Called after the server delete succeeds. Removes the row at mPosition, and for a USER-role
     * lock shows Add again once the list is empty.
     */
    public void deleteSuccess() {
        cabinetLockCardAdapter.remove(mPosition);
        if (DeviceRoleEnum.parse(mLockInfo.getRole()) == DeviceRoleEnum.USER) {
            if (cabinetLockCardAdapter.getDataList().size() == 0){
                mTvAdd.setVisibility(View.VISIBLE);
            }
        }
    }
}
