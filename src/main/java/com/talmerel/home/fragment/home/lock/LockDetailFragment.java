/*
 * Shows a lock's detail screen, with its role, battery, room, product image, a count for each
 * credential type and the latest event records, and links to the settings, authorization, user,
 * spyhole, cloud video and log screens. initData reads the device id from the fragment arguments,
 * and every child screen gets that id. Lock info is requested from the presenter on every onResume
 * and whenever "EVENT_TAG_CABINET_LOCK_INFO_UPDATE" is posted. The results arrive in
 * getLockInfoSuccess and getRecordSuccess. The authorization, spyhole and cloud click handlers
 * read the lockInfo field, so they depend on getLockInfoSuccess having already stored a result.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.event.LockEventListAdapter;
import com.talmerel.home.databinding.FragmentLockDetailBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.event.SpyholeReceiveEvent;
import com.talmerel.home.fragment.home.lock.event.LockEventFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeCloudVideoFragment;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.fragment.home.lock.user.LockAllUserManageFragment;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.talmerel.home.presenter.home.lock.LockDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.dalbezo.eventbus.EventBus;
import com.dalbezo.eventbus.Subscriber;

import java.util.List;
import java.util.Objects;

/**
 * 讯锁首页
 */
@FragmentBinder(viewBinding = FragmentLockDetailBinding.class, presenter = LockDetailPresenter.class)
public class LockDetailFragment extends GFragment<FragmentLockDetailBinding, LockDetailPresenter> {

    /**
     * Latest result stored by getLockInfoSuccess and read by the click handlers; it is null until
     * the first result arrives.
     */
    private LockInfoResult lockInfo;

    /**
     * Filled from Bundle.getLong, which returns 0 rather than null when the key is absent.
     */
    private Long deviceId;

    /**
     * Created in initData and attached to rvEvent in initView; getRecordSuccess replaces its list.
     */
    private LockEventListAdapter mEventAdapter;

