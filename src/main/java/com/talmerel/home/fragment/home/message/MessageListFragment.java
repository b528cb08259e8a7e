/*
 * Shows one category of the user's messages as a paged list with pull-to-refresh, load-more and a
 * popup filter, and opens a matching screen when a row is tapped. initData builds the shared query
 * and both adapters and sets the title from the "type" argument; initView binds the list, the
 * refresh layout and the filter dialog, and relies on the adapters that initData created.
 * loadDataAfterAnimation starts the first fetch, and the presenter reports back through
 * getMessageSuccess, getMessageFail and getHomeListSuccess. The single request object holds every
 * filter plus the page counter, so each filter change resets the page to 1 before it fetches
 * again.
 */
package com.talmerel.home.fragment.home.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.activity.Payload;
import com.talmerel.home.adapter.home.MessageAdapter;
import com.talmerel.home.adapter.home.message.MessageHomeAdapter;
import com.talmerel.home.databinding.FragmentMessageListBinding;
import com.talmerel.home.dialog.MessageExigencySelectDialog;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.enums.MessageTypeEnum;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.home.MessageDetailFragment;
import com.talmerel.home.fragment.home.lock.LockDetailFragment;
import com.talmerel.home.fragment.home.lock.event.LockEventFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeRealtimeFragment;
import com.talmerel.home.net.entity.request.AppUserMessageRequest;
import com.talmerel.home.net.entity.response.AppUserMessageResult;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.presenter.home.message.MessageListPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * The view binding and presenter are declared here, so the fragment never creates them itself and
 * reaches them through getBinder() and getPresenter().
 */
@FragmentBinder(viewBinding = FragmentMessageListBinding.class, presenter = MessageListPresenter.class)
public class MessageListFragment extends GFragment<FragmentMessageListBinding, MessageListPresenter> {

    /**
     * Holds the message rows; its click listener chooses the screen that opens for each message.
     */
    private MessageAdapter messageAdapter;

    /**
     * Shared query state that refresh, load-more and every filter listener change. Its page is
     * always the next page to request, because getMessageSuccess advances it after each result.
     */
    private AppUserMessageRequest request;

    /**
     * Created in initView, so the home-list click handler, which dismisses it, only works once
     * initView has run.
     */
    private MessageExigencySelectDialog messageExigencySelectDialog;

