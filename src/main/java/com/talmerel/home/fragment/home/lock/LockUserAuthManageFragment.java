/*
 * Shows the list of ways a user can unlock a lock and sends each tap to the matching list or add
 * screen. On every resume it asks the presenter for the lock's info. getLockInfoSuccess stores
 * that result and hands it to the adapter. The click handler reads the stored per-type counts to
 * choose between a list screen (at least one entry exists) and an add screen (none yet), so a tap
 * depends on that info having arrived.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.LockUserAuthManageAdapter;
import com.talmerel.home.adapter.entity.LockUserAuthManage;
import com.talmerel.home.databinding.FragmentLockAuthManageBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.home.lock.card.LockCardListFragment;
import com.talmerel.home.fragment.home.lock.card.LockUserCardAddFragment;
import com.talmerel.home.fragment.home.lock.face.LockFaceListFragment;
import com.talmerel.home.fragment.home.lock.face.LockUserFaceAddFragment;
import com.talmerel.home.fragment.home.lock.finger.LockFingerListFragment;
import com.talmerel.home.fragment.home.lock.finger.LockUserFingerAddFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyListFragment;
import com.talmerel.home.fragment.home.lock.palm.LockPalmListFragment;
import com.talmerel.home.fragment.home.lock.palm.LockUserPalmAddFragment;
import com.talmerel.home.fragment.home.lock.password.LockPasswordListFragment;
import com.talmerel.home.fragment.home.lock.password.LockUserPasswordAddFragment;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.LockUserAuthManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;

/**
 * 用户授权管理
 */
@FragmentBinder(viewBinding = FragmentLockAuthManageBinding.class, presenter = LockUserAuthManagePresenter.class)
public class LockUserAuthManageFragment extends GFragment<FragmentLockAuthManageBinding, LockUserAuthManagePresenter> {

	/**
	 * Read once from the "deviceId" argument, then passed to the presenter and into every bundle
	 * built by the click handler.
	 */
	private Long deviceId;

	/**
	 * Null until getLockInfoSuccess runs; the click handler reads its auth counts, so taps other
	 * than mobile key need it loaded first.
	 */
	private LockInfoResult mLockInfo;

	private LockUserAuthManageAdapter lockAuthManageAdapter;

