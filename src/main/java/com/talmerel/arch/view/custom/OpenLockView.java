/*
 * Shows a lock logo with a scanning progress bar, a wave animation and a tip line, in one of five
 * states set by the show methods. Each show method records its state in status and posts its view
 * changes to the root's queue. While the success countdown runs, other show calls only store their
 * state in nextStatus. When the countdown completes, status is reset and the stored state is
 * applied, falling back to disabled.
 */
package com.talmerel.arch.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.talmerel.arch.R;
import com.talmerel.arch.databinding.ViewOpenLockBinding;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

public class OpenLockView extends FrameLayout {

    /**
     * This holds the ordinal of the Status shown, or -1 before any state is shown and after a
     * success countdown ends.
     */
    private Integer status = -1;
    /**
     * This is the state applied when the success countdown ends, and it starts as DISABLE.
     */
    private Integer nextStatus = Status.DISABLE.ordinal();

    private final ViewOpenLockBinding bind = ViewOpenLockBinding.inflate(LayoutInflater.from(getContext()), this, true);

    private int mainColor = ContextCompat.getColor(getContext(), R.color.main);
    /**
     * This is the main colour at alpha 40 of 255, about 16% opacity, used as the logo border in
     * every state except enable. It is computed once at construction from the colour current at
     * that time.
     */
    private int transparentColor = Color.argb(40, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));

    public OpenLockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OpenLockView(Context context) {
        this(context, null);
    }

    public OpenLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Glide loads the image into the logo and falls back to the lock mipmap on error.
     */
    public void setImage(String url){
        Glide.with(this)
                .load(url)
                .error(R.mipmap.ic_lock)
                .into(bind.ivLogo);
    }

    public void setImage(int res){
        bind.ivLogo.setImageResource(res);
    }

    /**
     * 显示可开锁状态
     */
    public void showEnable() {
        if (status == Status.OPEN_SUCCESS.ordinal()) {
            nextStatus = Status.ENABLE.ordinal();
        } else {
            status = Status.ENABLE.ordinal();
            bind.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    bind.pbScanning.setVisibility(INVISIBLE);
                    bind.waveView.setVisibility(INVISIBLE);
                    bind.tvOpenTips.setText(R.string.unlock);
                    // Enable is the only state that borders the logo in the full main colour, read
                    // when the posted task runs.
                    bind.ivLogo.setBorderColor(mainColor);
                }
            });
        }
    }

    /**
     * Posts a state's look to the view's queue: the scanning progress and wave visibility and the
     * tip, with no border on the logo.
     */
    private void postState(int scanning, int wave, CharSequence tips) {
        bind.getRoot().post(new Runnable() {
            @Override
            public void run() {
                bind.pbScanning.setVisibility(scanning);
                bind.waveView.setVisibility(wave);
                bind.tvOpenTips.setText(tips);
                bind.ivLogo.setBorderColor(transparentColor);
            }
        });
    }

    /**
     * 显示不可开锁
     */
    public void showDisable() {
        // During the success countdown this only records the request. Like the other states, the
        // updates below are posted to the view's queue.
        if (status == Status.OPEN_SUCCESS.ordinal()) {
            nextStatus = Status.DISABLE.ordinal();
            return;
        }
        status = Status.DISABLE.ordinal();
        postState(INVISIBLE, INVISIBLE, "");
    }

    /**
     * 显示开锁中状态
     */
    public void showOpening() {
        if (status == Status.OPEN_SUCCESS.ordinal()) {
            nextStatus = Status.OPENING.ordinal();
        } else {
            status = Status.OPENING.ordinal();
            postState(INVISIBLE, VISIBLE, getContext().getString(R.string.unlocking));
        }
    }

    /**
     * 显示扫描中状态
     */
    public void showScanning() {
        if (status == Status.OPEN_SUCCESS.ordinal()) {
            nextStatus = Status.SCANNING.ordinal();
        } else {
            status = Status.SCANNING.ordinal();
            postState(VISIBLE, VISIBLE, getContext().getString(R.string.searching_device));
        }
    }

    /**
     * 显示开锁成功状态
     */
    public void showOpenSuccess() {
        // Overrides any state without queuing. A second call while a countdown is running starts
        // another countdown. Like the other states, the updates below are posted to the view's
        // queue.
        status = Status.OPEN_SUCCESS.ordinal();
        postState(INVISIBLE, INVISIBLE, "");
        // This emits 0 to 7, the first at once and then one each second, eight values in all.
        // onNext maps them to 7 down to 0, so the tip counts 7, 6, and on to 0 before completion.
        Flowable.intervalRange(0, 8, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this, true))
                .subscribe(new ResourceSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        long second = 7 - aLong;
                        bind.tvOpenTips.setText(StringUtils.getString(R.string.successfully_unlocked_value, String.valueOf(second)));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error shows its message as a toast. onComplete is then not reached,
                        // so the stored state is not applied.
                        ToastUtils.showShort(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // status is reset first so the replayed show call below takes its normal
                        // path instead of being stored again.
                        status = -1;
                        // The final else covers any other stored value by showing disabled.
                        if (nextStatus == Status.ENABLE.ordinal()) showEnable();
                        else if (nextStatus == Status.OPENING.ordinal()) showOpening();
                        else if (nextStatus == Status.DISABLE.ordinal()) showDisable();
                        else if (nextStatus == Status.SCANNING.ordinal()) showScanning();
                        else showDisable();
                    }
                });
    }

    /**
     * This returns an ordinal or -1, not a Status value, so compare it with Status.X.ordinal().
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * This affects only the enable border drawn after this call, while transparentColor keeps the
     * earlier colour.
     */
    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    /**
     * Only the ordinals are stored, so reordering these constants changes the values getStatus
     * returns.
     */
    public enum Status {
        ENABLE(),
        DISABLE(),
        OPENING(),
        OPEN_SUCCESS(),
        SCANNING()
    }
}
