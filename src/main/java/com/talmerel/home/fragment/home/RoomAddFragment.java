/*
 * Adds a room to the home whose id arrives as start data index 0. The user types a name, or taps
 * one of the suggested names loaded after the enter animation. The toolbar's right icon sends the
 * home id and the text to the model. On success, the screen posts Update events to the screens
 * that show rooms and then closes.
 */
package com.talmerel.home.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.RoomNameListAdapter;
import com.talmerel.home.databinding.FragmentRoomAddBinding;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.model.home.RoomAddModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentRoomAddBinding.class)
@ViewModel(RoomAddModel.class)
public class RoomAddFragment extends GFragment<FragmentRoomAddBinding, RoomAddModel> {

    private Long homeId;
    private RoomNameListAdapter roomNameListAdapter;

    @Override
    public void initData() {
        homeId = getStartData(0);
    }

    @Override
    public void initView() {
        // Stays shown until hideLayoutEmptyView is called from outside this class.
        getBind().emptyLayout.show(1);

        TitleHelper.setTitle(getBind().toolbar, R.string.f_room_add_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleHelper.showWriteRightIcon(getBind().toolbar, R.mipmap.ic_success_right, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The text is sent exactly as typed, and this class does not check it.
                getModel().roomAdd(homeId, getBind().etRoomName.getText().toString());
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        roomNameListAdapter = new RoomNameListAdapter();
        roomNameListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<String>() {
            @Override
            public void onClick(int position, String s) {
                // A tapped suggestion only fills the field; the room is added when the right icon
                // is tapped.
                getBind().etRoomName.setText(s);
            }
        });
        getBind().rvRoomName.setAdapter(roomNameListAdapter);
        getBind().rvRoomName.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadDataAfterAnimation() {
        getModel().getSuggestionRoomNameList();
    }

    public void addRoomSuccess() {
        // Each message names one screen class. RoomManageFragment, for example, reloads its room
        // list when it gets an Update addressed to its own class.
        EventBus.getDefault().post(EventMessage.create(RoomManageFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(DeviceRoomSelectFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(HomeManageFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(HomeListFragment.class, new EventMessage.Update()));
        // Closes only after all five events have been posted.
        popBack();
    }

    public void hideLayoutEmptyView() {
        getBind().emptyLayout.hide();
    }

    public void getRoomNameListSuccess(List<String> roomNameList) {
        // Replaces the suggestion list shown in the adapter.
        roomNameListAdapter.setDataList(roomNameList);
    }

    @Override
    public void loadData() {}
}
