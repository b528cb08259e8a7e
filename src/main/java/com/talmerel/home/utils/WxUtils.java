/*
 * Lazily created singleton around the WeChat OpenSDK API object. regToWx must run first, because
 * every send method calls the iwxapi it creates. That API object is created once and re-registered
 * whenever the refresh broadcast arrives. wxBind starts an authorization request carrying a fresh
 * random state kept in uuid, and equalsState later compares a returned state against it. The two
 * share methods build a mini-program message with a JPEG thumbnail and send it to a chat session.
 */
package com.talmerel.home.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;

import com.talmerel.home.BuildConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

public class WxUtils {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_USER_INFO= "snsapi_userinfo";
    private static WxUtils instance = null;
    private IWXAPI iwxapi;
    private Context context;

    /**
     * Holds only the latest state; each getState call replaces it, so equalsState no longer
     * matches earlier values.
     */
    private String uuid;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both passed the outer check from creating two instances.
     */
    public static WxUtils getInstance() {
        if (instance == null) {
            synchronized (WxUtils.class) {
                if (instance == null) {
                    instance = new WxUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Later calls only swap the stored context; the API object and receiver are set up once, while
     * iwxapi is still null.
     */
    public void regToWx(Context context){
        this.context = context;
        if(iwxapi == null){
            iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            // Context.RECEIVER_EXPORTED is only available from API 33, so older versions use the
            // overload without flags.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Registers the app id again on each refresh broadcast.
                        iwxapi.registerApp(WX_APP_ID);
                    }
                }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        iwxapi.registerApp(WX_APP_ID);
                    }
                }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
            }
        }
    }

    public IWXAPI getWxApi() {
        return iwxapi;
    }

    public String getState(){
        uuid = String.valueOf(UUID.randomUUID());
        return uuid;
    }

    public boolean equalsState(String state){
        return state.equals(uuid);
    }

    /**
     * 微信绑定
     */
    public void wxBind() {
        // The userinfo scope and fresh state go out with the request, so the reply's state can be
        // checked with equalsState.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WX_USER_INFO;
        req.state = getState();
        iwxapi.sendReq(req);
    }

    /**
     * 发送钥匙到微信
     * @param shareName 分享人姓名
     * @param shareId 分享ID
     * @param defaultBitmap 默认图
     */
    public void sendMkeyToWx(String shareName, String shareId, Bitmap defaultBitmap) {
        WXMiniProgramObject mp = new WXMiniProgramObject();
        mp.webpageUrl = "http://www.qq.com";
        mp.miniprogramType = BuildConfig.WX_MINIPROGRAM_TYPE;
        mp.userName = "YOUR_MINIPROGRAM_ID";
        // The share id becomes a query parameter, e.g. shareId "42" gives
        // "/pages/mkey/getMkey/getMkey?shareId=42".
        mp.path = "/pages/mkey/getMkey/getMkey?shareId=" + shareId;

        WXMediaMessage msg = new WXMediaMessage(mp);
        msg.title = String.format("%s分享了一把钥匙给您", shareName);
        msg.description = "手机钥匙分享";

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 设置缩略图
        defaultBitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
        msg.thumbData = os.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the message to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 发送设备到微信
     * @param shareName 分享人姓名
     * @param shareId 分享ID
     * @param defaultBitmap 默认图
     */
    public void sendDeviceToWx(String shareName, String shareId, Bitmap defaultBitmap) {
        // Same steps as sendMkeyToWx; only the path, title and description differ.
        WXMiniProgramObject mp = new WXMiniProgramObject();
        mp.webpageUrl = "http://www.qq.com";
        mp.miniprogramType = BuildConfig.WX_MINIPROGRAM_TYPE;
        mp.userName = "YOUR_MINIPROGRAM_ID";
        mp.path = "/pages/device/alarm/receive/receive?shareId=" + shareId;

        WXMediaMessage msg = new WXMediaMessage(mp);
        msg.title = String.format("%s分享了一个报警设备给您", shareName);
        msg.description = "报警设备分享";

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 设置缩略图
        defaultBitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
        msg.thumbData = os.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * A null type gives the bare millisecond time; otherwise the type is prefixed, e.g.
     * "miniProgram" at 1234 ms gives "miniProgram1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
