/*
 * Hosts the app's main tabs in a ViewPager kept in step with a bottom navigation bar, and owns two
 * Bluetooth state receivers for the whole time it lives. initData builds the tab list and
 * registers the receivers, and initView must run after it because the pager adapter reads that
 * list. Each receiver is sent lifecycle calls: onCreate once the location/Bluetooth permission
 * dialog is confirmed, onForeground and onBackground from app foreground/background events, and
 * onDestroy before it is unregistered. Event-bus subscribers also handle lock mute toggling,
 * spyhole events and tab switches requested from elsewhere.
 */
package com.talmerel.home.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Build;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.WLSBleStateReceiver;
import com.talmerel.home.databinding.FragmentMainBinding;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.event.SpyholeReceiveEvent;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.TabHomeFragment;
import com.talmerel.home.fragment.user.TabUserFragment;
import com.talmerel.home.net.entity.response.Device;
import com.talmerel.home.presenter.MainPresenter;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.SDKInitUtils;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.dalbezo.eventbus.Subscriber;
import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

@FragmentBinder(viewBinding = FragmentMainBinding.class, presenter = MainPresenter.class)
public class MainFragment extends GFragment<FragmentMainBinding, MainPresenter> {

    /**
     * Backs the pager adapter, so a page index is an index into this list. It is filled in
     * initData and read in initView.
     */
    private List<Fragment> fragmentList;

    @Override
    public void initData() {
        // The home tab is page 0 and the user tab is page 1.
        fragmentList = new ArrayList<>();
        fragmentList.add(new TabHomeFragment());
        fragmentList.add(new TabUserFragment());
        IntentFilter commdf = new IntentFilter();
        // Maximum priority puts these receivers ahead of others that listen for the same Bluetooth
        // adapter state broadcast.
        commdf.setPriority(Integer.MAX_VALUE);
        commdf.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From API 33 the flags overload is used, with RECEIVER_EXPORTED passed explicitly; older
        // releases only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(BleStateReceiver.getInstance(), commdf, Context.RECEIVER_EXPORTED);
            getContext().registerReceiver(WLSBleStateReceiver.getInstance(), commdf, Context.RECEIVER_EXPORTED);
        } else {
            getContext().registerReceiver(BleStateReceiver.getInstance(), commdf);
            getContext().registerReceiver(WLSBleStateReceiver.getInstance(), commdf);
        }
        // Reaching this screen is taken to mean the statement has been agreed to, so the flag is
        // recorded here.
        LoginStatusInfo.getInstance().setAgreeStatement(true);
    }

    @Override
    public void initView() {
        SDKInitUtils.initAliyunIot();
        SDKInitUtils.initGetui(getContext(), true);
        getPresenter().getUserInfo();

        getBinder().pager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // With a limit equal to the page count (2), every tab fragment stays alive while another
        // tab is shown.
        getBinder().pager.setOffscreenPageLimit(fragmentList.size());
        getBinder().pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step when the user swipes; this relies on menu item
                // positions matching page indexes.
                getBinder().bottomNavigation.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getBinder().bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The menu item's order is used directly as the page index, so each item's order
                // must equal its tab's position in fragmentList.
                getBinder().pager.setCurrentItem(item.getOrder(), false);
                return true;
            }
        });
    }

    @Override
    public void loadData() {
        // The receivers' onCreate is only called after the Bluetooth and location permissions
        // dialog is confirmed. If it is cancelled, a failure tip is shown instead and the
        // receivers are not started from here.
        DisposableDialog.showPermissions(getActivity(), false, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        BleStateReceiver.getInstance().onCreate();
                        WLSBleStateReceiver.getInstance().onCreate();
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error2), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Each receiver is stopped before it is unregistered. Unregistering must pair with the
        // registration in initData, because Android throws IllegalArgumentException for a receiver
        // that is not registered.
        super.onDestroy();
        BleStateReceiver.getInstance().onDestroy();
        WLSBleStateReceiver.getInstance().onDestroy();
        getContext().unregisterReceiver(BleStateReceiver.getInstance());
        getContext().unregisterReceiver(WLSBleStateReceiver.getInstance());
    }

    /**
     * Shows a success tip. When the tip is dismissed, a new instance of the event's fragment class
     * is created and started with the event's bundle from whichever fragment is on top. Any
     * failure, such as a class without an accessible no-argument constructor, is caught and only
     * printed.
     */
    public void spyholeReceiveSuccess(SpyholeReceiveEvent event) {
        showTipsSuccess(getString(R.string.tips_spyhole_permission_granted), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    GFragment<?, ?> topFragment = SystemUtils.getTopFragment();
                    if (topFragment != null) {
                        topFragment.startFragment((QMUIFragment) event.getFragment().newInstance(), event.getBundle());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscriber(tag = "EVENT_TAG_APP_FOREGROUND")
    public void foreground() {
        BleStateReceiver.getInstance().onForeground();
        WLSBleStateReceiver.getInstance().onForeground();
    }

    @Subscriber(tag = "EVENT_TAG_APP_BACKGROUND")
    public void background() {
        // Same dialog and permissions as in loadData, but with the boolean argument set to true.
        // Confirming moves both receivers to background mode, and cancelling shows a different
        // error tip.
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        BleStateReceiver.getInstance().onBackground();
                        WLSBleStateReceiver.getInstance().onBackground();
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @Subscriber(tag = "EVENT_TAG_LOCK_MUTE_SET")
    public void lockMuteSet(Device device) {
        // Passes the toggled mute state: a voice status of 1 sends false, and any other value,
        // including null (Objects.equals handles it), sends true. If the lock is not initialised,
        // a wake-up dialog is shown and the same call is deferred until the user confirms the
        // wake-up.
        if (Lock.isInit(device.getMac())) {
            getPresenter().setMuteClick(device.getMac(), device.getDeviceId(), !Objects.equals(device.getVoiceStatus(), 1));
        } else {
            LockWakeUpBottomDialog dialog = new LockWakeUpBottomDialog(getContext(), device.getDeviceId());
            dialog.show();
            dialog.setOnConfirmWakeUpListener(() -> getPresenter().setMuteClick(device.getMac(), device.getDeviceId(), !Objects.equals(device.getVoiceStatus(), 1)));
        }
    }

    public void setVolumeSuccess() {
        // Asks TabDeviceFragment, through an event aimed at that class, to refresh after a volume
        // change.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
    }

    @Subscriber(tag = "EVENT_TAG_SPYHOLE_RECEIVE_EVENT")
    public void spyholeReceive(SpyholeReceiveEvent event) {
        getPresenter().spyholeReceive(event);
    }

    @Subscriber(tag = "EVENT_TAG_TAB_CHANGE")
    public void tabChange(EventMessage.TabChange tab) {
        // Unwraps the index from the event and reuses the direct switch below.
        tabChange(tab.getTabIndex());
    }

    private void tabChange(int tabIndex) {
        // The switch is instant (smoothScroll false). The menu item is checked explicitly because
        // ViewPager does not report a page selection when the requested page is already current.
        getBinder().pager.setCurrentItem(tabIndex, false);
        getBinder().bottomNavigation.getMenu().getItem(tabIndex).setChecked(true);
    }
}
