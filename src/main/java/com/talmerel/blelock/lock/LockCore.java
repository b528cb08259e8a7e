/*
 * Runs one command exchange at a time with a Bluetooth lock. Queued frames are written over GATT
 * one by one on main-looper handlers, and each reply cancels the frame's timeout and schedules the
 * next send. When the queue runs dry, the collected replies go to the analyzer method tagged with
 * the current operation type. If no session key exists yet, the key-creation frames from the
 * converter are sent first, and the operation's own frames are queued only after the key reply is
 * accepted. Lock info, analyzer and converter must be set before an operation can proceed, because
 * they are used without null checks.
 */
package com.talmerel.blelock.lock;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.talmerel.blelock.ble.BleConnect;
import com.talmerel.blelock.ble.callback.BleConnectCallback;
import com.talmerel.blelock.lock.callback.BleLockConnectCallback;
import com.talmerel.blelock.lock.device.IAnalyzer;
import com.talmerel.blelock.lock.device.IConverter;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.device.i7.I7OrderCode;
import com.talmerel.blelock.lock.entity.result.BleResult;
import com.talmerel.blelock.lock.entity.result.CreateAuthKeyResult;
import com.talmerel.blelock.lock.enums.OperationTypeEnum;
import com.talmerel.blelock.message.BleMessageEnum;
import com.talmerel.blelock.message.ProgressMessageEnum;
import com.talmerel.blelock.utils.HexUtils;
import com.talmerel.blelock.utils.UIUtils;
import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedTransferQueue;

import org.apache.commons.lang3.StringUtils;

/**
 * 锁数据发送、接收、解析核心
 */

public class LockCore {

    private static final String TAG = "LockCore";

    /**
     * 蓝牙锁信息
     */
    BleLockInfo bleLockInfo;

    /**
     * 蓝牙GATT
     */
    private BluetoothGatt bluetoothGatt;

    /**
     * TX特征值
     */
    private BluetoothGattCharacteristic txCharacteristic;

    /**
     * 数据解析器
     */
    IAnalyzer analyzer;

    /**
     * 数据转换器
     */
    IConverter converter;

    /**
     * 蓝牙数据发送队列
     */
    private final LinkedTransferQueue<SingleDataInfo> queue = new LinkedTransferQueue<>();

    /**
     * 单个数据写入超时处理
     */
    private final Handler singleWriteHandler = new Handler(Looper.getMainLooper());

    /**
     * 数据发送处理
     */
    private final Handler doSingleHandler = new Handler(Looper.getMainLooper());

    /**
     * 等待蓝牙锁处理
     */
    private final Handler waitingDeviceHandler = new Handler(Looper.getMainLooper());

    /**
     * UI处理
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * 返回数据队列
     */
    private final List<byte[]> receiveDataList = new ArrayList<>();

    /**
     * 是否已接收到建立会话密钥
     */
    public boolean isAuthKeyCreated = false;

    /**
     * 是否正在操作
     */
    private boolean isOperating = false;

    /**
     * 本次操作最大步骤
     */
    private Integer maxStep = 0;

    /**
     * When null, lifecycleIsAlive treats the owner as alive, so callbacks are always delivered.
     */
    private Lifecycle lifecycle;

    /**
     * 蓝牙锁连接回调
     */
    private BleLockConnectCallback bleLockConnectCallback;

    /**
     * 蓝牙连接回调
     */
    private BleConnectCallback bleConnectCallback;

    /**
     * 蓝牙锁操作
     */
    private BleLockOperation bleLockOperation;

