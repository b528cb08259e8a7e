/*
 * Shows how many random passwords remain for a lock's spyhole device and lets the user regenerate
 * or browse them. The presenter is bound to the spyhole IoT id from the passed lock info. The list
 * is queried once the enter animation ends and again on each Update event addressed to this class.
 * Each successful query replaces the cached list that the list screen receives, and a loading
 * overlay covers the screen until it is hidden or an error is shown.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.iot.response.RandomPassword;
import com.talmerel.home.databinding.FragmentPwdRandomBinding;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.device.lock.PwdRandomModel;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(
        presenter = {PwdRandomModel.class},
        viewBinding = {FragmentPwdRandomBinding.class})
public class PwdRandomFragment extends GFragment<FragmentPwdRandomBinding, PwdRandomModel> {
    private Long deviceId;
    private LockInfoResult data;
    private List<RandomPassword> randomPasswordList;

    @Override
    public void initData() {
        deviceId = (Long) getStartData(0);
        // Start data index 1 must be a LockInfoResult; its spyhole IoT id, not deviceId, is what
        // the presenter and the list screen use.
        data = (LockInfoResult) getStartData(1);

        getPresenter().init(data.getSpyholeIotId());
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    // Returning true registers this fragment on the event bus, which is what lets event receive
    // Update messages.
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.v_pwd_random_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        return titleBar;
    }

    @Override
    public void initView() {
        // The loading overlay stays until hideLayoutEmptyView or showLayoutError hides it.
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().btnRegenerate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                getPresenter().createRandomPasswordList();
            }
        });

        getBinder().btnViewPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the most recently queried list, which is null before any query succeeds.
                startFragmentWithData(new PwdRandomListFragment(), data.getSpyholeIotId(), randomPasswordList);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().queryRandomPasswordList(false);
    }

    @Override
    public void loadData() {

    }

    public void hideLayoutEmptyView() {
        getTransferView().hide();
    }

    public void showLayoutError(String errorMessage) {
        getTransferView().hide();

        getBinder().llErrorTips.setVisibility(View.VISIBLE);
    }

    public void queryRandomPasswordListSuccess(List<RandomPassword> data) {
        this.randomPasswordList = data;

        // Entries with status 0 count as remaining: statuses 0, 1, 0 give 2 in the tip text.
        int count = 0;
        for (RandomPassword pwd : data) {
            if (pwd.getTempPassWordStatus() == 0) {
                count++;
            }
        }

        getBinder().tvPasswordTips.setText(StringUtils.getString(R.string.v_pwd_random_remaining_password_s, String.valueOf(count)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // The bus is shared, so messages aimed at any other fragment class are ignored.
        if (message.getClazz() != getClass()) {
            return;
        }

        if (message.getMessage() instanceof EventMessage.Update) {
            getPresenter().queryRandomPasswordList(false);
        }
    }

    public void toList() {
        startFragmentWithData(new PwdRandomListFragment(), data.getSpyholeIotId(), randomPasswordList);
    }
}
