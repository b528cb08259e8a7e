/*
 * Shows the management page for one lock and adapts it to the device's capabilities and the user's
 * role. initData shows a loading layout and reads the device id from the start data, and initView
 * wires each row to open its sub-page with the cached lockInfo and the id. loadDataAfterAnimation,
 * and any EventMessage.Update addressed to this class, ask the model for lock info.
 * getLockInfoSuccess then caches the result and sets the header, row visibility and count badges.
 * For an admin whose lock has a spyhole it also asks for spyhole details, and
 * getSpyholeDetailSuccess opens a guide overlay on the spyhole row when the spyhole is not
 * configured.
 */
package com.talmerel.home.fragment.device.lock;

import android.os.Bundle;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.guidview.FocusShape;
import com.talmerel.arch.view.custom.guidview.GuideCaseView;
import com.talmerel.arch.view.custom.guidview.OnViewInflateListener;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentUserDeviceBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.event.SpyholeReceiveEvent;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.lock.LockSetFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeCloudVideoFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.model.device.lock.UserDeviceModel;
import com.talmerel.home.net.entity.request.DeviceCancelReceivedRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.bumptech.glide.Glide;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentUserDeviceBinding.class)
@ViewModel(UserDeviceModel.class)
public class UserDeviceFragment extends GFragment<FragmentUserDeviceBinding, UserDeviceModel> {

    /**
     * Read from start data item 0 and passed to every sub-page and model request; it must be a
     * non-null Long, because putLong and the request constructors receive it as a number.
     */
    private Long deviceId;
    /**
     * Null until the first getLockInfoSuccess and replaced on every reload; click handlers read it
     * when clicked, so they always pass the latest result.
     */
    private LockInfoResult lockInfo;

