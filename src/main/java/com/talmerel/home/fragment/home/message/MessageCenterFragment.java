/*
 * Shows a paged list of the user's messages for a chosen home, plus four category tiles that each
 * open a filtered message list. After the entry animation, loadDataAfterAnimation asks the
 * presenter for the first message page and the home list. The public handlers further down apply
 * the results to the adapter, the status overlay and the refresh layout. The page and homeId
 * fields are shared by pull-to-refresh, load-more and home selection: each request sends their
 * current values, a successful load advances page, and a refresh, a home change or a failure sets
 * it back to 1. Tapping a message marks it read and opens a device screen chosen from its payload,
 * or the message detail screen otherwise.
 */
package com.talmerel.home.fragment.home.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.activity.Payload;
import com.talmerel.home.adapter.home.MessageAdapter;
import com.talmerel.home.databinding.FragmentMessageCenterBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.enums.MessageTypeEnum;
import com.talmerel.home.fragment.device.annunciator.doorcontact.UserDoorcontactFragment;
import com.talmerel.home.fragment.device.annunciator.gas.UserGasFragment;
import com.talmerel.home.fragment.device.annunciator.smoke.UserSmokeFragment;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.home.MessageDetailFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.event.LockEventFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.popup.TabHomeSelectPopup;
import com.talmerel.home.presenter.home.message.MessageCenterPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = MessageCenterPresenter.class, viewBinding = FragmentMessageCenterBinding.class)
public class MessageCenterFragment extends GFragment<FragmentMessageCenterBinding, MessageCenterPresenter> {

    /**
     * Category codes passed under the "type" key to MessageListFragment, one per tile: 1 urgent, 2
     * system, 3 user, 4 unlock; putInt unboxes them.
     */
    public static final Integer CENTER_TYPE_URGENT = 1;
    public static final Integer CENTER_TYPE_SYSTEM = 2;
    public static final Integer CENTER_TYPE_USER = 3;
    public static final Integer CENTER_TYPE_UNLOCK = 4;

    /**
     * 顶部家庭选中
     */
    private TabHomeSelectPopup homeSelectPopup;

    /**
     * Next page to request. When it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    private Integer page;

    /**
     * Stays null until a home is picked in the popup, so the first request from
     * loadDataAfterAnimation is sent with a null home id.
     */
    private Long homeId;

