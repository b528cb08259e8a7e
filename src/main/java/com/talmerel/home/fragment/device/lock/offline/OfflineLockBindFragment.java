/*
 * Gathers the details for binding an offline lock and hands them to the presenter when Save is
 * tapped. The GetActiveCodeResult passed as start data index 0 supplies the MAC, which gives a
 * default lock name, and the contact address is prefilled from the selected home. A room picked in
 * DeviceRoomSelectFragment comes back as an EventMessage addressed to this class and replaces
 * selectedRoom. showUserInfo fills the contact fields, and uiBackToMain refreshes the device tab
 * and returns to MainFragment.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockBindBinding;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.presenter.device.lock.offline.OfflineLockBindModel;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.BthomeUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(
        viewBinding = FragmentOfflineLockBindBinding.class,
        presenter = OfflineLockBindModel.class
)
public class OfflineLockBindFragment extends GFragment<FragmentOfflineLockBindBinding, OfflineLockBindModel> {

    /**
     * Assigned in initData and read by initView and the Save handler, so initData must run before
     * initView.
     */
    private GetActiveCodeResult data;
    /**
     * Starts as an empty Room rather than null, so saving before a room is chosen still passes a
     * Room object to the presenter.
     */
    private Room selectedRoom = new Room();

    @Override
    public TitleBar injectTitle() {
        TitleBar bar = new TitleBar(getContext());
        bar.setTitle(R.string.f_offline_lock_bind_title);
        bar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        return bar;
    }

    @Override
    public void initData() {
        data = (GetActiveCodeResult) getStartData(0);
    }

    @Override
    public void initView() {
        // The default name is "BD-" plus the last four MAC characters with colons removed. For
        // "AA:BB:CC:DD:EE:FF" the tail "E:FF" becomes "EFF", giving "BD-EFF". A MAC shorter than
        // four characters makes substring throw.
        getBinder().formLockName.setText("BD-" + data.getMac().substring(data.getMac().length() - 4).replace(":", ""));

        getBinder().formRoom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragment(new DeviceRoomSelectFragment());
            }
        });

        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Field values are read at tap time, so the user's edits to the prefilled text are
                // what get sent, along with whichever room the last room event set.
                getPresenter().offlineLockBind(data, selectedRoom,
                        getBinder().formLockName.getText(),
                        getBinder().formContactName.getText(),
                        getBinder().formContactMobile.getText(),
                        getBinder().formContactEmail.getText(),
                        getBinder().formContactAddress.getText()
                );

            }
        });

        Home selectedHome = BthomeUtils.getSelectedHome();
        // The parts are joined with no separator, so province, city, area and street run together
        // as one string.
        String address = StringFormat.merge("%s%s%s%s", selectedHome.getProvince(), selectedHome.getCity(), selectedHome.getArea(), selectedHome.getAddress());
        getBinder().formContactAddress.setText(address);
        getBinder().formContactAddress.getEtInput().setSingleLine(false);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getUserInfo();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only messages whose target class is exactly this fragment are handled; events meant for
        // other screens are ignored.
        if (message.getClazz() != getClass())
            return;

        if (message.getMessage() instanceof Room) {
            selectedRoom = (Room) message.getMessage();
            getBinder().formRoom.setText(selectedRoom.getName());
        }
    }

    public void uiBackToMain() {
        // The update is posted before popping so the device tab learns of the new lock; popBack
        // then unwinds to MainFragment.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack(MainFragment.class);
    }

    public void showUserInfo(UserInfoResult result) {
        getBinder().formContactName.setText(result.getNickName());
        // Only one contact channel is shown: mobile users see the mobile field with email hidden,
        // and everyone else sees the reverse. Both fields are still read on save.
        if (AppUserInfo.getInstance().isMobileUser()) {
            getBinder().formContactMobile.setText(result.getMobile());

            getBinder().formContactMobile.setVisibility(View.VISIBLE);
            getBinder().formContactEmail.setVisibility(View.GONE);
        } else {
            getBinder().formContactEmail.setText(result.getEmail());

            getBinder().formContactMobile.setVisibility(View.GONE);
            getBinder().formContactEmail.setVisibility(View.VISIBLE);
        }
    }

}