    /**
     * 信标数据
     */
    byte[] sendAA = new byte[]{(byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0xAA};

    /**
     * MAC地址
     */
    String mac;

    /**
     * 等待蓝牙锁
     */
    private final Runnable waitingDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires 5000 ms after doOperation only when no lock info was known; setBleLockInfo
            // removes it, so it fails the operation only if the info never arrived.
            if (bleLockInfo == null) {
                operationFailure(BleMessageEnum.WAITING_DEVICE_TIMEOUT);
            }
        }
    };

    /**
     * 当前步骤
     */
    private Integer currentStep = 0;

    /**
     * 当前TAG
     */
    private String currentTag = "";

    /**
     * 单个数据写入超时处理
     */
    private final RetryRunnable singleWriteTimeoutRunnable = new RetryRunnable() {
        @Override
        public void run(SingleDataInfo singleDataInfo, boolean isRetry) {
            // When RetryRunnable allows a retry, the same frame is rewritten and this runnable is
            // re-armed with the frame's own timeout; OTA data frames are never resent and fail at
            // once.
            if (isRetry) {
                if (StringUtils.equals(singleDataInfo.getTag(), OperationTypeEnum.SEND_OTA_DATA.getType())) {
                    operationFailure(BleMessageEnum.DEVICE_NO_RESPONSE);
                } else {
                    writeCharacteristic(singleDataInfo.getData());
                    singleWriteHandler.postDelayed(this, singleDataInfo.getOperationTimeout());
                }
            } else {
                operationFailure(BleMessageEnum.DEVICE_NO_RESPONSE);
            }
        }
    };

    /**
     * 发送数据
     */
    private final Runnable doSingleRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty queue means every frame was sent and every expected reply collected, so the
            // replies are parsed as the operation's result.
            SingleDataInfo singleDataInfo = queue.poll();
            if (singleDataInfo == null) {
                Log.d(TAG, "本次蓝牙操作已结束");
                operationSuccess();
            } else {
                // The count adds one for the frame just polled.
                Log.d(TAG, "本次蓝牙操作未结束，剩余数据数量：" + (queue.size() + 1));
                sendData(singleDataInfo);
            }
        }
    };

    /**
     * 是否已存活
     */
    private boolean lifecycleIsAlive() {
        // Any state from CREATED upward counts as alive; DESTROYED and INITIALIZED do not.
        return lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    /**
     * 操作中断
     */
    private void interrupt() {
        // Cancels all three timers and drops queued frames and replies without notifying the
        // callback; the session key flag is kept.
        singleWriteHandler.removeCallbacks(singleWriteTimeoutRunnable);
        doSingleHandler.removeCallbacks(doSingleRunnable);
        waitingDeviceHandler.removeCallbacks(waitingDeviceRunnable);
        queue.clear();
        receiveDataList.clear();
        isOperating = false;
        LogUtils.d("蓝牙操作已中断");
    }

    /**
     * 设置蓝牙锁信息
     *
     * @param bleLockInfo 蓝牙锁信息
     */
    public void setBleLockInfo(BleLockInfo bleLockInfo) {
        // Cancels the five-second wait so the timeout cannot fail an operation that now has its
        // lock info.
        waitingDeviceHandler.removeCallbacks(waitingDeviceRunnable);
        this.bleLockInfo = bleLockInfo;
        LogUtils.d(TAG, "setBleLockInfo中执行doOperationWhenBleLockInfoNotNull", bleLockInfo.toString());
        doOperationWhenBleLockInfoNotNull();
    }

    /**
     * 设置蓝牙锁连接回调
     *
     * @param bleLockConnectCallback 蓝牙锁连接回调
     */
    public void setBleLockConnectCallback(BleLockConnectCallback bleLockConnectCallback) {
        this.bleLockConnectCallback = bleLockConnectCallback;
    }

    /**
     * Leaves lock info null, so an operation started now waits up to five seconds for
     * setBleLockInfo.
     */
    public LockCore(String mac) {
        this.mac = mac;
    }

    public LockCore(BleLockInfo bleLockInfo) {
        this.bleLockInfo = bleLockInfo;
    }

    /**
     * 开始操作
     *
     * @param bleLockOperation 蓝牙锁操作
     */
    public void doOperation(BleLockOperation bleLockOperation) {
        // A second request while the owner is alive is rejected as busy; if the owner has died,
        // the stale operation is interrupted and replaced instead.
        if (isOperating && lifecycleIsAlive()) {
            bleLockOperation.getCallback().failure(BleMessageEnum.OPERATION_BUSY.getCode(), BleMessageEnum.OPERATION_BUSY.getMessage());
            return;
        }
        if (isOperating) {
            interrupt();
        }
        this.bleLockOperation = bleLockOperation;

        /*
         * 开始操作
         */
        isOperating = true;

        if (bleLockInfo == null) {
            waitingDeviceHandler.postDelayed(waitingDeviceRunnable, 5000);
        } else {
            LogUtils.d(TAG, "doOperation中执行doOperationWhenBleLockInfoNotNull");
            doOperationWhenBleLockInfoNotNull();
        }
    }

    /**
     * 蓝牙锁信息不为null时的操作
     */
    private void doOperationWhenBleLockInfoNotNull() {
        // setBleLockInfo calls this even with no operation pending, so it must do nothing then.
        if (!isOperating) {
            return;
        }
        Log.d(TAG, "doOperationWhenBleLockInfoNotNull");
        // Without a session key only the key-creation frames are queued; maxStep stays 0 and no
        // progress is reported until the key reply queues the real frames.
        if (!isAuthKeyCreated) {
            maxStep = 0;
            queue.addAll(converter.createAuthKeySendData());
        } else {
            List<SingleDataInfo> sendDataList = bleLockOperation.getSendData().create();
            maxStep = sendDataList.size();
            currentStep = 0;
            queue.addAll(sendDataList);
        }
        /*
         * 开始连接
         */
        createBleConnectCallback();
        // Connects on every operation but reuses one callback object, so the frames queued above
        // are sent from connected.
        BleConnect.getInstance().connect(bleLockInfo.getBluetoothDevice(), bleConnectCallback);
    }

    /**
     * 创建蓝牙连接回调
     */
    private void createBleConnectCallback() {
        // Created once per LockCore; later connects reuse the same instance.
        if (bleConnectCallback != null) {
            return;
        }
        bleConnectCallback = new BleConnectCallback() {
            @Override
            public void connected(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic txCharacteristic) {
                // writeCharacteristic writes through these fields, so no frame can be sent before
                // this runs.
                LockCore.this.bluetoothGatt = bluetoothGatt;
                LockCore.this.txCharacteristic = txCharacteristic;

                // Only the first frame is sent here; each later one is sent from doSingleRunnable,
                // which replies and no-reply frames schedule through nextSingle.
                SingleDataInfo firstData = queue.poll();
                if (firstData != null) {
                    if (!lifecycleIsAlive()) {
                        interrupt();
                        return;
                    }
                    UIUtils.runOnUiThread(() -> bleLockOperation.getCallback().find());
                    sendData(firstData);
                }

                // One-shot: cleared after the first report so later reconnects do not report
                // again.
                if (bleLockConnectCallback != null) {
                    BleLockConnectCallback connectCallback = bleLockConnectCallback;
                    UIUtils.runOnUiThread(() -> connectCallback.success());
                    bleLockConnectCallback = null;
                }
            }

            @Override
            public void disconnected() {
                whenDisconnected();
            }

            @Override
            public void receive(byte[] data) {
                if (!isOperating) {
                    return;
                }
                // Once a key exists, repeated key-creation replies are dropped without touching
                // the pending timeout.
                if (isAuthKeyCreated && analyzer.isCreateAuthKey(data)) {
                    return;
                }

                /*
                 * 收到回调，超时processor清除
                 */
                singleWriteHandler.removeCallbacks(singleWriteTimeoutRunnable);
                // Also drops any pending next-send, so each reply schedules exactly one follow-up.
                doSingleHandler.removeCallbacks(doSingleRunnable);

                // A key reply during another operation is consumed here and not added to the
                // results; the operation's frames are then queued with the step counters reset.
                // For a CREATE_AUTH_KEY operation the reply falls to the last branch and is parsed
                // in operationSuccess.
                if (bleLockOperation.getOperationType() != OperationTypeEnum.CREATE_AUTH_KEY && analyzer.isCreateAuthKey(data) && !isAuthKeyCreated) {
                    Log.d(TAG, "正在建立会话密钥");
                    CreateAuthKeyResult authKeyResult = analyzer.createAuthKeyAnalytic(Collections.singletonList(data));
                    isAuthKeyCreated = authKeyResult.isSuccess();
                    if (!isAuthKeyCreated) {
                        operationFailure(authKeyResult.getCode(), authKeyResult.getMessage());
                        return;
                    }
                    Log.d(TAG, "建立会话密钥成功");
                    List<SingleDataInfo> sendDataList = bleLockOperation.getSendData().create();
                    maxStep = sendDataList.size();
                    currentStep = 0;
                    queue.addAll(sendDataList);
                } else if (bleLockOperation.getOperationType() == OperationTypeEnum.SET_SPYHOLE_INFO
                        && bleLockInfo instanceof BleI7LockInfo
                        && data[1] == I7OrderCode.OPEN_DISTRIBUTION_NETWORK.getCode()) {
                    // For an I7 lock answering the open-network order, the status in reply byte 2
                    // is echoed back by queuing three result frames built from it.
                    queue.addAll(converter.callbackDistributionNetworkResult(data[2]));
                    queue.addAll(converter.callbackDistributionNetworkResult(data[2]));
                    queue.addAll(converter.callbackDistributionNetworkResult(data[2]));

                    receiveDataList.add(data);
                } else {
                    receiveDataList.add(data);
                }

                // Waits 300 ms after a reply before sending the next frame.
                nextSingle(300);
            }

            @Override
            public void failure(BleMessageEnum bme) {
                // Fails the running operation and also notifies the one-shot connect callback, if
                // one is still pending.
                operationFailure(bme);
                if (bleLockConnectCallback != null) {
                    bleLockConnectCallback.failure(bme);
                    bleLockConnectCallback = null;
                }
            }
        };
    }

    /**
     * 设备断开连接时执行的操作
     */
    private void whenDisconnected() {
        // The lock info is rolled back and the analyzer and converter re-initialised with it, so
        // the next connection starts a fresh session-key exchange.
        isAuthKeyCreated = false;
        bleLockInfo.rollback();
        analyzer.init(bleLockInfo);
        converter.init(bleLockInfo);
        operationFailure(BleMessageEnum.DISCONNECTED);
    }

    /**
     * 执行下一次操作
     */
    private void nextSingle(int time) {
        doSingleHandler.postDelayed(doSingleRunnable, time);

        if (isAuthKeyCreated) {
            // Each frame counts two half-steps out of maxStep*2+1, leaving room for the final 100.
            // For example, with maxStep 3 after step 3 the value is (float)6/7*100 = 85.7, which
            // is cast to 85.
            int progress = (int) ((float) (currentStep * 2) / (maxStep * 2 + 1) * 100);
            String msg = ProgressMessageEnum.DONE.getMessage() + currentTag;
            if (lifecycleIsAlive() && isOperating) {
                UIUtils.runOnUiThread(() -> bleLockOperation.getCallback().progress(progress, msg));
            } else {
                // interrupt also removes the send posted just above, so nothing more is written
                // for a dead owner.
                interrupt();
            }
        }
    }

    /**
     * 发送数据
     * <p>
     * 超时时重试的次数设置
     *
     * @param singleDataInfo 单个数据
     */
    private void sendData(SingleDataInfo singleDataInfo) {
        /*
         * 发送信标
         */
        if (bleLockInfo.isSendAA()) {
            // The eight-byte beacon is written before every frame when the lock info asks for it,
            // including frames skipped below.
            writeCharacteristic(sendAA);
        }

        currentTag = singleDataInfo.getTag();
        // Skipped frames still advance the step, so progress keeps moving over them.
        currentStep++;

        if (!singleDataInfo.isSupport()) {
            // Unsupported frames are not written; the next frame follows after 20 ms.
            nextSingle(20);
            return;
        }

        writeCharacteristic(singleDataInfo.getData());

        if (!singleDataInfo.isHasCallback()) {
            // Frames expecting no reply add nothing to the reply list and advance after 55 ms.
            nextSingle(55);
        } else {
            /*
             * 重试3次
             */
            singleWriteTimeoutRunnable.setRetry(singleDataInfo, 3);
            // receive removes this timeout when any reply arrives; otherwise the retry runnable
            // takes over.
            singleWriteHandler.postDelayed(singleWriteTimeoutRunnable, singleDataInfo.getOperationTimeout());

            if (isAuthKeyCreated) {
                // The in-flight value is one half-step below the done value; with maxStep 3, step
                // 1 gives (float)1/7*100, which is cast to 14.
                int progress = (int) ((float) (currentStep * 2 - 1) / (maxStep * 2 + 1) * 100);
                String msg = ProgressMessageEnum.DOING.getMessage() + currentTag;
                if (lifecycleIsAlive() && isOperating) {
                    UIUtils.runOnUiThread(() -> bleLockOperation.getCallback().progress(progress, msg));
                } else {
                    interrupt();
                }
            }
        }
    }

    /**
     * 写入数据
     *
     * @param data 需要发送的数据
     */
    private synchronized void writeCharacteristic(byte[] data) {
        // Synchronized on this LockCore so the value set for one frame is not replaced by another
        // caller's frame before it is written.
        Log.d(TAG, String.format("发送数据为：%s", HexUtils.bytesToString(data, true)));
        /*
         * 设置发送数据
         */
        txCharacteristic.setValue(data);
        /*
         * 写入数据
         */
        bluetoothGatt.writeCharacteristic(txCharacteristic);
    }

    /**
     * 本次蓝牙操作成功
     */
    private void operationSuccess() {
        /*
         * 根据操作类型调用结果解析方法
         */
        Method[] methods = analyzer.getClass().getInterfaces()[0].getDeclaredMethods();
        // The result parser is found by reflection: among the methods of the analyzer's first
        // interface, the one whose Operation annotation equals the current operation type is
        // invoked with all collected replies.
        BleResult bleResult = null;
        for (Method method : methods) {
            Operation annotation = method.getAnnotation(Operation.class);
            if (annotation != null && annotation.value() == bleLockOperation.getOperationType()) {
                try {
                    bleResult = (BleResult) method.invoke(analyzer, receiveDataList);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse exception during OTA clears all state and rebuilds and resends the
                    // operation's frames instead of failing; the operation stays marked as
                    // running.
                    if (Objects.equals(bleLockOperation.getOperationType(), OperationTypeEnum.SEND_OTA_DATA)) {
                        Log.d(TAG, "OTA返回数据解析异常，重新发送数据");
                        singleWriteHandler.removeCallbacks(singleWriteTimeoutRunnable);
                        doSingleHandler.removeCallbacks(doSingleRunnable);
                        waitingDeviceHandler.removeCallbacks(waitingDeviceRunnable);
                        queue.clear();
                        receiveDataList.clear();
                        doOperationWhenBleLockInfoNotNull();
                        return;
                    }
                }
            }
        }
        // Reached when no method carries the operation type, or when invoking it threw for a
        // non-OTA operation.
        if (bleResult == null) {
            operationFailure(BleMessageEnum.PARSING_FAILED);
            return;
        }
        if (!bleResult.isSuccess()) {
            operationFailure(bleResult.getCode(), bleResult.getMessage());
            return;
        }

        // A successful key-creation operation marks the session as established, which later
        // operations rely on.
        if (bleLockOperation.getOperationType() == OperationTypeEnum.CREATE_AUTH_KEY) {
            isAuthKeyCreated = true;
        }

        receiveDataList.clear();
        // The final 100 is reported only once a session key exists, matching the progress reports
        // above.
        if (isAuthKeyCreated) {
            String msg = ProgressMessageEnum.OPERATION_SUCCESS.getMessage();
            if (lifecycleIsAlive() && isOperating) {
                UIUtils.runOnUiThread(() -> bleLockOperation.getCallback().progress(100, msg));
            } else {
                interrupt();
                return;
            }
        }

        if (isOperating) {
            if (bleLockOperation.getCallback() != null) {
                // Cleared before posting success, so a new doOperation started from the success
                // callback is not rejected as busy.
                isOperating = false;
                if (lifecycleIsAlive()) {
                    BleResult finalBleResult = bleResult;
                    UIUtils.runOnUiThread(() -> bleLockOperation.getCallback().success(finalBleResult));
                } else {
                    interrupt();
                }
            }
        }
    }

    /**
     * 本次蓝牙操作失败
     *
     * @param bme 蓝牙消息
     */
    private void operationFailure(BleMessageEnum bme) {
        operationFailure(bme.getCode(), bme.getMessage());
    }

    /**
     * 本次蓝牙操作失败
     *
     * @param code 代码
     * @param msg  消息
     */
    private void operationFailure(int code, String msg) {
        // Pending sends and timeouts, the queue and replies are cleared even when no operation is
        // running, so a late failure cannot leave stale data or steps behind.
        singleWriteHandler.removeCallbacks(singleWriteTimeoutRunnable);
        doSingleHandler.removeCallbacks(doSingleRunnable);
        queue.clear();
        receiveDataList.clear();
        // The callback hears about a failure at most once per operation, because isOperating is
        // cleared before posting.
        if (isOperating) {
            if (bleLockOperation.getCallback() != null) {
                isOperating = false;
                if (lifecycleIsAlive()) {
                    UIUtils.runOnUiThread(() -> bleLockOperation.getCallback().failure(code, msg));
                } else {
                    // When the owner is gone the failure is dropped and remaining state is cleared
                    // instead.
                    interrupt();
                }
            }
        }
    }

    public void setLifecycle(Lifecycle lifecycle) {
        // Callbacks are posted only while this lifecycle is at least CREATED; otherwise the
        // operation is interrupted.
        this.lifecycle = lifecycle;
    }

    protected void cancelOperation() {
        // operationFailure leaves the wait timer in place, so it is removed here first; otherwise
        // a cancelled wait could later report a timeout.
        waitingDeviceHandler.removeCallbacks(waitingDeviceRunnable);
        operationFailure(BleMessageEnum.OPERATION_CANCEL);
    }
}
