/*
 * Lists the user's messages page by page, lets a row be deleted from a swipe menu, and marks
 * messages read one at a time or all at once. A tapped message is routed to a device screen or to
 * MessageDetailFragment. Requests go through the presenter, which reports back via
 * getAppUserMessageSuccess/Fail, deleteMessageSuccess, confirmMessageSuccess and
 * userMessageConfirmAllSuccess. The page number inside appUserMessageRequest is the shared paging
 * cursor, and mAdapterPosition carries the row being deleted from the swipe click to the delete
 * reply. initData builds the adapter that initView later attaches, so it has to run first.
 */
package com.talmerel.home.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.activity.Payload;
import com.talmerel.home.adapter.home.MessageAdapter;
import com.talmerel.home.databinding.FragmentMessageBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.enums.MessageTypeEnum;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.event.LockEventFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.presenter.home.MessageModel;
import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentMessageBinding.class, presenter = MessageModel.class)
public class MessageFragment extends GFragment<FragmentMessageBinding, MessageModel> {

    private MessageAdapter messageAdapter;
    /**
     * Holds the paging cursor: it starts at 1, refresh resets it to 1, and each successful load
     * advances it.
     */
    private AppUserMessageRequest appUserMessageRequest;
    /**
     * Row chosen in the swipe menu, remembered until deleteMessageSuccess removes it.
     */
    private int mAdapterPosition;
    private String mUrl;

    @Override
    public void initData() {
        appUserMessageRequest = new AppUserMessageRequest();
        appUserMessageRequest.setPage(1);
        // Twenty messages per page; nothing in this class changes the limit afterwards.
        appUserMessageRequest.setLimit(20);

        // initAdapter touches getBinder().recyclerView, so the view binding must already exist at
        // this point.
        initAdapter();
    }

