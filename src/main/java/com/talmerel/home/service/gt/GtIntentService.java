/*
 * Receives callbacks from the Getui push SDK. A new client id is forwarded to
 * GetuiClientId.update. A transmitted message that has a payload is wrapped in a NotificationEvent
 * and posted on the default EventBus, targeted at MainActivity. The other callbacks are left
 * empty.
 */
package com.talmerel.home.service.gt;

import android.content.Context;

import com.talmerel.home.activity.MainActivity;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.event.NotificationEvent;
import com.blankj.utilcode.util.ArrayUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class GtIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // 更新clientId
        GetuiClientId.update(clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message with an empty payload is dropped without posting anything.
        if (!ArrayUtils.isEmpty(msg.getPayload())) {
            NotificationEvent notificationEvent = new NotificationEvent();
            // The payload bytes are decoded with the platform default charset, as new
            // String(byte[]) does.
            notificationEvent.setPayload(new String(msg.getPayload()));
            // EventMessage.create pairs the event with MainActivity.class before it goes onto the
            // default bus.
            EventBus.getDefault().post(EventMessage.create(MainActivity.class, notificationEvent));
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }
}
