/*
 * Shows the random passwords of one device in a list and lets the user clear them all. initData
 * reads the device id and the password list from the start data, creates the adapter and hands the
 * id to the presenter. initView then binds that list to the root view. The title bar's clear
 * button asks for confirmation before calling the presenter. clearPasswordSuccess empties the
 * list, tells the previous page to refresh and closes this page.
 */
package com.talmerel.home.fragment.device.lock;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.PwdRandomListAdapter;
import com.talmerel.home.aliyun.iot.response.RandomPassword;
import com.talmerel.home.databinding.FragmentPwdRandomListBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.presenter.device.lock.PwdRandomListModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@FragmentBinder(presenter = PwdRandomListModel.class,viewBinding = FragmentPwdRandomListBinding.class)
public class PwdRandomListFragment extends GFragment<FragmentPwdRandomListBinding, PwdRandomListModel>{

    private String iotId;
    private List<RandomPassword> randomPasswordList;
    private PwdRandomListAdapter pwdRandomListAdapter;

    @Override
    public void initData() {
        // Start data slot 0 holds the device id and slot 1 the password list; initView uses the
        // adapter and list set here, so this must run before it.
        iotId = (String) getStartData(0);
        randomPasswordList = (List) getStartData(1);
        pwdRandomListAdapter = new PwdRandomListAdapter();

        getPresenter().init(iotId);
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.v_pwd_random_title);

        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        titleBar.addRightTextButton(R.string.v_pwd_random_clear_random_password, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Clearing is only requested after the user confirms, and the dialog is dismissed
                // before the request so it does not stay on screen.
                MessageDialogUtils.createCommonDialog(
                        getContext(),
                        R.string.tips,
                        R.string.v_pwd_random_clear_random_password_tips,
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                dialog.dismiss();
                                getPresenter().clearRandomPassword();
                            }
                        }
                ).show();
            }
        });

        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        // The binding's root is itself the list view, so the layout manager and adapter are set on
        // it directly.
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setAdapter(pwdRandomListAdapter);
        pwdRandomListAdapter.setDataList(randomPasswordList);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 清空随机密码成功
     */
    public void clearPasswordSuccess() {
        // The local list is emptied first, so the page shows no passwords even before it closes.
        pwdRandomListAdapter.removeAllDataList();

        //更新上个列表的数据
        EventBus.getDefault().post(EventMessage.create(PwdRandomFragment.class, new EventMessage.Update()));
        // The page is popped only when the success tip is dismissed, so the user sees the message
        // before going back.
        showTipsSuccess(getString(R.string.v_pwd_random_clear_random_password_success), (DialogInterface.OnDismissListener) dialogInterface -> popBack());
    }
}