    private void initAdapter() {
        messageAdapter = new MessageAdapter();
        getBinder().recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Every row gets the same right-side menu with one 71dp white-text delete item;
                // the position argument is not used.
                SwipeMenuItem deteleItem = new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(Color.WHITE)
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(SizeUtils.dp2px(71));
                rightMenu.addMenuItem(deteleItem);
            }
        });

        getBinder().recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Kept for deleteMessageSuccess, because the presenter is given the message id,
                // not the position.
                mAdapterPosition = adapterPosition;
                getPresenter().deleteMessage(messageAdapter.getDataList().get(adapterPosition).getId());
            }
        });

        messageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AppUserMessageResult>() {
            @Override
            public void onClick(int position, AppUserMessageResult target) {
                // Marks the message read before navigating, passing the position so
                // confirmMessageSuccess can update that row.
                getPresenter().userMessageConfirm(target.getId(), position);

                // A message without a payload always opens the plain detail screen.
                if (target.getPayload() == null) {
                    startFragmentWithData(new MessageDetailFragment(), target);
                } else {
                    Payload.PayloadParams mPayloadParams = target.getPayload().getParams();
                    // An iotId takes precedence over deviceId: this branch always returns, so the
                    // deviceId routing below runs only when iotId is null or empty.
                    if (StringUtils.isNotEmpty(mPayloadParams.getIotId())) {
                        // Spyhole alarm types and LOCK_ALARM_AUTH open the spyhole live view and
                        // CAMERA opens the camera live view, both keyed by iotId; any other type
                        // opens the detail screen. Objects.equals tolerates a null msgType.
                        if (Objects.equals(target.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DOORBELL.getType()) || Objects.equals(target.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DISASSEMBLY.getType())
                                || Objects.equals(target.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_ATTEMPT_GUESS.getType()) || Objects.equals(target.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_STAY.getType())
                                || Objects.equals(target.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DEFENCE.getType()) || Objects.equals(target.getMsgType(), MessageTypeEnum.LOCK_ALARM_AUTH.getType())) {

                            Bundle bundle = new Bundle();
                            bundle.putString("iotId", mPayloadParams.getIotId());
                            startFragment(new SpyholeRealtimeFragment(), bundle);
                        } else if (Objects.equals(target.getMsgType(), MessageTypeEnum.CAMERA.getType())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("iotId", mPayloadParams.getIotId());
                            startFragment(new CameraRealtimeFragment(), bundle);
                        } else {
                            startFragmentWithData(new MessageDetailFragment(), target);
                        }
                        return;
                    }

                    // With no deviceId nothing in this block matches, and control reaches the
                    // detail fallback at the end.
                    if (mPayloadParams.getDeviceId() == null) {
                        //不做特殊处理
                    } else {
                        // Lock messages: LOCK_ALARM opens the lock event list, SHARE_DEVICE opens
                        // the lock detail, and any other type opens the message detail; every path
                        // returns.
                        if (Objects.equals(mPayloadParams.getDeviceType(), DeviceTypeEnum.LOCK.getType())) {
                            if (Objects.equals(target.getMsgType(), MessageTypeEnum.LOCK_ALARM.getType())) {
                                //跳转-门锁事件
                                Bundle bundle = new Bundle();
                                bundle.putLong("deviceId", mPayloadParams.getDeviceId());
                                startFragment(new LockEventFragment(), bundle);
                            } else if (Objects.equals(target.getMsgType(), MessageTypeEnum.SHARE_DEVICE.getType())) {
                                //跳转-门锁详情
                                Bundle bundle = new Bundle();
                                bundle.putLong("deviceId", mPayloadParams.getDeviceId());
                                startFragment(new LockDetailFragment(), bundle);
                            } else {
                                startFragmentWithData(new MessageDetailFragment(), target);
                            }
                            return;
                        } else if (Objects.equals(mPayloadParams.getDeviceType(), DeviceTypeEnum.ANNUNCIATOR.getType())) {
                            // The product code decides which annunciator screen opens; a code that
                            // parses to null opens the detail screen instead.
                            AnnunciatorEnum mProduct = AnnunciatorEnum.parse(mPayloadParams.getProductCode());
                            if (mProduct == null) {
                                startFragmentWithData(new MessageDetailFragment(), target);
                            } else {
                                // Authorization-cancel messages go to the detail screen even for a
                                // known product.
                                if (Objects.equals(target.getMsgType(), MessageTypeEnum.RECEIVER_CANCEL_DEVICE_AUTH.getType()) || Objects.equals(target.getMsgType(), MessageTypeEnum.CANCEL_DEVICE_AUTH.getType())) {
                                    startFragmentWithData(new MessageDetailFragment(), target);
                                } else {
                                    // Checked in the order door contact, gas, smoke, and the first
                                    // match wins; a product that is none of these opens the detail
                                    // screen.
                                    if (mProduct.isDoorcontact()) {
                                        // 跳转至用户门磁页面
                                        Bundle mDoorBundle = new Bundle();
                                        mDoorBundle.putLong("deviceId", mPayloadParams.getDeviceId());
                                        startFragment(new UserDoorcontactFragment(), mDoorBundle);
                                    } else if (mProduct.isGas()) {
                                        // 跳转到用户燃气页面
                                        Bundle mGasBundle = new Bundle();
                                        mGasBundle.putLong("deviceId", mPayloadParams.getDeviceId());
                                        startFragment(new UserGasFragment(), mGasBundle);
                                    } else if (mProduct.isSmoke()) {
                                        // 跳转到用户烟感页面
                                        Bundle mSmokeBundle = new Bundle();
                                        mSmokeBundle.putLong("deviceId", mPayloadParams.getDeviceId());
                                        startFragment(new UserSmokeFragment(), mSmokeBundle);
                                    } else {
                                        startFragmentWithData(new MessageDetailFragment(), target);
                                    }
                                }
                            }
                            return;
                        }
                    }

                    // Reached when deviceId is null or the device type is neither lock nor
                    // annunciator.
                    startFragmentWithData(new MessageDetailFragment(), target);
                }
            }
        });
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_message_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // Marks every message read; on success, userMessageConfirmAllSuccess triggers a refresh
        // that reloads page 1.
        titleBar.addRightTextButton(R.string.btn_all_read, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().userMessageConfirmAll();
            }
        });
        return titleBar;
    }

    @Override
    public void initView() {
        getBinder().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // messageAdapter was built in initData, so attaching it here depends on that order.
        getBinder().recyclerView.setAdapter(messageAdapter);

        initRefresh();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // The first fetch uses page 1, as set in initData.
        getPresenter().getAppUserMessage(appUserMessageRequest);
    }

    private void initRefresh() {
        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so that the reply replaces the list.
                appUserMessageRequest.setPage(1);
                getPresenter().getAppUserMessage(appUserMessageRequest);
            }
        });

        getBinder().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment here, because getAppUserMessageSuccess has already advanced the
                // page. Example: after the first load the page is 2, so load-more asks for 2 and
                // its success leaves 3.
                getPresenter().getAppUserMessage(appUserMessageRequest);
            }

        });
    }

    public void getAppUserMessageSuccess(List<AppUserMessageResult> list) {
        // Page 1 replaces the rows; later pages append.
        if (appUserMessageRequest.getPage() == 1) {
            messageAdapter.setDataList(list);
        } else {
            messageAdapter.addDataList(list);
        }
        // The page advances after every successful reply, including an empty one.
        appUserMessageRequest.setPage(appUserMessageRequest.getPage() + 1);
        finishActionRun();
    }

    public void finishActionRun() {
        // Both gestures are re-enabled and only the one in progress is finished, so the same
        // method serves both success and failure.
        getBinder().refresh.setEnableRefresh(true);
        getBinder().refresh.setEnableLoadMore(true);

        if (getBinder().refresh.isRefreshing()) {
            getBinder().refresh.finishRefresh();
        }
        if (getBinder().refresh.isLoading()) {
            getBinder().refresh.finishLoadMore();
        }

        // Lets the adapter switch its empty view on or off after the list has changed.
        messageAdapter.updateEmptyState();
    }

    public void getAppUserMessageFail() {
        // The page still points at the page that failed, so the next load asks for it again.
        finishActionRun();
    }

    public void userMessageConfirmAllSuccess() {
        // autoRefresh fires the refresh listener, which resets to page 1 and reloads the list.
        getBinder().refresh.autoRefresh();
    }

    public void closeItemSwipe() {
        getBinder().recyclerView.smoothCloseMenu();
    }

    public void deleteMessageSuccess() {
        // Removes the row stored by the swipe-menu click; the position is not checked again
        // against the current list.
        messageAdapter.remove(mAdapterPosition);
    }

    public void confirmMessageSuccess(int adapterPosition) {
        // Sets isRead to 1 locally and redraws only that row, using the position passed from the
        // click handler.
        messageAdapter.getDataList().get(adapterPosition)
                .setIsRead(1);
        messageAdapter.updateData(adapterPosition);
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }
}
