/*
 * Shows one home's details and leads to its follow-on actions: editing the name or address,
 * managing rooms and people, and deleting the home. The home id arrives as start data index 0 and
 * drives every model call. loadData fetches the detail, and getHomeInfoSuccess stores the returned
 * HomeInfo and fills the forms, with showMainLoading and hideMainLoading covering the wait. The
 * stored HomeInfo is what the edit screen receives. An Update event addressed to this class
 * reloads the detail, as HomeEditFragment posts after a save.
 */
package com.talmerel.home.fragment.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentHomeManageBinding;
import com.talmerel.home.fragment.home.family.RoomManageFragment;
import com.talmerel.home.model.home.HomeManageModel;
import com.talmerel.home.net.entity.response.HomeInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentHomeManageBinding.class)
@ViewModel(HomeManageModel.class)
public class HomeManageFragment extends GFragment<FragmentHomeManageBinding, HomeManageModel> {

    /**
     * Boxed id from start data; the room handler unboxes it through putLong, so it must be
     * non-null by the time that handler runs.
     */
    private Long homeId;

    /**
     * Null until the first successful detail load; the name and address handlers check it before
     * opening the edit screen.
     */
    private HomeInfo homeInfo;

    /**
     * Replaced by a new dialog on every delete tap; the confirm listener dismisses whichever
     * dialog the field holds at that moment.
     */
    private MessageDialog<Void> commonDialog;

    @Override
    public void initData() {
        homeId = getStartData(0);
    }

    @Override
    public void setTitle(TitleHelper titleHelper) {
        titleHelper.setTitle(R.string.f_home_manage_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View view) {
                        popBack();
                    }
                }).release();
    }

    @Override
    public void initView() {
        getBind().formHomeName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Passes the HomeInfo to put the edit screen in edit mode; it is null until
                // getHomeInfoSuccess has run, so taps before then are ignored rather than
                // opening the screen in add mode.
                if (homeInfo == null) {
                    return;
                }
                startFragmentWithData(new HomeEditFragment(), homeInfo);
            }
        });
        getBind().formHomeAddress.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (homeInfo == null) {
                    return;
                }
                startFragmentWithData(new HomeEditFragment(), homeInfo);
            }
        });
        getBind().formHomeRoom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The room screen gets the id through a Bundle under the key homeId rather than as
                // start data.
                Bundle args = new Bundle();
                args.putLong("homeId", homeId);
                RoomManageFragment fragment = new RoomManageFragment();
                fragment.setArguments(args);
                startFragment(fragment);
            }
        });
        getBind().btnDeleteHome.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                commonDialog = MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.f_home_manage_home_delete_or_not, new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void data) {
                        // The delete request is sent and the dialog closed at once; leaving the
                        // screen waits for deleteHomeSuccess.
                        getModel().homeDelete(homeId);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
            }
        });
        getBind().formHomePerson.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Passes the home id at index 0 and false at index 1 as start data to the person
                // screen.
                startFragmentWithData(new HomePersonFragment(), homeId, false);
            }
        });
    }

    @Override
    public void loadData() {
        // The same fetch is repeated by event whenever an Update for this class arrives.
        getModel().getHomeDetail(homeId);
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    /**
     * Opts in to the transfer view that showMainLoading and hideMainLoading drive through
     * getTransfer.
     */
    @Override
    public boolean injectTransfer() {
        return true;
    }

    public void showMainLoading() {
        // 1: loading state
        getTransfer().show(EmptyView.LAYOUT_LOADING);
    }

    public void getHomeInfoSuccess(HomeInfo homeInfo) {
        this.homeInfo = homeInfo;
        getBind().formHomeName.setRightTips(homeInfo.getName());
        getBind().formHomeAddress.setText(homeInfo.getAddress());
        // Single-line addresses align to the end, longer ones to the start
        int lineCount = getBind().formHomeAddress.getTvHint().getLineCount();
        getBind().formHomeAddress.getTvHint().setGravity(lineCount == 1 ? Gravity.END : Gravity.START);
        // The device and room counts from the detail are formatted into their string resources and
        // shown as the right-hand hints.
        getBind().formHomeDevice.setRightTips(getString(R.string.f_home_manage_device_d, homeInfo.getDeviceAmount()));
        getBind().formHomeRoom.setRightTips(getString(R.string.f_home_manage_room_d, homeInfo.getRoomAmount()));
    }

    public void hideMainLoading() {
        getTransfer().hide();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public void deleteHomeSuccess() {
        // Closes this screen before posting, so only the list and the home tab get Update
        // messages; this screen has no detail left to reload.
        popBack();
        EventBus.getDefault().post(EventMessage.create(HomeListFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Only Update messages aimed at this class trigger a reload, which keeps the stored
        // HomeInfo in step with edits saved on HomeEditFragment.
        if (eventMessage.getClazz() == getClass() && eventMessage.getMessage() instanceof EventMessage.Update) {
            getModel().getHomeDetail(homeId);
        }
    }
}
