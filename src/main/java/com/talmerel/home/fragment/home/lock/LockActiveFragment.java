/*
 * Shows the activation of a Bluetooth lock picked on the previous screen. The header shows the
 * product name and, for I7 locks, the product image, while a list collects one message per
 * activation step. Activation starts once the enter animation ends, through the presenter's
 * removeCacheAndBind, and Retry runs it again after a reset. setProgress, activateFail and
 * activateSuccess update the list, progress bar and buttons. Next passes deviceId on to
 * LockBindFragment and closes this screen.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.LockActiveInfoAdapter;
import com.talmerel.home.databinding.FragmentLockActiveBinding;
import com.talmerel.home.presenter.home.lock.LockActivePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = LockActivePresenter.class, viewBinding = FragmentLockActiveBinding.class)
public class LockActiveFragment extends GFragment<FragmentLockActiveBinding, LockActivePresenter> {

    /**
     * Server device id that Next sends to LockBindFragment under the key "deviceId"; it is only
     * filled through setDeviceId.
     */
    private Long deviceId;
    private BleLockInfo bleLockInfo;

    private LockActiveInfoAdapter lockActiveInfoAdapter;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_active_title);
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
        // The first start-data item is the lock handed over by LockAddBleFragment.notBind;
        // initView and getMac dereference it, so it must be present before the view is built.
        bleLockInfo = getStartData(0);
        lockActiveInfoAdapter = new LockActiveInfoAdapter();
    }

    @Override
    public void initView() {
        // Only I7 locks carry a product name and image URL; any other lock falls back to its own
        // name and loads no image.
        if (bleLockInfo instanceof BleI7LockInfo) {
            LogUtils.d(bleLockInfo.toString());
            getBinder().tvProduct.setText(((BleI7LockInfo) bleLockInfo).getProductName());
            Glide.with(getContext())
                    .load(((BleI7LockInfo) bleLockInfo).getProductImgUrl())
                    .into(getBinder().ivProduct);
        } else {
            getBinder().tvProduct.setText(bleLockInfo.getName());
        }
        getBinder().rvLockActiveInfo.setAdapter(lockActiveInfoAdapter);
        getBinder().rvLockActiveInfo.setLayoutManager(new LinearLayoutManager(this.getContext()));
        getBinder().rvLockActiveInfo.setNestedScrollingEnabled(false);
        //重试按钮
        getBinder().btnRetry.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Clearing the result flags and hiding Retry before rerunning removeCacheAndBind
                // puts the screen back into its in-progress state, and the bar and label restart
                // at 0%.
                lockActiveInfoAdapter.setResult(false, false);
                getBinder().btnRetry.setVisibility(View.GONE);
                getPresenter().removeCacheAndBind();
                //设置进度条
                getBinder().hpbProgress.setProgress(0);
                getBinder().tvProgress.setText("0%");
            }
        });
        //下一步按钮
        getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragmentAndDestroyCurrent(new LockBindFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().removeCacheAndBind();
    }

    public String getMac() {
        return bleLockInfo.getMac();
    }

    public void setProgress(Integer progress, String message) {
        //刷新数据提示
        LogUtils.dTag("progress = " + progress, " message = " + message);
        lockActiveInfoAdapter.addData(message);
        // After the append, count minus 2 is the row that was last before this message: with three
        // rows, position 1 is redrawn and the list scrolls to position 2, the new message.
        lockActiveInfoAdapter.notifyItemChanged(lockActiveInfoAdapter.getItemCount() - 2);
        getBinder().rvLockActiveInfo.scrollToPosition(lockActiveInfoAdapter.getItemCount() - 1);
        getBinder().hpbProgress.setProgress(progress);
        getBinder().tvProgress.setText(progress + "%");
    }

    public void activateFail(String message) {
        lockActiveInfoAdapter.addData(message);
        // The failure text is appended as a final row before the result flags are set; no progress
        // value is changed, so the bar keeps the last step reached.
        lockActiveInfoAdapter.setResult(true, false);
        getBinder().rvLockActiveInfo.scrollToPosition(lockActiveInfoAdapter.getItemCount() - 1);
        getBinder().btnRetry.setVisibility(View.VISIBLE);
    }

    public void activateSuccess() {
        // Success adds no message; it only sets both result flags and reveals Next.
        lockActiveInfoAdapter.setResult(true, true);
        getBinder().btnNext.setVisibility(View.VISIBLE);
    }
}
