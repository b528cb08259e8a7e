/*
 * Final screen of the camera flow, where the user names the bound camera, picks a home and a room,
 * and submits. The home list loads after the enter animation and fills FamilySelectDialog. Picking
 * a home requests its rooms, and getRoomListSuccess turns them into selectable chips inside
 * flRoomList, placed in front of its last child. addCamera copies the name and the selected room
 * into the CameraAddRequest received from the previous step and passes it to the presenter. A
 * room-add event reloads the rooms of the selected home.
 */
package com.talmerel.home.fragment.home.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraBindSuccessBinding;
import com.talmerel.home.databinding.ItemLockBindRoomNameBinding;
import com.talmerel.home.dialog.FamilyManageDialog;
import com.talmerel.home.dialog.FamilySelectDialog;
import com.talmerel.home.fragment.home.family.RoomAddFragment;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.response.Home;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.presenter.home.camera.CameraBindSuccessPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(viewBinding = FragmentCameraBindSuccessBinding.class,
        presenter = CameraBindSuccessPresenter.class)
public class CameraBindSuccessFragment extends GFragment<FragmentCameraBindSuccessBinding, CameraBindSuccessPresenter> {

    private CameraAddRequest request;
    private ProductResult product;
    private FamilySelectDialog familySelectDialog;
    /**
     * Holds the rooms in the same order as the chips in flRoomList; addCamera relies on chip index
     * i matching roomList index i.
     */
    private List<Room> roomList;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.camera_bind_success_title);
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
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getHomeList();
    }

    @Override
    public void initData() {
        request = (CameraAddRequest) getArguments().getSerializable("request");
        product = (ProductResult) getArguments().getSerializable("productResult");
    }

    @Override
    public void initView() {
        Glide.with(getContext()).load(product.getProductImgurl()).into(getBinder().ivProduct);
        // The label and the field both start from the same default name, but only ftvDeviceName's
        // content is copied into the request.
        getBinder().tvDeviceName.setText(getString(R.string.camera_bind_success_name));
        getBinder().ftvDeviceName.setContent(getString(R.string.camera_bind_success_name));
        familySelectDialog = new FamilySelectDialog(getContext());
        familySelectDialog.setOnItemClickListener(new FamilyManageDialog.OnItemClickListener() {
            @Override
            public void onItemClick(Home home) {
                getBinder().ftvFamily.setContent(home.getName());
                familySelectDialog.dismiss();
                getPresenter().getRoomList(home.getId());
            }
        });

        getBinder().ivAddRoom.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                // Uses the dialog's selected home, so the new room is added to whichever home is
                // currently picked.
                args.putLong("homeId", familySelectDialog.getSelectedHome().getId());
                startFragment(new RoomAddFragment(), args);
            }
        });
        getBinder().ftvFamily.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                familySelectDialog.show();
            }
        });
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                addCamera();
            }
        });
    }

    private void addCamera() {
        request.setDeviceName(getBinder().ftvDeviceName.getContent());
        // Rooms are chips at indexes 0..n-1, with the kept last child after them. With rooms
        // [Kitchen, Bedroom] and the second chip selected, i = 1 and roomList.get(1) is used. If
        // no chip is selected, setRoomId is not called and the request keeps its previous room id.
        for (int i = 0; i < getBinder().flRoomList.getChildCount(); i++) {
            View view = getBinder().flRoomList.getChildAt(i);
            if (view instanceof AppCompatTextView) {
                if (view.isSelected()) {
                    request.setRoomId(roomList.get(i).getId());
                    break;
                }
            }
        }
        getPresenter().addCamera(request);
    }

    public void getHomeListSuccess(List<Home> homeList) {
        // An empty or null list leaves the family field and dialog untouched. Otherwise the first
        // home's name is shown, but its rooms are not requested here; they load only once a home
        // is picked or a room-add event arrives.
        if (CollectionUtils.isEmpty(homeList)) {
            return;
        }
        getBinder().ftvFamily.setContent(homeList.get(0).getName());
        familySelectDialog.setList(homeList);
    }

    public void getRoomListSuccess(List<Room> roomList) {
        this.roomList = roomList;
        // 保留最后一个子视图
        getBinder().flRoomList.removeViews(0, getBinder().flRoomList.getChildCount() - 1);
        for (Room room : roomList) {
            ItemLockBindRoomNameBinding lockBindRoomName = ItemLockBindRoomNameBinding.inflate(getLayoutInflater());
            AppCompatTextView tv = lockBindRoomName.getRoot();
            tv.setText(room.getName());
            tv.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    // Single selection: the tapped chip is highlighted and marked selected, then
                    // every other text chip is reset. This is what lets addCamera take the first
                    // selected chip.
                    v.setBackgroundResource(R.drawable.bg_lock_bind_room_item_selected);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                    v.setSelected(true);

                    for (int i = 0; i < getBinder().flRoomList.getChildCount(); i++) {
                        View child = getBinder().flRoomList.getChildAt(i);
                        if (child instanceof AppCompatTextView) {
                            if (child != v) {
                                child.setBackgroundResource(R.drawable.bg_lock_bind_room_item);
                                ((TextView) child).setTextColor(getResources().getColor(R.color.first_black));
                                child.setSelected(false);
                            }
                        }
                    }
                }
            });
            // Inserting at childCount - 1 places each room just before the kept last child, so the
            // chips stay in roomList order.
            getBinder().flRoomList.addView(lockBindRoomName.getRoot(), getBinder().flRoomList.getChildCount() - 1);
        }
    }

    @Subscriber(tag = "EVENT_TAG_ROOM_ADD")
    public void onRoomAddSuccess() {
        getPresenter().getRoomList(familySelectDialog.getSelectedHome().getId());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