    /**
     * Kept as a field so getLockInfoSuccess can hide the setting button for plain users.
     */
    private TextView tvSetting;

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        mEventAdapter = new LockEventListAdapter();
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // The setting button opens LockSetFragment for the same device id.
        tvSetting = titleBar.addRightTextButton(R.string.btn_setting, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                startFragment(new LockSetFragment(), args);
            }
        });

        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        // Shows the loading state of the transfer view, which injectTransfer turns on.
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().llLockAuthManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                // The comparison is written as type.equals(role), so a null role does not throw
                // and takes the LockAuthManageFragment branch. Only the USER role gets the
                // user-level authorization screen.
                if (DeviceRoleEnum.USER.getType().equals(lockInfo.getRole())) {
                    startFragment(new LockUserAuthManageFragment(), args);
                } else {
                    startFragment(new LockAuthManageFragment(), args);
                }
            }
        });

        getBinder().llUserManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                startFragment(new LockAllUserManageFragment(), args);
            }
        });

        getBinder().llSpyholeManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // If the spyhole is already received, the screen opens directly. Otherwise a
                // SpyholeReceiveEvent carries the target screen with its args, the spyhole iot id
                // and the device id, and the subscribers of that tag take over the receive step.
                if (lockInfo.getReceivedSpyhole()) {
                    Bundle args = new Bundle();
                    args.putLong("deviceId", deviceId);
                    startFragment(new SpyholeFragment(), args);
                } else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    Bundle args = new Bundle();
                    args.putLong("deviceId", deviceId);
                    event.startFragmentWithParams(SpyholeFragment.class, args);
                    event.setIotId(lockInfo.getSpyholeIotId());
                    event.setDeviceId(deviceId);
                    EventBus.getDefault().post("EVENT_TAG_SPYHOLE_RECEIVE_EVENT", event);
                }
            }
        });
        getBinder().llCloudManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Same split as the spyhole entry, but the cloud video screen is keyed by the
                // spyhole iot id and the LOCK device type instead of the device id.
                if (lockInfo.getReceivedSpyhole()) {
                    Bundle args = new Bundle();
                    args.putString("iotId", lockInfo.getSpyholeIotId());
                    args.putInt("deviceType", DeviceTypeEnum.LOCK.getType());
                    startFragment(new SpyholeCloudVideoFragment(), args);
                } else {
                    SpyholeReceiveEvent event = new SpyholeReceiveEvent();
                    Bundle args = new Bundle();
                    args.putString("iotId", lockInfo.getSpyholeIotId());
                    args.putInt("deviceType", DeviceTypeEnum.LOCK.getType());
                    event.startFragmentWithParams(SpyholeCloudVideoFragment.class, args);
                    event.setIotId(lockInfo.getSpyholeIotId());
                    event.setDeviceId(deviceId);
                    EventBus.getDefault().post("EVENT_TAG_SPYHOLE_RECEIVE_EVENT", event);
                }
            }
        });
        getBinder().llAllLog.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                startFragment(new LockEventFragment(), args);
            }
        });
        // The event list is a plain vertical list fed by mEventAdapter.
        getBinder().rvEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvEvent.setAdapter(mEventAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Records are requested only after the enter animation, because loadData is empty. The
        // second argument is passed as 1.
        getPresenter().getLockIotRecord(deviceId, 1);
    }

    public void getRecordSuccess(List<LockIotRecordResult.Record> recordList) {
        // An empty list returns early and leaves the update time and the adapter's previous list
        // unchanged.
        if (recordList.isEmpty()) {
            return;
        }
        // The update time is taken from the first record, in the order the list was returned.
        getBinder().tvEventUpdateTime.setText(recordList.get(0).getOperateTime());
        mEventAdapter.setDataList(recordList);
    }

    public void getLockInfoSuccess(LockInfoResult lockInfo) {
        this.lockInfo = lockInfo;
        getTitleBar().setTitle(lockInfo.getLockName());
        // Objects.equals makes a null hasSpyhole count as "not 1", so the spyhole block is hidden
        // in that case.
        getBinder().llLockManage.setVisibility(Objects.equals(lockInfo.getHasSpyhole(), 1) ? View.VISIBLE : View.GONE);
        DeviceRoleEnum role = DeviceRoleEnum.parse(lockInfo.getRole());
        // Sub admins lose user management and the end margin on the auth entry. The spyhole block
        // is also hidden unless authData contains "set:spyhole". Plain users lose status, user,
        // spyhole and log sections and the setting button, and get a cancel button instead.
        if (role == DeviceRoleEnum.SUB_ADMIN) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinder().llLockAuthManage.getLayoutParams();
            layoutParams.setMarginEnd(0);
            getBinder().llUserManage.setVisibility(View.GONE);
            if (!lockInfo.getAuthData().contains("set:spyhole")) {
                getBinder().llLockManage.setVisibility(View.GONE);
            }
        } else if (role == DeviceRoleEnum.USER) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinder().llLockAuthManage.getLayoutParams();
            layoutParams.setMarginEnd(0);
            getBinder().flLockAuthInfo.setVisibility(View.GONE);
            getBinder().llLockStatus.setVisibility(View.GONE);
            getBinder().llUserManage.setVisibility(View.GONE);
            getBinder().llLockManage.setVisibility(View.GONE);
            getBinder().llLockEventLog.setVisibility(View.GONE);
            tvSetting.setVisibility(View.GONE);
            getBinder().btnCancel.setVisibility(View.VISIBLE);
        }
        getBinder().tvRole.setText(role.getValue(getContext()));

        // The battery value is passed as the single format argument of lock_detail_battery_d.
        getBinder().tvBattery.setText(StringFormat.merge(R.string.lock_detail_battery_d, new Object[]{lockInfo.getBattery()}));
        // The room text is only overwritten when the name is non-empty, so a null or empty name
        // leaves the view's earlier text.
        if (lockInfo.getRoomName() != null && !lockInfo.getRoomName().isEmpty()) {
            getBinder().tvHomeRoomName.setText(lockInfo.getRoomName());
        }
        // Glide shows ic_example_lock when the product image fails to load.
        Glide.with(getBinder().ivLock)
                .load(lockInfo.getProductImgUrl())
                .error(R.mipmap.ic_example_lock)
                .into(getBinder().ivLock);

        // The mechanical key count is always visible, and each other count follows its has-flag.
        // The iris row is always hidden and its text is empty.
        setAuthVisibilityAndNum(getBinder().tvMkeyNum, true, StringFormat.merge(R.string.lock_detail_mkey_d, new Object[]{lockInfo.getAuthAmountData().getMkeyNum()}));
        setAuthVisibilityAndNum(getBinder().tvPasswordNum, lockInfo.getHasPwd(), StringFormat.merge(R.string.lock_detail_password_d, new Object[]{lockInfo.getAuthAmountData().getPwdNum()}));
        setAuthVisibilityAndNum(getBinder().tvCardNum, lockInfo.getHasCard(), StringFormat.merge(R.string.lock_detail_card_d, new Object[]{lockInfo.getAuthAmountData().getCardNum()}));
        setAuthVisibilityAndNum(getBinder().tvFingerNum, lockInfo.getHasFinger(), StringFormat.merge(R.string.lock_detail_finger_d, new Object[]{lockInfo.getAuthAmountData().getFingerNum()}));
        setAuthVisibilityAndNum(getBinder().tvFaceNum, lockInfo.getHasFace(), StringFormat.merge(R.string.lock_detail_face_d, new Object[]{lockInfo.getAuthAmountData().getFaceNum()}));
        setAuthVisibilityAndNum(getBinder().tvPalmNum, lockInfo.getHasPalmVein(), StringFormat.merge(R.string.lock_detail_palm_d, new Object[]{lockInfo.getAuthAmountData().getPalmVeinCount()}));
        setAuthVisibilityAndNum(getBinder().tvIrisNum, false, "");
    }

    /**
     * The text is set even when the view is hidden.
     */
    private void setAuthVisibilityAndNum(TextView view, boolean isAuthed, String text) {
        view.setVisibility(isAuthed ? View.VISIBLE : View.GONE);
        view.setText(text);
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings back changes made in child screens such as settings or
        // authorization.
        getPresenter().getLockInfo(deviceId);
    }

    @Subscriber(tag = "EVENT_TAG_CABINET_LOCK_INFO_UPDATE")
    public void onUpdateInfo() {
        // Reloads lock info whenever this tag is posted on the event bus.
        getPresenter().getLockInfo(deviceId);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registration is what lets the @Subscriber method above receive posts.
        return true;
    }

}
