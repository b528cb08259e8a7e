/*
 * Screen for renaming one room. The room comes from the fragment's start data and its name fills a
 * form field. Tapping the field opens a prefilled input dialog, and confirming it sends a rename
 * request through the presenter. When `editSuccess` is called, an update event goes to
 * `MemberEditFragment` and this screen closes.
 */
package com.talmerel.home.fragment.home;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentRoomEditBinding;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.home.family.MemberEditFragment;
import com.talmerel.home.net.entity.request.RoomEditRequest;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.presenter.home.RoomEditModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleHelper;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

@FragmentBinder(presenter = RoomEditModel.class, viewBinding = FragmentRoomEditBinding.class)
public class RoomEditFragment extends GFragment<FragmentRoomEditBinding, RoomEditModel> {
    /**
     * Room passed in as start data; its id is the key of every rename request.
     */
    private Room room;
    private BtbutlerInputDialog inputDialog;

    @Override
    public void initData() {
        // `initView` reads `room` without a null check, so this must run first.
        room = (Room) getStartData(0);
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBinder().toolbar, R.string.f_room_edit_room_setting);
        TitleHelper.showWhiteBack(getBinder().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        getBinder().formRoomName.setText(room.getName());
        getBinder().formRoomName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog is prefilled with the field's current text, not `room.getName()`, so
                // a second edit starts from the last confirmed value.
                inputDialog = MessageDialogUtils.createInputDialog(getContext(), getBinder().formRoomName.getText(), getString(R.string.f_room_edit_edit_room_name), getString(R.string.f_room_edit_enter_room_name), new BtbutlerInputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerInputDialog dialog, String value) {
                        inputDialog.dismiss();
                        // The field shows the new name at once, before the presenter answers; the
                        // `room` object keeps its old name.
                        getBinder().formRoomName.setText(value);
                        RoomEditRequest request = new RoomEditRequest();
                        request.setId(room.getId());
                        request.setName(value);
                        getPresenter().roomEdit(request);
                    }
                });
                inputDialog.show();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void editSuccess() {
        // The event is addressed to `MemberEditFragment`, so that screen can refresh before this
        // one is popped.
        EventBus.getDefault().post(EventMessage.create(MemberEditFragment.class,new EventMessage.Update()));
        popBack();
    }
}
