/*
 * Drives activation of a spyhole paired with a lock, using the BindWifiEntity and LockInfoResult
 * passed in the arguments. initView registers a LockScan listener for the lock's MAC. When the
 * lock is found, or the user confirms a wake-up dialog after a 3-second timeout, the fragment
 * either calls setSpyInfo directly when only Wi-Fi is being set or first calls getSpyholeSecret;
 * getSecretSuccess copies the returned keys into bindWifi before calling setSpyInfo. setProgress,
 * activateFail and activateSuccess then update the tip list, the progress bar and the buttons.
 * LockScan holds listeners per MAC through static calls, so the listener is removed on find, on
 * timeout and in onDestroyView.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.LockScan;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.LockActiveInfoAdapter;
import com.talmerel.home.databinding.FragmentSpyholeActiveBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeSecretResponse;
import com.talmerel.home.presenter.home.lock.syphole.SpyholeActivePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentSpyholeActiveBinding.class, presenter = SpyholeActivePresenter.class)
public class SpyholeActiveFragment extends GFragment<FragmentSpyholeActiveBinding, SpyholeActivePresenter> {
    private BindWifiEntity bindWifi;
    private LockInfoResult lockInfo;
    private LockActiveInfoAdapter lockActiveInfoAdapter;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Kept as a field so the timeout check and onDestroyView can test for and remove the same
     * instance that was registered.
     */
    private LockScan.LockFindListener lockFindListener;

    /**
     * Exposes the entity that getSecretSuccess fills with product and device keys.
     */
    public BindWifiEntity getBindWifi() {
        return bindWifi;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.spyhole_active_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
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
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        bindWifi = (BindWifiEntity) getArguments().getSerializable("bindWifi");
        lockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
        lockActiveInfoAdapter = new LockActiveInfoAdapter();
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        Glide.with(getBinder().ivProduct).load(lockInfo.getProductImgUrl()).into(getBinder().ivProduct);

        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), bindWifi.getLockId());

        lockFindListener = new LockScan.LockFindListener() {
            @Override
            public void onFind() {
                // Removing itself first means a later find event cannot start setup again, and the
                // 3-second check then sees no listener and skips the wake-up dialog.
                LockScan.removeLockFindListener(bindWifi.getLockMac(), this);
                if (bindWifi.isOnlySetWifi()) {
                    // Only this path hides the loading overlay at once; the secret path leaves it
                    // shown, and hideLayoutEmptyView can hide it later.
                    getTransferView().hide();
                    getPresenter().setSpyInfo();
                } else {
                    getPresenter().getSpyholeSecret(bindWifi.getSpyholeId());
                }
            }
        };
        LockScan.addLockFindListener(bindWifi.getLockMac(), lockFindListener);

        // If the lock has not been found after 3 seconds, ask the user to wake it up
        DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                // A listener that is still registered means onFind never ran within 3000 ms.
                // Removing it here keeps a late find from running setup alongside the dialog's
                // confirm path.
                if (LockScan.hasThisLockFindListener(bindWifi.getLockMac(), lockFindListener)) {
                    LockScan.removeLockFindListener(bindWifi.getLockMac(), lockFindListener);
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        if (bindWifi.isOnlySetWifi()) {
                            getTransferView().hide();
                            getPresenter().setSpyInfo();
                        } else {
                            getPresenter().getSpyholeSecret(bindWifi.getSpyholeId());
                        }
                    });
                    lockWakeUpBottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // When isMyClickCancel is true the cancel is ignored; any other cancel
                            // leaves the screen and shows a toast.
                            if (lockWakeUpBottomDialog.isMyClickCancel()){
                                return;
                            }
                            popBack();
                            ToastUtils.showShort(R.string.tips_operation_cancelled);
                        }
                    });
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);

        getBinder().rvLockActiveInfo.setAdapter(lockActiveInfoAdapter);
        getBinder().rvLockActiveInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvLockActiveInfo.setNestedScrollingEnabled(false);

        getBinder().btnUse.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Both the use and skip buttons return to MainFragment rather than to the previous
                // screen.
                popBack(MainFragment.class);
            }
        });

        getBinder().btnSkip.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack(MainFragment.class);
            }
        });

        getBinder().btnRetry.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Retry clears the result flags, hides the buttons and resets the progress to 0%,
                // then calls setSpyInfo again without fetching secrets, so bindWifi keeps the keys
                // from the first attempt.
                lockActiveInfoAdapter.setResult(false, false);
                getBinder().llBtns.setVisibility(View.GONE);
                getPresenter().setSpyInfo();
                getBinder().hpbProgress.setProgress(0);
                getBinder().tvProgress.setText("0%");
            }
        });
    }

    public void hideLayoutEmptyView() {
        getTransferView().hide();
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where initView never created the listener.
        if (lockFindListener != null && LockScan.hasThisLockFindListener(bindWifi.getLockMac(), lockFindListener)) {
            LockScan.removeLockFindListener(bindWifi.getLockMac(), lockFindListener);
        }
        super.onDestroyView();
    }

    /**
     * Copies the four secret values from the response into bindWifi, then starts setSpyInfo, so
     * the presenter sees the filled entity.
     */
    public void getSecretSuccess(SpyholeSecretResponse secretResponse) {
        bindWifi.setProductKey(secretResponse.getProductKey());
        bindWifi.setProductSecret(secretResponse.getProductSecret());
        bindWifi.setDeviceSn(secretResponse.getDeviceSn());
        bindWifi.setDeviceSecret(secretResponse.getDeviceSecret());
        getPresenter().setSpyInfo();
    }

    /**
     * Appends a tip only when it is new, but always updates the bar and the percentage text. With
     * an empty list any tip is added. With one item it is added if it differs from that item. With
     * more, it must differ from the last item and match no earlier item: with [A, B], tip A is
     * skipped and tip C is added.
     */
    public void setProgress(Integer progress, String tips) {
        LogUtils.dTag(TAG, progress, tips);
        int itemCount = lockActiveInfoAdapter.getItemCount();
        switch (itemCount) {
            case 0:
                addInfoToAdapter(tips);
                break;

            case 1:
                // StringUtils.equals treats two nulls as equal and a null and a non-null as
                // different, so a null tip does not throw here.
                if (!StringUtils.equals(lockActiveInfoAdapter.getDataList().get(lockActiveInfoAdapter.getItemCount() - 1), tips)) {
                    addInfoToAdapter(tips);
                }
                break;

            default:
                // Only add tips that are not already in the list
                if (!StringUtils.equals(lockActiveInfoAdapter.getDataList().get(lockActiveInfoAdapter.getItemCount() - 1), tips)) {
                    List<String> mSame = new ArrayList<>();
                    for (String s : lockActiveInfoAdapter.getDataList()) {
                        if (s.equals(tips)) {
                            mSame.add(s);
                        }
                    }
                    if (mSame.isEmpty()) {
                        addInfoToAdapter(tips);
                    }
                }
                break;
        }
        getBinder().hpbProgress.setProgress(progress);
        getBinder().tvProgress.setText(progress + "%");
    }

    private void addInfoToAdapter(String tips) {
        lockActiveInfoAdapter.addData(tips);
        // Redraws the row that was last before the new tip. For example, after a third tip the
        // count is 3, so row 1 is refreshed before the list scrolls to row 2.
        lockActiveInfoAdapter.notifyItemChanged(lockActiveInfoAdapter.getItemCount() - 2);
        getBinder().rvLockActiveInfo.scrollToPosition(lockActiveInfoAdapter.getItemCount() - 1);
    }

    /**
     * The failure tip is appended without the duplicate check, the first result flag is set, and
     * llBtns reveals the retry and skip buttons.
     */
    public void activateFail(String tips) {
        lockActiveInfoAdapter.addData(tips);
        lockActiveInfoAdapter.setResult(true, false);
        getBinder().rvLockActiveInfo.scrollToPosition(lockActiveInfoAdapter.getItemCount() - 1);
        getBinder().llBtns.setVisibility(View.VISIBLE);
    }

    /**
     * The first result flag is set here too, with the second flag true; only the use button is
     * made visible, and llBtns is left unchanged.
     */
    public void activateSuccess() {
        lockActiveInfoAdapter.setResult(true, true);
        getBinder().btnUse.setVisibility(View.VISIBLE);
    }
}
