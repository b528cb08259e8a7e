/*
 * Builds the screen for adding a room to a home, with a name field and tappable suggested names.
 * After the enter animation the presenter fetches the suggestions, and
 * getSuggestionRoomNameSuccess turns each one into a view that copies its text into the name field
 * when tapped. Save sends the home id and the current text to the presenter; addRoomSuccess closes
 * the screen and posts a room-added event.
 */
package com.talmerel.home.fragment.home.family;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentRoomAddBinding;
import com.talmerel.home.databinding.ItemSuggestionRoomNameBinding;
import com.talmerel.home.presenter.home.family.RoomAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;

import java.util.List;

@FragmentBinder(presenter = RoomAddPresenter.class, viewBinding = FragmentRoomAddBinding.class)
public class RoomAddFragment extends GFragment<FragmentRoomAddBinding, RoomAddPresenter> {
    private Long homeId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.room_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_save, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The field's text is passed as typed, with no trimming or empty check in this
                // class.
                getPresenter().roomAdd(homeId, getBinder().etRoomName.getText().toString());
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        homeId = getArguments().getLong("homeId");
    }

    @Override
    public void initView() {
        getBinder().ivDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The delete icon only clears the text field; it does not remove any suggestions.
                getBinder().etRoomName.setText("");
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getSuggestionRoomNameList();
    }

    public void getSuggestionRoomNameSuccess(List<String> roomNameList) {
        // Each suggestion is inflated as its own text view and appended to the container; existing
        // children are not removed first, so a second call adds a further set.
        for (String roomName : roomNameList) {
            ItemSuggestionRoomNameBinding itemSuggestionRoomNameBinding = ItemSuggestionRoomNameBinding.inflate(getLayoutInflater());
            AppCompatTextView view = itemSuggestionRoomNameBinding.getRoot();
            view.setText(roomName);
            view.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View clickView) {
                    // The text is read from the clicked view itself, so each listener copies the
                    // name shown on that view.
                    getBinder().etRoomName.setText(((TextView) clickView).getText());
                }
            });
            getBinder().flSuggestionRoomName.addView(view);
        }
    }

    public void addRoomSuccess() {
        // The screen pops first and then posts "EVENT_TAG_ROOM_ADD" to any subscribers of that
        // tag.
        popBack();
        EventBus.getDefault().post("EVENT_TAG_ROOM_ADD");
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
