/*
 * Activates a cabinet lock over Bluetooth, shows each step in a progress list, then hands off to
 * binding. initData registers a command listener and then connects, unless the lock name contains
 * "PlusOTA". Each callback starts the next command: connect, then token, then power, then normal
 * mode, then LED mode. The power step uploads bind info with the battery level. The shared request
 * field gathers the open mode, then the LED settings, before it goes to the presenter. Success
 * shows Next via setLedOver, and failure shows Retry via activateFail. onDestroy removes the
 * listener and drops the connection.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.LockActiveInfoAdapter;
import com.talmerel.home.adapter.home.lock.cabinet.CabinetLock;
import com.talmerel.home.databinding.FragmentCabientLockActiveBinding;
import com.talmerel.home.fragment.home.lock.LockBindFragment;
import com.talmerel.home.net.entity.request.CabinetLockConfigRequest;
import com.talmerel.home.net.entity.request.LockBindRequest;
import com.talmerel.home.net.entity.response.CabinetLockBindCheckResponse;
import com.talmerel.home.presenter.home.lock.cabinet.CabinetLockActivePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.bl.blelibrary.WLSAPI;
import com.bl.blelibrary.inter.IBLEResponseListener;
import com.bl.blelibrary.utils.BLEUtils;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentCabientLockActiveBinding.class, presenter = CabinetLockActivePresenter.class)
public class CabinetLockActiveFragment extends GFragment<FragmentCabientLockActiveBinding, CabinetLockActivePresenter> {

	/**
	 * Assigned only through setDeviceId in this class; used for the LED config request and the
	 * bundle passed to LockBindFragment.
	 */
	private Long deviceId;

	private CabinetLock cabinetLock;

	private CabinetLockBindCheckResponse cabinetLockBindCheckResponse;

	/**
	 * Shared across callbacks: wlsQueryNormalMode sets the open mode first, and wlsStatusLed later
	 * adds the LED fields and sends it.
	 */
	private CabinetLockConfigRequest request;

	private LockActiveInfoAdapter lockActiveInfoAdapter;

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public TitleBar injectTitle() {
		TitleBar titleBar = new TitleBar(getContext());
		titleBar.setTitle(R.string.lock_active_title);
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
		request = new CabinetLockConfigRequest();
		// Both objects must be present in the arguments; the bind-check response supplies the
		// admin password and the secret used for connecting and binding.
		cabinetLock = (CabinetLock) getArguments().getSerializable("cabinetLock");
		cabinetLockBindCheckResponse = (CabinetLockBindCheckResponse) getArguments().getSerializable("cabinetLockBindCheckResponse");
		lockActiveInfoAdapter = new LockActiveInfoAdapter();

		/************************ 激活 ************************/
		GlobalParameterUtils.getInstance().setPassword(cabinetLockBindCheckResponse.getPwd());
		// The admin password and type 0 are stored in the library's global parameters before the
		// listener is added and the connection starts.
		GlobalParameterUtils.getInstance().setType(0);
		// Registered before connectLockByBLE so the connection callbacks that drive the chain are
		// received.
		WLSAPI.addWLSCmdListener(getActivity(), new IBLEResponseListener() {
			@Override
			public void wlsSwitchLed(boolean led) {
				LogUtils.dTag("TAG ", led);
			}

			@Override
			public void wlsTimeLed(boolean led) {
				LogUtils.dTag("TAG ", led);
			}

			@Override
			public void wlsStatusLed(boolean led, boolean enable, int waitTime) {
				LogUtils.dTag("TAG ", led, enable, waitTime);
				// Last step of the chain: enable maps to ledStatus 1 or 0, and waitTime becomes
				// ledTime, on the request that already holds the open mode.
				request.setLedTime(waitTime);
				request.setLedStatus(enable ? 1 : 0);
				request.setDeviceId(deviceId);
				getPresenter().cabinetLockConfig(request);
			}

			@Override
			public void wlsReadOpenLogV2(int remainAmount, int type, long openTime, String cardNo) {
				LogUtils.e("开锁记录", "开锁卡号：" + cardNo);
			}

			@Override
			public void wlsUndefinedFeedback(String errorMessage, byte[] rspBuffer) {

			}

			@Override
			public void wlsResetDevice(boolean success, int errorCode) {

			}

			@Override
			public void wlsSetNormalMode(boolean success, byte errorCode) {

			}

			@Override
			public void wlsSetTime(boolean success, int errorCode) {

			}

			@Override
			public void wlsWriteCardMode(boolean success, int errorCode) {

			}


			@Override
			public void wlsWriteCardResult(boolean success, int errorCode, int errorUserId, String cardNo) {

			}

			@Override
			public void wlsDeleteCardById(boolean success, int errorCode) {

			}

			@Override
			public void wlsCmdTimeOut() {

			}

			@Override
			public void wlsBleConnecting(int errorCode) {

			}

			@Override
			public void wlsBleConnectionSucceeded(int errorCode) {
				// Progress stays at 60 for both messages; only the step text changes.
				setProgress(60, "连接成功");
				setProgress(60, "正在获取密钥");
				// 延时1000ms读取Token
				WLSAPI.GET_TOKEN(1000L);
			}

			@Override
			public void wlsBleConnectionFailed(int errorCode) {
				// The numeric error code becomes the failure message shown in the list.
				activateFail(errorCode + "");
			}

			@Override
			public void wlsGetToken(byte[] tokenBuf, String tokenStr) {
				// Reached after GET_TOKEN; GET_POWER is then requested with the same 1000 ms
				// argument.
				setProgress(80, "获取密钥成功");
				setProgress(80, "正在获取电量");
				WLSAPI.GET_POWER(1000L);

			}

			@Override
			public void wlsGetPower(boolean status, int power) {
				setProgress(100, "获取电量成功");
				setProgress(100, "正在查询开锁模式");
				WLSAPI.QUERY_NORMAL_MODE();
				// This local LockBindRequest is separate from the shared config request field. It
				// advertises card support only, and carries the secret as authKey and the admin
				// password as adminCode.
				LockBindRequest request = new LockBindRequest();
				request.setMac(cabinetLock.getMac());
				request.setProductCode(cabinetLock.getName());
				request.setProductModel(cabinetLock.getName());
				request.setAdminCode(cabinetLockBindCheckResponse.getPwd());
				request.setAuthKey(cabinetLockBindCheckResponse.getSecret());
				request.setHasOfflinePwd(0);
				request.setHasPwd(0);
				request.setHasCard(1);
				request.setHasFinger(0);
				request.setHasVoice(0);
				request.setHasFace(0);
				request.setHasSpyhole(0);
				request.setHasNb(0);
				request.setHasClock(0);
				// The battery value is the power just reported by the lock, so the bind upload
				// happens in this callback.
				request.setBattery(power);
				getPresenter().uploadLockBindInfo(request);

			}

			@Override
			public void wlsQueryNormalMode(byte mode) {
				LogUtils.d(mode);
				// The mode byte is widened to int, so the stored value follows the byte's sign.
				request.setOpenMode(((int) mode));
				setProgress(100, "查询开锁模式成功");
				setProgress(100, "正在查询开锁模式");
				WLSAPI.QUERY_LED_MODE();
			}

			@Override
			public void wlsLock(boolean success, int errorCode) {

			}

			@Override
			public void wlsUnlock(boolean success, int errorCode) {

			}

			@Override
			public void wlsSelectCardResult(boolean success, int errorCode) {

			}

			@Override
			public void wlsSelectCardResult(boolean success, int errorCode, int errorUserId, int cardType, String flashId, String cardNo, long startTime, long expireTime) {

			}

			@Override
			public void wlsResetCloseLock(boolean success, int errorCode) {

			}

			@Override
			public void wlsGetLockStatus(int status) {

			}

			@Override
			public void wlsReadOpenLogV2(boolean finished, int remainAmount) {


			}
		});
		// Locks whose name contains "PlusOTA" are not connected here, so no step runs and no
		// progress is shown for them.
		if (!cabinetLock.getName().contains("PlusOTA")) {
			BLEUtils.connectLockByBLE(getActivity(), cabinetLock.getBluetoothDevice(), cabinetLockBindCheckResponse.getSecret());
			setProgress(20, "正在初始化配置");
		}

	}

	@Override
	public void initView() {
		getBinder().tvProduct.setText(cabinetLock.getName());
		getBinder().ivProduct.setImageResource(R.mipmap.ic_cabinet_lock);
		getBinder().rvLockActiveInfo.setAdapter(lockActiveInfoAdapter);
		getBinder().rvLockActiveInfo.setLayoutManager(new LinearLayoutManager(getContext()));
		getBinder().rvLockActiveInfo.setNestedScrollingEnabled(false);
		getBinder().btnRetry.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onClickEvent(View view) {
				// A retry resets the progress bar to 0 and restarts the chain from the connect step.
				lockActiveInfoAdapter.setResult(false, false);
				getBinder().btnRetry.setVisibility(View.GONE);
				getBinder().hpbProgress.setProgress(0);
				getBinder().tvProgress.setText("0%");
				// Restarts from the connect step using the same device and secret as initData.
				BLEUtils.connectLockByBLE(getActivity(), cabinetLock.getBluetoothDevice(), cabinetLockBindCheckResponse.getSecret());
				setProgress(20, "正在初始化配置");
			}
		});
		getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
			@Override
			public void onClickEvent(View view) {
				Bundle bundle = new Bundle();
				bundle.putLong("deviceId", deviceId);
				startFragmentAndDestroyCurrent(new LockBindFragment(), bundle);
			}
		});
	}

	@Override
	public void loadData() {

	}

	public void setProgress(Integer progress, String info) {
		// Appends only when the list is empty or the text differs from the last entry. For
		// example, the second consecutive "正在查询开锁模式" call adds no row but still updates the bar.
		if (lockActiveInfoAdapter.getDataList().size() == 0 || !StringUtils.equals(info, lockActiveInfoAdapter.getDataList().get(lockActiveInfoAdapter.getItemCount() - 1))) {
			lockActiveInfoAdapter.addData(info);
			// After an append, refreshes the row that was previously last, which is now at
			// itemCount - 2.
			lockActiveInfoAdapter.notifyItemChanged(lockActiveInfoAdapter.getItemCount() - 2);
			getBinder().rvLockActiveInfo.scrollToPosition(lockActiveInfoAdapter.getItemCount() - 1);
		}
		// The bar and percent label are updated even when the text was not appended.
		getBinder().hpbProgress.setProgress(progress);
		getBinder().tvProgress.setText(progress + "%");
	}

	public void activateFail(String msg) {
		// Appends without the duplicate check used by setProgress, then marks the result as
		// finished but failed so Retry is shown.
		lockActiveInfoAdapter.addData(msg);
		lockActiveInfoAdapter.setResult(true, false);
		getBinder().btnRetry.setVisibility(View.VISIBLE);
		getBinder().rvLockActiveInfo.scrollToPosition(lockActiveInfoAdapter.getItemCount() - 1);
	}

	@Override
	public void loadDataAfterAnimation() {

	}

	public void activateSuccess() {

	}

	/**
	 * Marks the result as finished and successful, and reveals Next, which opens LockBindFragment
	 * with deviceId and closes this screen.
	 */
	public void setLedOver() {
		lockActiveInfoAdapter.setResult(true, true);
		getBinder().btnNext.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the callbacks and disconnects so no further lock responses reach this
		// fragment after it is destroyed.
		WLSAPI.removeWLSCmdListener(getActivity());
		BLEUtils.disconnectBLE(getActivity());
	}
}
