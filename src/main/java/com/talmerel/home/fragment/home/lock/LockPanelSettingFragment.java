/*
 * Shows and edits a lock's panel settings: open/close mode, child lock, anti mode and long-touch
 * time. The lock record comes in the arguments. After the entry animation the presenter fetches
 * the panel configuration and passes it to setConfigInfo, which fills the three rows and the seek
 * bar. Each edit turns the chosen display text or seek value into a setting value and sends it
 * through the presenter. It is sent at once when Lock reports the lock at this MAC as initialised,
 * otherwise only after the user confirms the shared wake-up dialog.
 */
package com.talmerel.home.fragment.home.lock;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.result.GetLockCombinationResult;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentPanelSettingBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.enums.LockPanelAntiModeEnum;
import com.talmerel.home.enums.LockPanelChildModeEnum;
import com.talmerel.home.enums.LockPanelOpenCloseSettingEnum;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.LockPanelSettingPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.List;

@FragmentBinder(viewBinding = FragmentPanelSettingBinding.class, presenter = LockPanelSettingPresenter.class)
public class LockPanelSettingFragment extends GFragment<FragmentPanelSettingBinding, LockPanelSettingPresenter> {

    /**
     * Lock record read from the arguments in initData; its id and MAC drive every request and
     * wake-up check here.
     */
    private LockInfoResult lockInfo;
    private Long deviceId;

    /**
     * One wake-up dialog shared by all four settings. Each deferred edit replaces its confirm
     * listener, so confirming sends only the most recent pending change.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * Returns the record read in initData; it is null before initData has run.
     */
    public LockInfoResult getLockInfo() {
        return lockInfo;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_base_set_panel_function);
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
    public void loadData() {

    }

    /**
     * Must run before initView, because the click handlers use the wake-up dialog and getMac, and
     * both depend on lockInfo.
     */
    @Override
    public void initData() {
        lockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), lockInfo.getId());
        deviceId = lockInfo.getId();
    }

    @Override
    public void initView() {
        // The list shows each enum message, and the tapped text is parsed back to its enum to get
        // the numeric type sent to the lock.
        getBinder().formOpenCloseLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomListDialog dialog = new BottomListDialog(getContext());
                List<String> dataList = LockPanelOpenCloseSettingEnum.getMessageList();
                dialog.setContent(R.string.lock_panel_setting_open_close_lock, dataList);
                dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String data) {
                        Integer type = LockPanelOpenCloseSettingEnum.parseByDisplayName(data).getType();
                        // A lock that is not initialised is woken first. The type is captured in
                        // the confirm callback so it is sent only after the user confirms.
                        if (Lock.isInit(getMac())) {
                            getPresenter().setOpenCloseLock(type);
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(()->{
                                getPresenter().setOpenCloseLock(type);
                            });
                        }
                    }
                });
                dialog.show();
            }
        });

        // Follows the same pick, map and send-or-wake sequence as the open/close row, using the
        // child-mode enum and presenter call.
        getBinder().formChildLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomListDialog dialog = new BottomListDialog(getContext());
                List<String> dataList = LockPanelChildModeEnum.getMessageList();
                dialog.setContent(R.string.lock_panel_setting_child_lock, dataList);
                dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String data) {
                        Integer type = LockPanelChildModeEnum.parseByDisplayName(data).getType();
                        if (Lock.isInit(getMac())) {
                            getPresenter().setChildLock(type);
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(()->{
                                getPresenter().setChildLock(type);
                            });
                        }
                    }
                });
                dialog.show();
            }
        });

        // Follows the same sequence again for the anti mode, using its own enum and presenter
        // call.
        getBinder().formAntiLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BottomListDialog dialog = new BottomListDialog(getContext());
                List<String> dataList = LockPanelAntiModeEnum.getMessageList();
                dialog.setContent(R.string.lock_panel_setting_anti_lock, dataList);
                dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String data) {
                        Integer type = LockPanelAntiModeEnum.parseByDisplayName(data).getType();
                        if (Lock.isInit(getMac())) {
                            getPresenter().setAntiLock(type);
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(()->{
                                getPresenter().setAntiLock(type);
                            });
                        }
                    }
                });
                dialog.show();
            }
        });

        // Sends the touch time on every seeking step, not only when the drag ends, so a long drag
        // can issue several requests.
        getBinder().isbTouchTime.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                getBinder().isbTouchTime.setProgress(seekParams.progress);
                int progress = seekParams.progress;
                // The progress value is copied into a local so that a deferred wake-up callback
                // still sends the value chosen at that moment.
                if (Lock.isInit(getMac())) {
                    getPresenter().setTouchTime(progress);
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(()->{
                        getPresenter().setTouchTime(progress);
                    });
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    /**
     * Requests the current panel configuration once the entry animation is over; the result comes
     * back in setConfigInfo.
     */
    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getPanelInfo(deviceId);
    }

    /**
     * Maps each stored mode code back to its enum to show its message, then places the long-tap
     * time on the seek bar.
     */
    public void setConfigInfo(GetLockCombinationResult result) {
        getBinder().formOpenCloseLock.setContent(LockPanelOpenCloseSettingEnum.parse(result.getOpenCloseMode()).getMessage());
        getBinder().formChildLock.setContent(LockPanelChildModeEnum.parse(result.getChildMode()).getMessage());
        getBinder().formAntiLock.setContent(LockPanelAntiModeEnum.parse(result.getAntiMode()).getMessage());
        // Converts the lock's long-tap time to an int with Integer.valueOf before it is used as
        // seek progress.
        int touchTime = Integer.valueOf(result.getLongTapTime());
        if (getBinder().isbTouchTime.getOnSeekChangeListener() == null) {
            getBinder().isbTouchTime.setProgress(touchTime);
        } else {
            // detach the listener so setting the progress does not send it back to the lock
            OnSeekChangeListener listener = getBinder().isbTouchTime.getOnSeekChangeListener();
            getBinder().isbTouchTime.setOnSeekChangeListener(null);
            // Only 2 to 10 is accepted while a listener is attached. For example, 5 is shown as 5,
            // while 0 or 15 falls back to 2.
            if (touchTime >= 2 && touchTime <= 10) {
                getBinder().isbTouchTime.setProgress(touchTime);
            } else {
                getBinder().isbTouchTime.setProgress(2);
            }
            // Reattaching the saved listener afterwards keeps later user drags sending their
            // values to the lock.
            getBinder().isbTouchTime.setOnSeekChangeListener(listener);
        }
    }

    /**
     * MAC of the lock from the arguments; Lock.isInit uses it to decide between sending a setting
     * directly and waking the lock first.
     */
    public String getMac() {
        return lockInfo.getMac();
    }
}