	@Override
	public TitleBar injectTitle() {
		TitleBar titleBar = new TitleBar(getContext());
		titleBar.setTitle(R.string.lock_auth_manage_title);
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
	public void initData() {
		// Requires arguments to be set; Bundle.getLong returns 0 when the "deviceId" key is
		// absent.
		deviceId = getArguments().getLong("deviceId");
		lockAuthManageAdapter = new LockUserAuthManageAdapter();
		lockAuthManageAdapter.setOnClickListener(new BaseAdapter.OnClickListener<LockUserAuthManage>() {
			@Override
			public void onClick(int position, LockUserAuthManage data) {
				// Rows are identified by their title string resource id, so each branch must
				// compare against the same resource the adapter uses for that row.
				if (data.getTitle() == R.string.lock_auth_manage_mkey) {
					Bundle bundle = new Bundle();
					bundle.putString("title", getString(R.string.v_tab_device_mobile_key));
					// Mobile keys skip the count check and always open the list screen, filtered
					// by AuthTimeEnum.MY, with an empty initial list.
					bundle.putInt("authTime", AuthTimeEnum.MY.getStatus());
					bundle.putLong("deviceId", deviceId);
					bundle.putParcelableArrayList("list", new ArrayList<>());
					startFragment(new LockMkeyListFragment(), bundle);
				} else if (data.getTitle() == R.string.lock_auth_manage_password) {
					// A count above zero opens the list screen; zero opens the add screen
					// directly. For example, a pwdNum of 0 goes straight to
					// LockUserPasswordAddFragment with only deviceId in its bundle.
					if (mLockInfo.getAuthAmountData().getPwdNum() > 0) {
						Bundle bundle = new Bundle();
						bundle.putString("title", getString(R.string.lock_password_manage_danger_password));
						bundle.putInt("authMode", AuthModeEnum.USER.getType());
						bundle.putLong("deviceId", deviceId);
						// The password list is the only destination that also receives the whole
						// lock info object.
						bundle.putSerializable("lockInfo", mLockInfo);
						bundle.putParcelableArrayList("list", new ArrayList<>());
						startFragment(new LockPasswordListFragment(), bundle);
					} else {
						Bundle bundle = new Bundle();
						bundle.putLong("deviceId", deviceId);
						startFragment(new LockUserPasswordAddFragment(), bundle);
					}
				} else if (data.getTitle() == R.string.lock_auth_manage_card) {
					// Same rule as passwords, using the card count: above zero opens the card list
					// in USER auth mode, otherwise the add-card screen.
					if (mLockInfo.getAuthAmountData().getCardNum() > 0) {
						Bundle bundle = new Bundle();
						bundle.putString("title", getString(R.string.lock_card_manage_user_card));
						bundle.putInt("authMode", AuthModeEnum.USER.getType());
						bundle.putLong("deviceId", deviceId);
						bundle.putParcelableArrayList("list", new ArrayList<>());
						startFragment(new LockCardListFragment(), bundle);
					} else {
						Bundle bundle = new Bundle();
						bundle.putLong("deviceId", deviceId);
						startFragment(new LockUserCardAddFragment(), bundle);
					}
				} else if (data.getTitle() == R.string.lock_auth_manage_finger) {
					// Same rule using the fingerprint count.
					if (mLockInfo.getAuthAmountData().getFingerNum() > 0) {
						Bundle bundle = new Bundle();
						bundle.putString("title", getString(R.string.add_auth_help_fg_add_finger));
						bundle.putInt("authMode", AuthModeEnum.USER.getType());
						bundle.putLong("deviceId", deviceId);
						bundle.putParcelableArrayList("list", new ArrayList<>());
						startFragment(new LockFingerListFragment(), bundle);
					} else {
						Bundle bundle = new Bundle();
						bundle.putLong("deviceId", deviceId);
						startFragment(new LockUserFingerAddFragment(), bundle);
					}
				} else if (data.getTitle() == R.string.lock_auth_manage_face) {
					// Same rule using the face count; unlike the password, card and finger lists,
					// this bundle carries no "list" entry.
					if (mLockInfo.getAuthAmountData().getFaceNum() > 0) {
						Bundle bundle = new Bundle();
						bundle.putString("title", getString(R.string.lock_card_manage_user_card));
						bundle.putInt("authMode", AuthModeEnum.USER.getType());
						bundle.putLong("deviceId", deviceId);
						startFragment(new LockFaceListFragment(), bundle);
					} else {
						Bundle bundle = new Bundle();
						bundle.putLong("deviceId", deviceId);
						startFragment(new LockUserFaceAddFragment(), bundle);
					}
				} else if (data.getTitle() == R.string.lock_auth_manage_palm) {
					// Same rule using the palm-vein count, also without a "list" entry.
					if (mLockInfo.getAuthAmountData().getPalmVeinCount() > 0) {
						Bundle bundle = new Bundle();
						bundle.putString("title", getString(R.string.f_palm_vein_add_title));
						bundle.putInt("authMode", AuthModeEnum.USER.getType());
						bundle.putLong("deviceId", deviceId);
						startFragment(new LockPalmListFragment(), bundle);
					} else {
						Bundle bundle = new Bundle();
						bundle.putLong("deviceId", deviceId);
						startFragment(new LockUserPalmAddFragment(), bundle);
					}
				}
			}
		});
	}

	@Override
	public void initView() {
		getBinder().rvLockAuthManage.setLayoutManager(new LinearLayoutManager(getContext()));
		getBinder().rvLockAuthManage.setAdapter(lockAuthManageAdapter);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume rather than in loadData, so the counts are requested again each
		// time this screen comes back into view.
		getPresenter().getLockInfo(deviceId);
	}

	/**
	 * Stores the result for the click handler and passes it to the adapter for display; nothing
	 * else in this class sets mLockInfo.
	 */
	public void getLockInfoSuccess(LockInfoResult mLockInfo) {
		this.mLockInfo = mLockInfo;
		lockAuthManageAdapter.setShowInfo(mLockInfo);
	}

	@Override
	public void loadDataAfterAnimation() {

	}

}
