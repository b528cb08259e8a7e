/*
 * Lists the user's keys in a pull-to-refresh list and handles taps and swipe-deletes on them.
 * initData builds the adapter and one list request fixed to the MY_KEY scene. Every reload reuses
 * that request: the first load after the enter animation, pull-to-refresh, and EventBus Update
 * messages. Results arrive through the public callbacks getMkeyListSuccess, finishActionRun,
 * deleteMkeySuccess and closeItemSwipe. A delete is carried from the swipe click to
 * deleteMkeySuccess through deletePosition, so the row is removed only when that callback runs.
 */
package com.talmerel.home.fragment.key;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbezo.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.SecurityMkeyAdapter;
import com.talmerel.home.adapter.device.WeeklyAdapter;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.FragmentTabKeyBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.enums.MkeySceneEnum;
import com.talmerel.home.model.key.TabKeyModel;
import com.talmerel.home.net.entity.request.MkeyListRequest;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talmerel.arch.view.custom.EmptyView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentTabKeyBinding.class)
@ViewModel(TabKeyModel.class)
public class TabKeyFragment extends GFragment<FragmentTabKeyBinding, TabKeyModel> {

    /**
     * Row index of the most recently requested delete. Only one value is held, so a later delete
     * request replaces the earlier one before deleteMkeySuccess reads it.
     */
    private int deletePosition;
    private SecurityMkeyAdapter securityMkeyAdapter;
    /**
     * Request shared by every list reload. Its scene is always set to MY_KEY wherever it is
     * created.
     */
    private MkeyListRequest mkeyListRequest;

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void setTitle(TitleHelper titleHelper) {
        titleHelper.setTitle(R.string.f_tab_key_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .release();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {
        securityMkeyAdapter = new SecurityMkeyAdapter();
        mkeyListRequest = new MkeyListRequest();
        mkeyListRequest.setScene(MkeySceneEnum.MY_KEY.getValue());
    }

    @Override
    public void initView() {
        // The empty view gets its text and image before the loading layout is shown, so the
        // adapter's no-data listener can later switch straight to a filled empty layout.
        getTransfer().setEmpty(R.string.tips_no_key, R.mipmap.ic_no_mkey);
        getTransfer().show(EmptyView.LAYOUT_LOADING);
        initSecurityMkeyList();
        initRefresh();
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {
        // If the request is still null, it is rebuilt with the same scene that initData uses, so
        // every load sends an equivalent request.
        if (mkeyListRequest == null) {
            mkeyListRequest = new MkeyListRequest();
            mkeyListRequest.setScene(MkeySceneEnum.MY_KEY.getValue());
        }
        getModel().getMkeyList(mkeyListRequest);
    }

    private void initRefresh() {
        // A pull resends the shared request. The spinner is stopped in finishActionRun, not here.
        getBind().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getModel().getMkeyList(mkeyListRequest);
            }
        });
    }