    private MessageAdapter messageAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.message_center_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {

            @Override
            public void onClickEvent(View v) {
                popBack();
            }

        });
        // Marks every message read through the presenter; userMessageConfirmAllSuccess then
        // reloads the list.
        titleBar.addRightTextButton(R.string.btn_all_read, new OnNoDoubleClickListener() {

            @Override
            public void onClickEvent(View v) {
                getPresenter().userMessageConfirmAll();
            }

        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        this.page = 1;
        // The adapter is created here and attached to the RecyclerView in initView, so this method
        // must run before initView or setAdapter receives null.
        this.messageAdapter = new MessageAdapter();
        this.messageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AppUserMessageResult>() {

            @Override
            public void onClick(int position, AppUserMessageResult result) {
                // The read request is sent before routing whatever the destination, and it carries
                // the row position so confirmMessageSuccess can update that row.
                getPresenter().userMessageConfirm(result.getId(), position);
                Payload payload = result.getPayload();
                if (Objects.isNull(payload)) {
                    startFragmentWithData(new MessageDetailFragment(), result);
                    return;
                }

                // Routing order: a non-empty iotId decides the screen by message type; otherwise a
                // null deviceId goes to detail; otherwise the device type decides.
                Payload.PayloadParams params = result.getPayload().getParams();
                // 有iotId的消息: 猫眼/门铃跳转猫眼实时页，摄像机跳转实时视频，其余跳转消息详情
                if (StringUtils.isNotEmpty(params.getIotId())) {
                    // 猫眼、可视门铃
                    if (Objects.equals(result.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DOORBELL.getType()) ||
                            Objects.equals(result.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DISASSEMBLY.getType()) ||
                            Objects.equals(result.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_ATTEMPT_GUESS.getType()) ||
                            Objects.equals(result.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_STAY.getType()) ||
                            Objects.equals(result.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DEFENCE.getType()) ||
                            Objects.equals(result.getMsgType(), MessageTypeEnum.LOCK_ALARM_AUTH.getType())) {
                        // The five spyhole alarm kinds and lock auth open the spyhole live view,
                        // keyed by the "iotId" string.
                        Bundle bundle = new Bundle();
                        bundle.putString("iotId", params.getIotId());
                        startFragment(new SpyholeRealtimeFragment(), bundle);
                    } else if (Objects.equals(result.getMsgType(), MessageTypeEnum.CAMERA.getType())) {
                        // 摄像机实时视频
                        Bundle bundle = new Bundle();
                        bundle.putString("iotId", params.getIotId());
                        startFragment(new CameraRealtimeFragment(), bundle);
                    } else {
                        // Any other message with an iotId goes to detail, and the return below
                        // keeps the deviceId routing from running for these messages.
                        startFragmentWithData(new MessageDetailFragment(), result);
                    }
                    return;
                }

                // Every later branch passes deviceId through putLong, which takes a primitive
                // long, so a null id must be filtered out here first.
                if (Objects.isNull(params.getDeviceId())) {
                    startFragmentWithData(new MessageDetailFragment(), result);
                    return;
                }

                // For locks, an alarm opens the lock event list and a device share opens the lock
                // detail; other lock messages show the detail screen.
                if (Objects.equals(params.getDeviceType(), DeviceTypeEnum.LOCK.getType())) {
                    // 门锁
                    if (Objects.equals(result.getMsgType(), MessageTypeEnum.LOCK_ALARM.getType())) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", params.getDeviceId());
                        startFragment(new LockEventFragment(), bundle);
                    } else if (Objects.equals(result.getMsgType(), MessageTypeEnum.SHARE_DEVICE.getType())) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", params.getDeviceId());
                        startFragment(new LockDetailFragment(), bundle);
                    } else {
                        startFragmentWithData(new MessageDetailFragment(), result);
                    }
                } else if (Objects.equals(params.getDeviceType(), DeviceTypeEnum.ANNUNCIATOR.getType())) {
                    // 防区设备
                    AnnunciatorEnum annunciatorEnum = AnnunciatorEnum.parse(params.getProductCode());
                    // The null check must come first because annunciatorEnum is dereferenced
                    // below. An unknown product code or either auth-cancel message shows the
                    // message detail instead of a device page.
                    if (Objects.isNull(annunciatorEnum) || Objects.equals(result.getMsgType(), MessageTypeEnum.RECEIVER_CANCEL_DEVICE_AUTH.getType())
                            || Objects.equals(result.getMsgType(), MessageTypeEnum.CANCEL_DEVICE_AUTH.getType())) {
                        startFragmentWithData(new MessageDetailFragment(), result);
                        return;
                    }
                    // Checked in the order door contact, gas, smoke, and the first match wins; a
                    // code matching none falls through to the detail screen.
                    if (annunciatorEnum.isDoorcontact()) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", params.getDeviceId());
                        startFragment(new UserDoorcontactFragment(), bundle);
                        return;
                    }
                    if (annunciatorEnum.isGas()) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", params.getDeviceId());
                        startFragment(new UserGasFragment(), bundle);
                        return;
                    }
                    if (annunciatorEnum.isSmoke()) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("deviceId", params.getDeviceId());
                        startFragment(new UserSmokeFragment(), bundle);
                        return;
                    }
                    startFragmentWithData(new MessageDetailFragment(), result);
                } else {
                    // Any device type other than lock or annunciator gets the plain detail screen.
                    startFragmentWithData(new MessageDetailFragment(), result);
                }
            }

        });
    }

    @Override
    public void initView() {
        // The loading state stays until the first getMessageSuccess or getMessageFail replaces it.
        getBinder().transferView.show(TransferView.TYPE_LOADING);
        homeSelectPopup = new TabHomeSelectPopup(getBinder().llHomeSelect);
        // Home management is hidden in the popup, which is why onManageClick below does nothing.
        homeSelectPopup.hideHomeManage();
        homeSelectPopup.setOnHomeSelectClickListener(new TabHomeSelectPopup.OnHomeSelectClickListener() {

            @Override
            public void onItemSelectClick(int position, Home home) {
                // Choosing a home stores its id and resets page to 1, so the reloaded list
                // replaces the previous home's messages.
                homeId = home.getId();
                getBinder().tvHomeName.setText(home.getName());
                // 刷新消息列表
                page = 1;
                getMessage();
            }

            @Override
            public void onManageClick() {
            }

        });
        getBinder().srlMessage.setEnableRefresh(true);
        getBinder().srlMessage.setEnableLoadMore(true);

        getBinder().rvMessage.setAdapter(this.messageAdapter);
        getBinder().rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each of the four tiles opens MessageListFragment with its own category code.
        getBinder().flUrgent.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", CENTER_TYPE_URGENT);
                startFragment(new MessageListFragment(), bundle);
            }

        });
        getBinder().flSystem.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", CENTER_TYPE_SYSTEM);
                startFragment(new MessageListFragment(), bundle);
            }

        });
        getBinder().flUser.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", CENTER_TYPE_USER);
                startFragment(new MessageListFragment(), bundle);
            }

        });
        getBinder().flUnlock.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", CENTER_TYPE_UNLOCK);
                startFragment(new MessageListFragment(), bundle);
            }

        });
        getBinder().srlMessage.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only refresh resets page. Load-more below requests whatever page the last
                // success left, for example 2 after the first load.
                page = 1;
                // 加载消息内容
                getMessage();
            }

        });
        getBinder().srlMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载消息内容
                getMessage();
            }

        });
    }

    @Override
    public void loadData() {
    }

    /**
     * loadData is empty, so the first requests go out only after the transition animation.
     */
    @Override
    public void loadDataAfterAnimation() {
        getMessage();
        getPresenter().getHomeList();
    }

    /**
     * 获取消息
     */
    private void getMessage() {
        // A new request is built on each call from the current page and homeId fields, so callers
        // must set page before calling.
        AppUserMessageRequest request = new AppUserMessageRequest();
        request.setPage(page);
        request.setHomeId(homeId);
        getPresenter().getMessage(request);
    }

    /**
     * 获取消息成功
     *
     * @param list 消息数据
     */
    public void getMessageSuccess(List<AppUserMessageResult> list) {
        // The empty view appears only when the first page is empty. An empty later page hides the
        // overlay and appends nothing, yet page still advances, for example from 3 to 4.
        if (CollectionUtils.isEmpty(list) && page == 1) {
            getBinder().transferView.show(TransferView.TYPE_EMPTY);
        } else {
            getBinder().transferView.hide();
        }
        // Page 1 replaces the adapter data and any later page appends to it.
        if (page == 1) {
            this.messageAdapter.setDataList(list);
        } else {
            this.messageAdapter.addDataList(list);
        }
        // Both finish calls are made because this handler does not know whether a refresh or a
        // load-more started the request.
        getBinder().srlMessage.finishRefresh();
        getBinder().srlMessage.finishLoadMore();
        // Incremented after use: once page 1 is shown page becomes 2, so the next load-more asks
        // for page 2.
        this.page++;
    }

    /**
     * 获取消息失败
     *
     * @param message 错误信息
     */
    public void getMessageFail(String message) {
        // Any failure, including on a load-more, shows the error overlay, empties the whole list
        // and restarts from page 1.
        getBinder().transferView.show(TransferView.TYPE_ERROR, message);
        this.messageAdapter.removeAllDataList();
        getBinder().srlMessage.finishRefresh();
        getBinder().srlMessage.finishLoadMore();
        this.page = 1;
    }

    /**
     * 查询家庭列表成功
     *
     * @param list 家庭列表
     */
    public void getHomeListSuccess(List<Home> list) {
        // A null or empty home list leaves the popup's current homes untouched.
        if (CollectionUtils.isNotEmpty(list)) {
            homeSelectPopup.setHomeList(list);
        }
    }

    public void confirmMessageSuccess(int position) {
        // Sets isRead to 1 on the adapter's copy at the clicked position and redraws only that
        // row, without a reload.
        this.messageAdapter.getDataList().get(position).setIsRead(1);
        this.messageAdapter.updateData(position);
    }

    public void userMessageConfirmAllSuccess() {
        // autoRefresh fires the refresh listener, which resets page to 1 and reloads the list so
        // the read flags come from the response.
        this.getBinder().srlMessage.autoRefresh();
        showTipsSuccess(R.string.tips_operation_successful, null);
    }

}
