/*
 * Lists one category of a lock's M-keys. The category comes from the "authTime" argument, parsed
 * into AuthTimeEnum. On every onResume the presenter fetches the device's keys again, and
 * getMkeyListSuccess clears the adapter and refills it with only the entries of that category.
 * Tapping an entry opens the open-lock screen for the user's own key and the detail screen for any
 * other key. The fragment also listens on the event bus: each MkeyInfoResult tagged
 * EVENT_TAG_MKEY_INFO is converted and inserted at the top of the list.
 */
package com.talmerel.home.fragment.home.lock.mkey;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.mkey.LockMkeyAdapter;
import com.talmerel.home.databinding.FragmentLockMkeyListBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.home.mkey.MkeyOpenFragment;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.presenter.home.lock.mkey.LockMkeyListPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;
import com.dalbezo.eventbus.Subscriber;

import java.util.List;
import java.util.Objects;

/**
 * M-key列表
 */
@FragmentBinder(viewBinding = FragmentLockMkeyListBinding.class, presenter = LockMkeyListPresenter.class)
public class LockMkeyListFragment extends GFragment<FragmentLockMkeyListBinding, LockMkeyListPresenter> {

    /**
     * Created in initData before initView attaches it. getMkeyListSuccess and onMkeyInfoEvent both
     * change its contents.
     */
    private LockMkeyAdapter lockMkeyAdapter;
    /**
     * M-key列表
     */
    private List<MkeyResult> mkeyList;
    /**
     * 设备id
     */
    private Long deviceId;

    /**
     * 类型
     */
    private AuthTimeEnum authTimeEnum;

    @Override
    public TitleBar injectTitle() {
        TitleBar titlebar = new TitleBar(getContext());
        titlebar.setTitle(getArguments().getString("title"));
        titlebar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titlebar);
        return titlebar;
    }

    @Override
    public void initData() {
        mkeyList = getArguments().getParcelableArrayList("list");
        deviceId = getArguments().getLong("deviceId");
        authTimeEnum = AuthTimeEnum.parse(getArguments().getInt("authTime"));
        lockMkeyAdapter = new LockMkeyAdapter();
        lockMkeyAdapter.setOnClickListener(new BaseAdapter.OnClickListener<MkeyResult>() {
            @Override
            public void onClick(int position, MkeyResult data) {
                // The user's own key (MY) opens MkeyOpenFragment for opening the lock; any other
                // auth time opens the detail screen with the device id and the tapped entry.
                if (Objects.equals(data.getAuthTime(), AuthTimeEnum.MY.getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyId", data.getKeyId());
                    // The enum travels as its ordinal, so the receiver has to map the int back by
                    // position; reordering the OpenLockEnum constants would change which mode is
                    // used.
                    bundle.putInt("openLockEnum", OpenLockEnum.ADMIN_OPEN_LOCK.ordinal());
                    bundle.putBoolean("isSuperMkey", false);
                    startFragment(new MkeyOpenFragment(), bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId",deviceId);
                    bundle.putParcelable("mkeyResult", data);
                    startFragment(new LockMkeyDetailFragment(), bundle);
                }


            }
        });
    }

    @Override
    public void initView() {
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setAdapter(lockMkeyAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on each resume means edits made in the detail screen appear when the user
        // comes back.
        getPresenter().getMkeyList(deviceId);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true is what lets onMkeyInfoEvent receive tagged events.
        return true;
    }

    @Subscriber(tag = "EVENT_TAG_MKEY_INFO")
    public void onMkeyInfoEvent(MkeyInfoResult result) {
        // Converts the event object by writing it to JSON and parsing that JSON as MkeyResult, not
        // by copying fields one by one.
        MkeyResult mkeyResult = JsonUtils.parse(JsonUtils.toJson(result), MkeyResult.class);
        // The new key goes to position 0 without any category check, and stays there until the
        // next refetch on resume replaces the whole list.
        lockMkeyAdapter.addData(0, mkeyResult);
    }


    @Override
    public boolean injectTransfer() {
        return true;
    }

    /**
     * Filter rules by category: MY keeps only the first MY entry; FOREVER keeps FOREVER entries
     * whose isCircle is not 1; TEMP keeps TEMP entries plus FOREVER entries whose isCircle is 1;
     * any other category keeps exact matches. For example, with [FOREVER isCircle 1, TEMP, FOREVER
     * isCircle 0], TEMP shows the first two entries and FOREVER shows only the third. This matches
     * the grouping in LockMkeyManageFragment.
     */
    public void getMkeyListSuccess(List<MkeyResult> mkeyList) {
        // Clearing first keeps repeated onResume fetches from adding the same entries twice.
        lockMkeyAdapter.removeAllDataList();
        for (MkeyResult result : mkeyList) {
            if (Objects.equals(authTimeEnum.getStatus(), AuthTimeEnum.MY.getStatus())) {
                if (Objects.equals(result.getAuthTime(), authTimeEnum.getStatus())) {
                    lockMkeyAdapter.addData(result);
                    // Stops the loop once the single own key is found.
                    break;
                }
            }else if (Objects.equals(authTimeEnum.getStatus(), AuthTimeEnum.FOREVER.getStatus())) {
                if (Objects.equals(result.getAuthTime(), authTimeEnum.getStatus()) && result.getIsCircle() != 1) {
                    lockMkeyAdapter.addData(result);
                }
            } else if (Objects.equals(authTimeEnum.getStatus(), AuthTimeEnum.TEMP.getStatus())) {
                if (Objects.equals(result.getAuthTime(), authTimeEnum.getStatus())) {
                    lockMkeyAdapter.addData(result);
                }

                if (Objects.equals(result.getAuthTime(), AuthTimeEnum.FOREVER.getStatus()) && result.getIsCircle() == 1) {
                    lockMkeyAdapter.addData(result);
                }
            } else {
                if (Objects.equals(result.getAuthTime(), authTimeEnum.getStatus())) {
                    lockMkeyAdapter.addData(result);
                }
            }
        }
    }
}
