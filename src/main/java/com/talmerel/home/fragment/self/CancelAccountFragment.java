/*
 * Runs the account-cancellation flow as a horizontal list of steps that the user cannot swipe; the
 * code moves between steps itself. initData builds the adapter, a layout manager that only scrolls
 * while canScroll is true, and a start-snapping scroller, and initView attaches them and asks the
 * presenter for a verification code for the stored account. The adapter's buttons call the
 * presenter through getOnButtonClickListener. cancelSuccess and cancelFail fill the result item
 * and move to it with moveStep. A successful cancellation also makes onDestroy close every
 * activity.
 */
package com.talmerel.home.fragment.self;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.adapter.self.CancelAccountAdapter;
import com.talmerel.home.databinding.FragmentStepBinding;
import com.talmerel.home.presenter.self.CancelAccountModel;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

@FragmentBinder(viewBinding = FragmentStepBinding.class, presenter = CancelAccountModel.class)
public class CancelAccountFragment extends GFragment<FragmentStepBinding, CancelAccountModel> {
    private LinearLayoutManager linearLayoutManager;
    private CancelAccountAdapter cancelAccountAdapter;
    private LinearSmoothScroller topScroller;
    /**
     * Gates canScrollHorizontally; it is true only from a moveStep call until the scroll goes
     * idle.
     */
    private boolean canScroll = false;
    /**
     * Set only by cancelSuccess; onDestroy reads it to decide whether to close all activities.
     */
    private boolean cancelSuccess = false;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_cancel_account_tips_title);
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
        cancelAccountAdapter = new CancelAccountAdapter();
        cancelAccountAdapter.setOnButtonClickListener(getOnButtonClickListener());
        // Horizontal steps; user scrolling is only allowed while moving to another step
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
                // Once the smooth scroll settles, the list is locked again and the mask that
                // moveStep showed to block touches during the move is hidden.
                if (Objects.equals(state, RecyclerView.SCROLL_STATE_IDLE)) {
                    canScroll = false;
                    getBinder().mask.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll;
            }
        };
        // Snapping to start aligns the target step with the leading edge of the list instead of
        // scrolling just far enough to show it.
        topScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    @Override
    public void initView() {
        getBinder().recyclerView.setLayoutManager(linearLayoutManager);
        getBinder().recyclerView.setAdapter(cancelAccountAdapter);
        // The code request for the current account goes out as soon as the list is attached,
        // before the user presses anything.
        getPresenter().getVcode(AppUserInfo.getInstance().getAccount());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Both button callbacks pass the adapter's values straight to the presenter: the number alone
     * for a code request, or the number and code for cancellation.
     */
    public CancelAccountAdapter.OnButtonClickListener getOnButtonClickListener() {
        return new CancelAccountAdapter.OnButtonClickListener() {
            @Override
            public void onGetCodeClick(String number) {
                getPresenter().getVcode(number);
            }

            @Override
            public void onVerify(String number, String code) {
                getPresenter().cancelAccount(number, code);
            }
        };
    }

    private void moveStep(int position) {
        // canScroll must be set before startSmoothScroll, because the layout manager reports it
        // cannot scroll horizontally while the flag is false.
        canScroll = true;
        getBinder().mask.setVisibility(View.VISIBLE);
        topScroller.setTargetPosition(position);
        linearLayoutManager.startSmoothScroll(topScroller);
        // The target item is rebound so that the result set just before the move is shown on
        // arrival.
        cancelAccountAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelSuccess) {
            ActivityUtils.finishAllActivities();
        }
    }

    public void cancelSuccess() {
        cancelSuccess = true;
        cancelAccountAdapter.setResultItem(true, "");
        // The enum ordinal is used as the adapter position, so the CANCEL_RESULT step must stay at
        // the index equal to its ordinal.
        moveStep(CancelAccountAdapter.ITEM_TYPE.CANCEL_RESULT.ordinal());
        // Removes the stored "Authorization" entry from the default MMKV instance.
        MMKV.defaultMMKV().remove("Authorization");
    }

    /**
     * Failure shows msg on the same result step but leaves cancelSuccess false, so leaving the
     * screen does not close the app.
     */
    public void cancelFail(String msg) {
        cancelAccountAdapter.setResultItem(false, msg);
        moveStep(CancelAccountAdapter.ITEM_TYPE.CANCEL_RESULT.ordinal());
    }
}