    private void initSecurityMkeyList() {
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // The menu is built per row from the adapter's current data at that position.
                MkeyResult mkeyListResult = securityMkeyAdapter.getDataList().get(position);
                // A key whose isValid is 1 gets no right menu. Only keys with any other isValid
                // value, including null, can be swiped to delete.
                if (Objects.equals(mkeyListResult.getIsValid(), 1)) {
                    return;
                }
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextSize(13)
                        .setTextColor(ColorUtils.getColor(R.color.red_FF5E38))
                        .setImage(R.mipmap.ic_delete_red)
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(SizeUtils.dp2px(71));
                rightMenu.addMenuItem(deleteItem);
            }
        });

        getBind().recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Only the position is stored and the delete is sent; the row stays in the list
                // until deleteMkeySuccess removes it.
                deletePosition = position;
                MkeyResult mkeyListResult = securityMkeyAdapter.getDataList().get(position);
                getModel().deleteMkey(mkeyListResult.getKeyId());
            }
        });
        getBind().recyclerView.setAdapter(securityMkeyAdapter);
        // The adapter reports whether it has rows. When it has none the empty layout is shown;
        // otherwise the overlay, including the loading layout, is hidden.
        securityMkeyAdapter.setOnNoDataListener(noData -> { if (noData) getTransfer().show(EmptyView.LAYOUT_EMPTY); else getTransfer().hide(); });
        securityMkeyAdapter.setOnClickListener(new BaseAdapter.OnClickListener<MkeyResult>() {
            @Override
            public void onClick(int position, MkeyResult data) {
                // The schedule dialog below is reached only when all four hold: the auth time is
                // FOREVER, isCircle is 1, isValid is 1, and getIsCircleValid is false. Any other
                // combination takes this branch and is decided by dates or validity.
                if (!AuthTimeEnum.parse(data.getAuthTime()).equals(AuthTimeEnum.FOREVER)
                        || !Objects.equals(data.getIsCircle(), 1)
                        || !Objects.equals(data.getIsValid(), 1)
                        || data.getIsCircleValid()) {
                    // With a start time set, a start in the future gives "inactive", an end in the
                    // past gives "expired", and otherwise the lock screen opens in admin mode.
                    // Without a start time, isValid alone decides between expired and opening.
                    if (StringUtils.isNotEmpty(data.getStartTime())) {
                        if (DateUtils.parse(data.getStartTime()).after(new Date())) {
                            ToastUtils.showShort(R.string.f_tab_key_inactive);
                        } else if (DateUtils.parse(data.getEndTime()).before(new Date())) {
                            ToastUtils.showShort(R.string.f_tab_key_expired);
                        } else {
                            startFragmentWithData(new LockOpenFragment(), data.getKeyId(), OpenLockEnum.ADMIN_OPEN_LOCK);
                        }
                    } else if (!Objects.equals(data.getIsValid(), 1)) {
                        ToastUtils.showShort(R.string.f_tab_key_expired);
                    } else {
                        startFragmentWithData(new LockOpenFragment(), data.getKeyId(), OpenLockEnum.ADMIN_OPEN_LOCK);
                    }
                    return;
                }
                // Permanent cyclic key outside its valid period: show the schedule
                StringBuilder message = new StringBuilder();
                // circleType 1 selects the weekly wording and weekly labels; any other value
                // selects the monthly ones.
                message.append(data.getCircleType() == 1 ? getString(R.string.tips_every_weekly) : getString(R.string.tips_every_monthly));
                List<WeeklyEntity> days = data.getCircleType() == 1 ? WeeklyAdapter.getWeeklyEntityList(getContext()) : WeeklyAdapter.getMonthlyEntityList(getContext());
                // Each circle day is matched to the label with the same index. For example,
                // circleType 1 with days [1, 3] appends the label for index 1, then "、", then the
                // label for index 3, then "、".
                for (Integer day : data.getCircleDays()) {
                    for (WeeklyEntity weeklyEntity : days) {
                        if (Objects.equals(weeklyEntity.getIndex(), day)) {
                            message.append(weeklyEntity.getContent());
                            message.append("、");
                        }
                    }
                }
                // Removes the single character appended last, which is the separator after the
                // final matched day.
                message.deleteCharAt(message.length() - 1);
                // Appends the connecting text and then the daily window as start, "-", end.
                message.append(getString(R.string.tips_the)).append(data.getCircleStartTime()).append("-").append(data.getCircleEndTime());
                MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.f_tab_key_valid_time), message.toString(), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void v) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    /**
     * Replaces the whole list. The empty state is recomputed in finishActionRun through
     * updateEmptyState.
     */
    public void getMkeyListSuccess(List<MkeyResult> mkeyListResultList) {
        securityMkeyAdapter.setDataList(mkeyListResultList);
    }

    /**
     * Re-enables pulling, refreshes the empty overlay, and ends the refresh animation only if one
     * is running.
     */
    public void finishActionRun() {
        getBind().refresh.setEnableRefresh(true);
        securityMkeyAdapter.updateEmptyState();
        if (getBind().refresh.isRefreshing()) {
            getBind().refresh.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // EventBus delivers every EventMessage to each subscriber. Only messages whose target
        // class is exactly this fragment's runtime class are handled.
        if (message.getClazz() != getClass()) {
            return;
        }
        // Only Update messages trigger a reload; any other payload is ignored.
        if (message.getMessage() instanceof EventMessage.Update) {
            if (mkeyListRequest == null) {
                mkeyListRequest = new MkeyListRequest();
                mkeyListRequest.setScene(MkeySceneEnum.MY_KEY.getValue());
            }
            getModel().getMkeyList(mkeyListRequest);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Closes any open swipe menu with an animation.
     */
    public void closeItemSwipe() {
        getBind().recyclerView.smoothCloseMenu();
    }

    public void deleteMkeySuccess() {
        // Removes the row at the position recorded when the delete was requested.
        securityMkeyAdapter.remove(deletePosition);
    }
}