    /**
     * Lists the user's homes for the FAMILY filter; getHomeListSuccess fills it and the dialog
     * displays it.
     */
    private MessageHomeAdapter messageHomeAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Closes an open filter popup first so it is not left showing after the fragment
                // leaves the back stack.
                if (messageExigencySelectDialog != null && messageExigencySelectDialog.isShowing()) {
                    messageExigencySelectDialog.dismiss();
                }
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
    public void initData() {

        request = new AppUserMessageRequest();
        // Page 1 means "replace the list" in getMessageSuccess; higher pages are appended.
        request.setPage(1);

        messageAdapter = new MessageAdapter();
        messageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AppUserMessageResult>() {
            @Override
            public void onClick(int position, AppUserMessageResult item) {
                // A message with no payload has nothing to route on, so it can only show its
                // detail screen.
                if (item.getPayload() == null) {
                    startFragmentWithData(new MessageDetailFragment(), item);
                    return;
                }

                Payload.PayloadParams payloadParams = item.getPayload().getParams();
                // A non-empty iotId marks a streaming device. The six spyhole and auth alarm types
                // open the spyhole live view, CAMERA opens the camera live view, and any other
                // type opens the detail screen. For example, a CAMERA message whose iotId is set
                // passes that id to CameraRealtimeFragment under "iotId".
                if (StringUtils.isNotEmpty(payloadParams.getIotId())) {
                    // spyhole message types open the spyhole live view
                    if (Objects.equals(item.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DOORBELL.getType())
                            || Objects.equals(item.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DISASSEMBLY.getType())
                            || Objects.equals(item.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_ATTEMPT_GUESS.getType())
                            || Objects.equals(item.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_STAY.getType())
                            || Objects.equals(item.getMsgType(), MessageTypeEnum.LOCK_ALARM_SPYHOLE_DEFENCE.getType())
                            || Objects.equals(item.getMsgType(), MessageTypeEnum.LOCK_ALARM_AUTH.getType())
                    ) {
                        Bundle bundle = new Bundle();
                        bundle.putString("iotId", payloadParams.getIotId());
                        startFragment(new SpyholeRealtimeFragment(), bundle);
                    } else if (Objects.equals(item.getMsgType(), MessageTypeEnum.CAMERA.getType())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("iotId", payloadParams.getIotId());
                        startFragment(new CameraRealtimeFragment(), bundle);
                    } else {
                        startFragmentWithData(new MessageDetailFragment(), item);
                    }

                } else {
                    // Without an iotId, routing depends on deviceId and deviceType. If either does
                    // not match, control reaches the detail screen at the end.
                    if (payloadParams.getDeviceId() != null) {
                        // device type 1: lock
                        if (Objects.equals(payloadParams.getDeviceType(), DeviceTypeEnum.LOCK.getType())) {
                            // For a lock, LOCK_ALARM opens the lock's event list and SHARE_DEVICE
                            // opens the lock's detail page, both keyed by "deviceId". Other types
                            // open the message detail screen.
                            if (Objects.equals(item.getMsgType(), MessageTypeEnum.LOCK_ALARM.getType())) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("deviceId", payloadParams.getDeviceId());
                                startFragment(new LockEventFragment(), bundle);
                            } else if (Objects.equals(item.getMsgType(), MessageTypeEnum.SHARE_DEVICE.getType())) {
                                Bundle bundle = new Bundle();
                                bundle.putLong("deviceId", payloadParams.getDeviceId());
                                startFragment(new LockDetailFragment(), bundle);
                            } else {
                                startFragmentWithData(new MessageDetailFragment(), item);
                            }
                            // Returns so the lock branch does not also reach the detail call at
                            // the end and open a second screen.
                            return;
                        }

                        if (Objects.equals(payloadParams.getDeviceType(), DeviceTypeEnum.ANNUNCIATOR.getType())) {
                            //喇叭不支持特殊消息，走消息详情
                            AnnunciatorEnum annunciatorEnum = AnnunciatorEnum.parse(payloadParams.getProductCode());
                            // When the product code parses to a known annunciator, every type
                            // except the two cancel-auth types opens detail here and returns. The
                            // cancel-auth types and unknown product codes fall through to the
                            // final detail call.
                            if (annunciatorEnum != null) {
                                if (!Objects.equals(item.getMsgType(), MessageTypeEnum.RECEIVER_CANCEL_DEVICE_AUTH.getType())
                                        && !Objects.equals(item.getMsgType(), MessageTypeEnum.CANCEL_DEVICE_AUTH.getType())) {
                                    startFragmentWithData(new MessageDetailFragment(), item);
                                    return;
                                }
                            }
                        }

                    }

                    // Default route for every payload message that no branch above handled.
                    startFragmentWithData(new MessageDetailFragment(), item);
                }
            }
        });

        messageHomeAdapter = new MessageHomeAdapter();
        messageHomeAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Home>() {
            @Override
            public void onClick(int position, Home item) {
                // Choosing a home narrows the query to that home and resets to page 1, so the
                // result replaces the list instead of being appended.
                request.setHomeId(item.getId());
                request.setPage(1);
                getPresenter().getMessage(request);
                messageExigencySelectDialog.dismiss();
            }
        });

        // Falls back to 0 when the argument is absent. A value that matches none of the four
        // center types leaves the title unset and the type selector in its layout default.
        request.setType(getArguments().getInt("type", 0));
        if (request.getType().equals(MessageCenterFragment.CENTER_TYPE_URGENT)) {
            //紧急事件
            getTitleBar().setTitle(R.string.message_urgent_title);
            // Only the urgent and user categories show the message-type filter; the system and
            // unlock categories hide it.
            getBinder().llSelectType.setVisibility(View.VISIBLE);
        } else if (request.getType().equals(MessageCenterFragment.CENTER_TYPE_SYSTEM)) {
            //系统消息
            getTitleBar().setTitle(R.string.message_system_title);
            getBinder().llSelectType.setVisibility(View.GONE);
        } else if (request.getType().equals(MessageCenterFragment.CENTER_TYPE_USER)) {
            //房屋管家
            getTitleBar().setTitle(R.string.message_user_title);
            getBinder().llSelectType.setVisibility(View.VISIBLE);
        } else if (request.getType().equals(MessageCenterFragment.CENTER_TYPE_UNLOCK)) {
            //开门记录
            getTitleBar().setTitle(R.string.message_unlock_title);
            getBinder().llSelectType.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The loading state stays visible until the first success or failure callback replaces it.
        getBinder().transferView.show(TransferView.TYPE_LOADING);
        getBinder().srlMessage.setEnableRefresh(true);
        getBinder().srlMessage.setEnableLoadMore(true);
        getBinder().rvMessage.setAdapter(messageAdapter);
        getBinder().rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));

        getBinder().srlMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the result replaces the list. Load-more below
                // sends the page that the last success already advanced.
                request.setPage(1);
                getPresenter().getMessage(request);
            }
        });

        getBinder().srlMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getMessage(request);
            }
        });

        // The dialog shares messageHomeAdapter, whose click handler above applies the home filter.
        messageExigencySelectDialog = new MessageExigencySelectDialog(getContext());
        messageExigencySelectDialog.setMessageHomeAdapter(messageHomeAdapter);
        messageExigencySelectDialog.setOnSelectStatusListener(new MessageExigencySelectDialog.OnSelectStatusListener() {
            @Override
            public void onSelectStatus(Integer isRead) {
                //已读/未读 改变
                request.setIsRead(isRead);
                // Each filter change below also returns to page 1, so the filtered result replaces
                // the current rows.
                request.setPage(1);
                getPresenter().getMessage(request);
                messageExigencySelectDialog.dismiss();
            }
        });

        messageExigencySelectDialog.setOnSelectTimeListener(new MessageExigencySelectDialog.OnSelectTimeListener() {
            @Override
            public void onSelectTime(Date startDate, Date endDate) {
                // The dates go into the request as formatted strings, not Date objects.
                request.setStartTime(DateUtils.format(startDate));
                request.setEndTime(DateUtils.format(endDate));
                request.setPage(1);
                getPresenter().getMessage(request);
                messageExigencySelectDialog.dismiss();
            }
        });

        messageExigencySelectDialog.setOnSelectTypeListener(new MessageExigencySelectDialog.OnSelectTypeListener() {
            @Override
            public void onSelectType(Integer type) {
                request.setMsgType(type);
                request.setPage(1);
                getPresenter().getMessage(request);
                messageExigencySelectDialog.dismiss();
            }
        });

        // All four filter rows open the same dialog, each in a different mode, and the anchor view
        // positions the popup.
        getBinder().llSelectStatus.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                messageExigencySelectDialog.show(view, MessageExigencySelectDialog.ShowType.STATUS);
            }
        });
        getBinder().llSelectType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                messageExigencySelectDialog.show(view, MessageExigencySelectDialog.ShowType.TYPE);
            }
        });
        getBinder().llSelectTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                messageExigencySelectDialog.show(view, MessageExigencySelectDialog.ShowType.TIME);
            }
        });
        getBinder().llSelectFamily.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                messageExigencySelectDialog.show(view, MessageExigencySelectDialog.ShowType.FAMILY);
            }
        });

    }

    @Override
    public void loadDataAfterAnimation() {
        //查询列表
        getPresenter().getMessage(request);
        getPresenter().getHomeList();
    }

    public void getMessageSuccess(List<AppUserMessageResult> data) {
        // The empty state appears only when the first page has no rows. An empty later page keeps
        // the rows already shown.
        if (CollectionUtils.isEmpty(data) && request.getPage() == 1) {
            getBinder().transferView.show(TransferView.TYPE_EMPTY);
        } else {
            getBinder().transferView.hide();
        }

        // For example, a refresh fetches page 1, so setDataList replaces the rows and the page
        // becomes 2. The next load-more then fetches page 2, addDataList appends it, and the page
        // becomes 3.
        if (request.getPage() == 1) {
            messageAdapter.setDataList(data);
        } else {
            messageAdapter.addDataList(data);
        }
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        getBinder().srlMessage.finishRefresh();
        getBinder().srlMessage.finishLoadMore();
        //下一页
        request.setPage(request.getPage() + 1);
    }

    public void getMessageFail(String msg) {
        // A failure clears the list and resets to page 1, so the next refresh or load-more reloads
        // from the start and replaces the rows.
        getBinder().transferView.show(TransferView.TYPE_ERROR, msg);
        messageAdapter.removeAllDataList();
        getBinder().srlMessage.finishRefresh();
        getBinder().srlMessage.finishLoadMore();
        request.setPage(1);
    }

    public void getHomeListSuccess(List<Home> data) {
        // Replaces the homes that the FAMILY filter offers with the latest list.
        messageHomeAdapter.setDataList(data);
    }
}