    /**
     * Built lazily on the first openGuideCaseView call and reused afterwards, so its custom view
     * is inflated only once; onDestroy removes it.
     */
    private GuideCaseView guideCaseView;

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The loading layout stays up until getLockInfoSuccess hides it.
        getBind().emptyLayout.show(EmptyView.LAYOUT_LOADING);
        deviceId = (Long) getStartData(0);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // 标题
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_user_device_title));

        // 返回
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        // 设置
        getBind().ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // The settings page gets the id in its arguments Bundle under "deviceId", unlike
                // the credential rows, which pass start data arrays.
                args.putLong("deviceId", deviceId);
                LockSetFragment fragment = new LockSetFragment();
                fragment.setArguments(args);
                startFragment(fragment);
            }
        });

        // Mkey
        getBind().rlMkeyPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every credential row passes the same two-item array, lockInfo first and deviceId
                // second, so the pages get the role and counts without another query.
                startFragmentWithData(new MkeyFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 密码
        getBind().rlPwdPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new PwdFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 卡片
        getBind().rlCardPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new CardFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 指纹
        getBind().rlFingerPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new FingerFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 手掌静脉
        getBind().rlPalmVeinPage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new PalmVeinFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 人脸
        getBind().rlFacePage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new FaceFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 记录
        getBind().rlRecordPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record page receives only the device id, not lockInfo.
                startFragmentWithData(new RecordFragment(), new Object[]{deviceId});
            }
        });

        // 子管理员
        getBind().rlKidAdminPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new ManagerFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 用户
        getBind().rlUserPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new UserFragment(), new Object[]{lockInfo, deviceId});
            }
        });

        // 猫眼
        getBind().rlSpyholePage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // When the spyhole is already received its page opens directly; otherwise the
                // target page and its arguments travel inside a SpyholeReceiveEvent tagged for
                // MainFragment, which is left to open the page.
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                // deviceId is placed in the Bundle before branching, so both the direct open and
                // the event carry the same arguments.
                if (lockInfo.getReceivedSpyhole()) {
                    SpyholeFragment fragment = new SpyholeFragment();
                    fragment.setArguments(args);
                    startFragment(fragment);
                } else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    event.startFragmentWithParams(SpyholeFragment.class, args);
                    event.setIotId(lockInfo.getSpyholeIotId());
                    event.setDeviceId(deviceId);
                    com.dalbezo.eventbus.EventBus.getDefault().post("EVENT_TAG_SPYHOLE_RECEIVE_EVENT", event);
                }
            }
        });

        // 云视频
        getBind().rlCloudVideo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                // The cloud video page is keyed by the spyhole iotId and a LOCK device type rather
                // than by deviceId; the event path still carries deviceId separately.
                args.putString("iotId", lockInfo.getSpyholeIotId());
                args.putInt("deviceType", DeviceTypeEnum.LOCK.getType());
                if (lockInfo.getReceivedSpyhole()) {
                    SpyholeCloudVideoFragment fragment = new SpyholeCloudVideoFragment();
                    fragment.setArguments(args);
                    startFragment(fragment);
                } else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    event.startFragmentWithParams(SpyholeCloudVideoFragment.class, args);
                    event.setIotId(lockInfo.getSpyholeIotId());
                    event.setDeviceId(deviceId);
                    com.dalbezo.eventbus.EventBus.getDefault().post("EVENT_TAG_SPYHOLE_RECEIVE_EVENT", event);
                }
            }
        });

        // 取消
        getBind().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The cancel request is sent only after the user confirms, and the dialog is
                // dismissed first; this button is visible only for the user and sub-admin roles.
                MessageDialogUtils
                        .createCommonDialog(getContext(),
                                R.string.tips,
                                R.string.tips_lock_cancel_or_not,
                                new MessageDialog.OnConfirmListener<Void>() {
                                    @Override
                                    public void onConfirm(MessageDialog<Void> dialog, Void input) {
                                        dialog.dismiss();
                                        getModel().cancel(new DeviceCancelReceivedRequest(deviceId));
                                    }
                                }).show();
            }
        });
    }

    /**
     * 加載数据
     */
    @Override
    public void loadDataAfterAnimation() {
        // The first lock info request starts after the enter animation, while loadData stays
        // empty, so the loading layout covers the page until then.
        getModel().getLockInfo(deviceId);
    }

    /**
     * 加载控件加载数据
     */
    @Override
    public void loadData() {

    }

    /**
     * 打开引导页
     */
    private void openGuideCaseView() {
        if (guideCaseView == null) {
            guideCaseView = new GuideCaseView.Builder(getActivity())
                    .focusOn(getBind().rlSpyholePage)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .fitSystemWindows(true)
                    .customView(R.layout.guide_case, new OnViewInflateListener() {
                        @Override
                        public void onViewInflated(View view) {
                            // 隐藏
                            view.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    guideCaseView.hide();
                                }
                            });

                            // 设置位置
                            View linearLayout = view.findViewById(R.id.ll_case);

                            // 获取LinearLayout的高度
                            linearLayout.measure(0, 0); // 测量尺寸
                            int measuredHeight = linearLayout.getMeasuredHeight();

                            // 设置LinearLayout的位置
                            linearLayout.setY(guideCaseView.getFocusCenterY() - measuredHeight - (guideCaseView.getFocusHeight() >> 1));
                        }
                    })
                    .closeOnTouch(false)
                    .build();
        }
        // 设置将滚动到焦点的位置
        int[] receive = new int[2];
        getBind().rlSpyholePage.getLocationOnScreen(receive);

        int[] scrollLocation = new int[2];
        getBind().scrollView.getLocationOnScreen(scrollLocation);

        // The row's offset from the scroll view's top edge: with the scroll at 0, a row at screen
        // y 1500 and a scroll view at 200 give 1300, which scrolls the row to the top of the
        // visible area before the guide is shown.
        int y = receive[1] - scrollLocation[1];

        getBind().scrollView.setScrollY(y);

        guideCaseView.show();
    }

    /**
     * 更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Reacts only to messages whose target class is exactly this class, so a message for a
        // subclass or another fragment is ignored.
        if (message.getClazz() != getClass()) {
            return;
        }
        // Only Update messages trigger a reload; any other message type is dropped.
        if (message.getMessage() instanceof EventMessage.Update) {
            getModel().getLockInfo(deviceId);
        }

    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guide view exists only if openGuideCaseView ran, so nothing is removed when the
        // guide never appeared.
        if (guideCaseView != null) {
            guideCaseView.removeView();
        }
    }

    // ==================================== 设备信息查询 ====================================
    public void getLockInfoSuccess(LockInfoResult deviceInfo) {
        getBind().emptyLayout.hide();

        lockInfo = deviceInfo;

        // 设备名
        getBind().tvDeviceName.setText(deviceInfo.getLockName());

        getBind().tvDeviceSignal.setBattery(deviceInfo.getBattery());

        // Glide loads the product image into the device icon and falls back to the bundled default
        // image if the load fails.
        Glide.with(getContext()).load(deviceInfo.getProductImgUrl()).error(R.mipmap.ic_eg_device).into(getBind().ivUserDevice);

        // The capability flags set these rows first; the role and product steps below only ever
        // hide rows, so a row can end up visible only if its flag allowed it here.
        getBind().rlPwdPage.setVisibility(deviceInfo.getHasPwd() ? View.VISIBLE : View.GONE);
        getBind().rlCardPage.setVisibility(deviceInfo.getHasCard() ? View.VISIBLE : View.GONE);
        getBind().rlFingerPage.setVisibility(deviceInfo.getHasFinger() ? View.VISIBLE : View.GONE);
        getBind().rlPalmVeinPage.setVisibility(deviceInfo.getHasPalmVein() ? View.VISIBLE : View.GONE);
        getBind().rlFacePage.setVisibility(deviceInfo.getHasFace() ? View.VISIBLE : View.GONE);
        // Objects.equals with 1 means that a null hasSpyhole, or any other value, hides both the
        // spyhole and cloud video rows.
        getBind().rlSpyholePage.setVisibility(Objects.equals(deviceInfo.getHasSpyhole(), 1) ? View.VISIBLE : View.GONE);
        getBind().rlCloudVideo.setVisibility(Objects.equals(deviceInfo.getHasSpyhole(), 1) ? View.VISIBLE : View.GONE);


        // 角色
        if (DeviceRoleEnum.ADMIN.getType().equals(deviceInfo.getRole())) {
            getBind().btAdministrators.setText(DeviceRoleEnum.ADMIN.getValue(getContext()));
            getBind().btnCancel.setVisibility(View.GONE);
            // Spyhole details are fetched only for admins, only when the lock has a spyhole and
            // only while the fragment is visible, so the guide overlay can open only in that case.
            if (Objects.equals(deviceInfo.getHasSpyhole(), 1) && isVisible()) {
                getModel().getSpyholeInfo(deviceId);
            }
        } else if (DeviceRoleEnum.USER.getType().equals(deviceInfo.getRole())) {
            // 用户
            getBind().btAdministrators.setText(DeviceRoleEnum.USER.getValue(getContext()));
            getBind().btnCancel.setVisibility(View.VISIBLE);

            staffShow();
        } else {
            getBind().btAdministrators.setText(DeviceRoleEnum.SUB_ADMIN.getValue(getContext()));
            getBind().btnCancel.setVisibility(View.VISIBLE);

            // A sub-admin's rows are filtered by authData, which must not be null here because
            // userShow calls contains on it.
            userShow(deviceInfo.getAuthData());
        }

        // Product R7 always hides the card row, whatever the role, capability flag or
        // authorization.
        if (deviceInfo.getProductCode().equals(DeviceEnum.R7.getProductCode())) {
            getBind().rlCardPage.setVisibility(View.GONE);
        }

        // 数量角标
        if (deviceInfo.getAuthAmountData().getMkeyNum() != null && deviceInfo.getAuthAmountData().getMkeyNum() != 0) {
            getBind().btnMkeyNum.setBadgeNumber(deviceInfo.getAuthAmountData().getMkeyNum());
            getBind().btnMkeyNum.setVisibility(View.VISIBLE);
            getBind().btnMkeyNum.setExactMode(true);
        } else {
            getBind().btnMkeyNum.setVisibility(View.GONE);
        }
        if (deviceInfo.getAuthAmountData().getPwdNum() != null && deviceInfo.getAuthAmountData().getPwdNum() != 0) {
            getBind().btnPwdNum.setBadgeNumber(deviceInfo.getAuthAmountData().getPwdNum());
            getBind().btnPwdNum.setVisibility(View.VISIBLE);
            getBind().btnPwdNum.setExactMode(true);
        } else {
            getBind().btnPwdNum.setVisibility(View.GONE);
        }
        if (deviceInfo.getAuthAmountData().getCardNum() != null && deviceInfo.getAuthAmountData().getCardNum() != 0) {
            getBind().btnCardNum.setBadgeNumber(deviceInfo.getAuthAmountData().getCardNum());
            getBind().btnCardNum.setVisibility(View.VISIBLE);
            getBind().btnCardNum.setExactMode(true);
        } else {
            getBind().btnCardNum.setVisibility(View.GONE);
        }
        if (deviceInfo.getAuthAmountData().getFingerNum() != null && deviceInfo.getAuthAmountData().getFingerNum() != 0) {
            getBind().btnFingerNum.setBadgeNumber(deviceInfo.getAuthAmountData().getFingerNum());
            getBind().btnFingerNum.setVisibility(View.VISIBLE);
            getBind().btnFingerNum.setExactMode(true);
        } else {
            getBind().btnFingerNum.setVisibility(View.GONE);
        }
        if (deviceInfo.getAuthAmountData().getPalmVeinCount() != null && deviceInfo.getAuthAmountData().getPalmVeinCount() != 0) {
            getBind().btnPalmVeinNum.setBadgeNumber(deviceInfo.getAuthAmountData().getPalmVeinCount());
            getBind().btnPalmVeinNum.setVisibility(View.VISIBLE);
            getBind().btnPalmVeinNum.setExactMode(true);
        } else {
            getBind().btnPalmVeinNum.setVisibility(View.GONE);
        }
        if (deviceInfo.getAuthAmountData().getFaceNum() != null && deviceInfo.getAuthAmountData().getFaceNum() != 0) {
            getBind().btnFaceNum.setBadgeNumber(deviceInfo.getAuthAmountData().getFaceNum());
            getBind().btnFaceNum.setVisibility(View.VISIBLE);
            getBind().btnFaceNum.setExactMode(true);
        } else {
            getBind().btnFaceNum.setVisibility(View.GONE);
        }
    }

    // 普通用户
    private void staffShow() {
        // A plain user loses settings, the sub-admin, user and record rows, and both spyhole rows,
        // while the credential rows keep the visibility set from the capability flags.
        getBind().ivSet.setVisibility(View.GONE);
        getBind().rlKidAdminPage.setVisibility(View.GONE);
        getBind().rlUserPage.setVisibility(View.GONE);
        getBind().rlRecordPage.setVisibility(View.GONE);
        getBind().rlSpyholePage.setVisibility(View.GONE);
        getBind().rlCloudVideo.setVisibility(View.GONE);
    }

    // 子管理员，按授权显示
    private void userShow(String authData) {
        // A sub-admin never sees the sub-admin or user management rows; every other row is hidden
        // unless its permission text appears in authData.
        getBind().rlKidAdminPage.setVisibility(View.GONE);
        getBind().rlUserPage.setVisibility(View.GONE);

        // The checks are plain substring tests: for example, "auth:card,device:set" keeps the card
        // row, the settings icon and the record row, and hides the finger, palm vein, mkey,
        // password, face, spyhole and cloud video rows.
        if (!authData.contains("auth:card")) {
            getBind().rlCardPage.setVisibility(View.GONE);
        }
        // One permission, "device:set", controls both the settings icon and the record row.
        if (!authData.contains("device:set")) {
            getBind().ivSet.setVisibility(View.GONE);
            getBind().rlRecordPage.setVisibility(View.GONE);
        }
        if (!authData.contains("auth:finger")) {
            getBind().rlFingerPage.setVisibility(View.GONE);
        }
        if (!authData.contains("auth:palmVein")) {
            getBind().rlPalmVeinPage.setVisibility(View.GONE);
        }
        if (!authData.contains("auth:mkey")) {
            getBind().rlMkeyPage.setVisibility(View.GONE);
        }
        if (!authData.contains("auth:password")) {
            getBind().rlPwdPage.setVisibility(View.GONE);
        }
        if (!authData.contains("set:face")) {
            getBind().rlFacePage.setVisibility(View.GONE);
        }
        // The spyhole permission controls both spyhole rows together, matching the single
        // hasSpyhole flag that shows them.
        if (!authData.contains("set:spyhole")) {
            getBind().rlSpyholePage.setVisibility(View.GONE);
            getBind().rlCloudVideo.setVisibility(View.GONE);
        }
    }

    public void getSpyholeDetailSuccess(SpyholeDetailResponse spyholeDetailResponse) {
        // Any configured value other than 1, including null, opens the guide that points at the
        // spyhole row.
        if (!Objects.equals(spyholeDetailResponse.getConfigured(), 1)) {
            openGuideCaseView();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
