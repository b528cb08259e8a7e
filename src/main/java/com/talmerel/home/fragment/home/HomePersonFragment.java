/*
 * Lists the people of one home in one of two modes chosen by the start data: a plain list, or an
 * alarm-receive picker. In the picker, tapping a row records a selection and a confirm button
 * hands it back. The start data also gives the home id, which is used to load the list and to open
 * the add and edit screens. Loading starts after the enter animation and runs again when an Update
 * event addressed to this class arrives. Results come back through the public methods at the end,
 * and row deletes go through a swipe menu that keeps the tapped position until the delete
 * succeeds.
 */
package com.talmerel.home.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbezo.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.AlarmReceiveAdapter;
import com.talmerel.home.adapter.home.HomePersonAdapter;
import com.talmerel.home.adapter.home.OnItemClickListener;
import com.talmerel.home.databinding.FragmentHomePersonBinding;
import com.talmerel.home.fragment.device.annunciator.AlarmReceiveListEditFragment;
import com.talmerel.home.fragment.home.annunciator.AnnunciatorAddFragment;
import com.talmerel.home.model.home.HomePersonModel;
import com.talmerel.home.net.entity.response.HomePerson;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.talmerel.arch.view.custom.EmptyView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentHomePersonBinding.class)
@ViewModel(HomePersonModel.class)
public class HomePersonFragment extends GFragment<FragmentHomePersonBinding, HomePersonModel> {

    /**
     * Start data index 0. It is passed to every list load and to the edit screen.
     */
    private Long homeId;
    /**
     * Start data index 1. It chooses which of the two adapters is built and shown, and it is
     * unboxed in several branches, so it must be non-null.
     */
    private Boolean isSelectAlarmReceive;
    private HomePersonAdapter homePersonAdapter;
    private AlarmReceiveAdapter alarmReceiveAdapter;
    /**
     * Position of the row whose delete was requested. It is kept so that deleteHomePersonSuccess
     * can remove that row once success is reported.
     */
    private Integer deletePosition;
    /**
     * Set only by the alarm-receive adapter's click listener, and posted unchanged when confirm is
     * pressed.
     */
    private HomePerson selectedHomePerson;

    @Override
    public void setTitle(TitleHelper title) {
        title.setTitle(R.string.f_home_person_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                })
                .release();
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void initData() {
        homeId = getStartData(0);
        isSelectAlarmReceive = getStartData(1);

        // Both modes share this listener, which opens the edit screen with the home id and the
        // tapped person t.
        OnItemClickListener onClickListener = t -> startFragmentWithData(new HomePersonEditFragment(), new Object[]{homeId, t});
        // Only one adapter is created and the other field stays null, so every later use of an
        // adapter checks isSelectAlarmReceive first.
        if (isSelectAlarmReceive) {
            alarmReceiveAdapter = new AlarmReceiveAdapter();
            alarmReceiveAdapter.setOnItemClickListener(onClickListener);
            alarmReceiveAdapter.setOnClickListener(new BaseAdapter.OnClickListener<HomePerson>() {
                @Override
                public void onClick(int position, HomePerson item) {
                    selectedHomePerson = item;
                }
            });
        } else {
            homePersonAdapter = new HomePersonAdapter();
            homePersonAdapter.setOnItemClickListener(onClickListener);
        }
    }

    @Override
    public void initView() {
        // The confirm button is visible only in picker mode.
        getBind().btnConfirm.setVisibility(isSelectAlarmReceive ? View.VISIBLE : View.GONE);
        getBind().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The same selection is posted through EventBus to two screens, one message each,
                // and then this screen closes.
                EventBus.getDefault().post(EventMessage.create(AnnunciatorAddFragment.class, selectedHomePerson));
                EventBus.getDefault().post(EventMessage.create(AlarmReceiveListEditFragment.class, selectedHomePerson));
                popBack();
            }
        });
        // The loading layout stays until getHomePersonListSuccess or showLayoutFail replaces it.
        getBind().emptyView.show(EmptyView.LAYOUT_LOADING);

        getBind().rvHomePerson.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().rvHomePerson.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Every row gets the same single delete item on its right side.
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextSize(13)
                        .setTextColor(ColorUtils.getColor(R.color.red_FF5E38))
                        .setImage(R.mipmap.ic_delete_red)
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(SizeUtils.dp2px(71));
                rightMenu.addMenuItem(swipeMenuItem);
            }
        });
        getBind().rvHomePerson.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                deletePosition = adapterPosition;
                // Reads the id from whichever adapter is attached, matching the choice made at
                // setAdapter below.
                getModel().deleteHomePerson(isSelectAlarmReceive ? alarmReceiveAdapter.getDataList().get(adapterPosition).getId() : homePersonAdapter.getDataList().get(adapterPosition).getId());
            }
        });
        getBind().rvHomePerson.setAdapter(isSelectAlarmReceive ? alarmReceiveAdapter : homePersonAdapter);

        getBind().btnAddHomePerson.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Unlike a row tap, only the home id is passed and no person.
                startFragmentWithData(new HomePersonEditFragment(), new Object[]{homeId});
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {
        // First list load, started once the enter animation has finished.
        getModel().getHomePersonList(homeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Every EventMessage reaches this subscriber, but only those created for this class are
        // handled, and only an Update payload triggers a reload.
        if (message.getClazz() != getClass()) return;
        if (message.getMessage() instanceof EventMessage.Update) {
            getModel().getHomePersonList(homeId);
        }

    }

    /**
     * Shows the failure message in the empty layout, with the same image used for an empty list.
     */
    public void showLayoutFail(String message) {
        getBind().emptyView.setEmpty(message, R.mipmap.ic_no_home_person);
        getBind().emptyView.show(EmptyView.LAYOUT_EMPTY);
    }

    public void getHomePersonListSuccess(List<HomePerson> homePersonList) {
        // A null or empty list shows the empty layout and leaves the adapter's current data
        // untouched. Otherwise the empty view is hidden and the new list replaces the adapter's
        // data.
        if (CollectionUtils.isEmpty(homePersonList)) {
            getBind().emptyView.setEmpty(getString(R.string.tips_no_home_person), R.mipmap.ic_no_home_person);
            getBind().emptyView.show(EmptyView.LAYOUT_EMPTY);
        } else {
            getBind().emptyView.hide();
            if (isSelectAlarmReceive) {
                alarmReceiveAdapter.setDataList(homePersonList);
            } else {
                homePersonAdapter.setDataList(homePersonList);
            }
        }
    }

    public void closeItemSwipe() {
        getBind().rvHomePerson.smoothCloseMenu();
    }

    /**
     * Removes the row recorded in deletePosition when the delete was requested, from the adapter
     * that is in use.
     */
    public void deleteHomePersonSuccess() {
        if (isSelectAlarmReceive) {
            alarmReceiveAdapter.remove(deletePosition);
        } else {
            homePersonAdapter.remove(deletePosition);
        }
    }

    @Override
    public void loadData() {}
}
