/*
 * Shows the lock sync screen for the LockInfoResult passed in the arguments. From it the screen
 * derives a combination-touch flag, a joined list of the supported unlock methods and which rows
 * are visible. Each sync row (permissions, battery, time, config) calls its presenter action
 * directly when Lock reports the lock's MAC as initialized. Otherwise it shows the wake-up dialog
 * and runs the same action when the wake-up is confirmed. initData must run before initView
 * because initView reads the lockInfo it stores; the getters expose that info, its MAC, its device
 * id and the touch flag.
 */
package com.talmerel.home.fragment.home.lock;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockSyncBinding;
import com.talmerel.home.dialog.BottomTipsDialog;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.LockSyncPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@FragmentBinder(presenter = LockSyncPresenter.class, viewBinding = FragmentLockSyncBinding.class)
public class LockSyncFragment extends GFragment<FragmentLockSyncBinding, LockSyncPresenter> {
    @Getter
    private LockInfoResult lockInfo;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Set in initData from the function flag string; it stays false when the string is null, too
     * short or has another character at that position.
     */
    @Getter
    private boolean isHasCombinationTouchFun = false;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_sync_title);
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
        // Every later method reads this value, so it must be present under the "lockInfo" key
        // before initView runs.
        this.lockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
        //获取功能标志位，第45位为1表示支持组合触控功能
        String functionFlag = lockInfo.getFunctionFlag();
        // charAt(44) is the 45th character, so the length must be over 44; a flag of exactly 44
        // characters leaves the feature off.
        if (functionFlag != null && functionFlag.length() > 44 &&
                functionFlag.charAt(44) == '1') {
            isHasCombinationTouchFun = true;
        }
    }

    /**
     * The MAC passed to Lock.isInit to decide whether a row needs the wake-up dialog first.
     */
    public String getMac() {
        return this.lockInfo.getMac();
    }

    public Long getDeviceId() {
        return this.lockInfo.getId();
    }

    @Override
    public void initView() {
        // One wake-up dialog serves all four sync rows; each click replaces its confirm listener
        // with the action of the row that opened it.
        this.lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), lockInfo.getId());
        // Collects a label for each credential type the lock reports, in a fixed order: password,
        // card, fingerprint, face, palm vein.
        List<String> authList = new ArrayList<>();
        if (lockInfo.getHasPwd()) {
            authList.add(getString(R.string.f_lock_set_password));
        }
        if (lockInfo.getHasCard()) {
            authList.add(getString(R.string.f_lock_set_card));
        }
        if (lockInfo.getHasFinger()) {
            authList.add(getString(R.string.f_lock_set_finger));
        }
        if (lockInfo.getHasFace()) {
            authList.add(getString(R.string.f_lock_set_face));
        }
        if (lockInfo.getHasPalmVein()) {
            authList.add(getString(R.string.f_lock_set_palm_vein));
        }
        StringBuilder result = new StringBuilder();
        for (String auth : authList) {
            result.append(auth);
            result.append("、");
        }
        //去掉末尾的分隔符
        if (result.length() > 0) {
            result = new StringBuilder(result.substring(0, result.length() - 1));
        }
        // Merges the joined list into the permission tips string shown on the permission row.
        getBinder().tvSyncAuthDetail.setText(StringFormat.merge(getString(R.string
                .tips_get_lock_internal_permission_s), result.toString()));
        // The sync config row depends only on the display config flag.
        getBinder().clSyncInfo.setVisibility(lockInfo.getConfigShowConfig().getShowSyncConfig() ? View.VISIBLE : View.GONE);
        //常规锁隐藏获取权限
        if (lockInfo.isI7() || lockInfo.isR7()) {
            getBinder().clSyncAuth.setVisibility(View.VISIBLE);
        } else {
            getBinder().clSyncAuth.setVisibility(View.GONE);
        }
        getBinder().clSyncAuth.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // An initialized lock runs the action at once; otherwise the call waits for the
                // wake-up confirmation, and the three rows below follow the same pattern.
                if (Lock.isInit(getMac())) {
                    getPresenter().getAuth();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getPresenter().getAuth();
                    });
                }
            }
        });
        getBinder().clSyncBattery.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (Lock.isInit(getMac())) {
                    getPresenter().getBattery();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getPresenter().getBattery();
                    });
                }
            }
        });
        getBinder().clSyncTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (Lock.isInit(getMac())) {
                    getPresenter().lockTimeClick();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getPresenter().lockTimeClick();
                    });
                }
            }
        });
        getBinder().clSyncInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (Lock.isInit(getMac())) {
                    getPresenter().syncLockConfigClick();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getPresenter().syncLockConfigClick();
                    });
                }
            }
        });
        getBinder().ivSyncSetTips.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomTipsDialog dialog = new BottomTipsDialog(getContext());
                dialog.setTitle(getString(R.string.lock_sync_sync_info));
                dialog.setTips(getString(R.string.lock_sync_sync_info_tips));
                dialog.show();
            }
        });
    }

    @Override
    public void loadData() {}

    /**
     * Nothing to load here: the screen is built entirely from the lock info in the arguments.
     */
    @Override
    public void loadDataAfterAnimation() {}
}
