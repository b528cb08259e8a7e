/*
 * Lets the user generate an offline lock password by choosing a time option and an auth-count
 * option. Tapping Generate sends both choices to the presenter together with the device id and an
 * admin password. loadData asks the presenter for the existing offline password and for the admin
 * password. uiShowRandomPassword displays a password with its time range, and setPassword stores
 * the admin password. The choices live in timeType and authCount: the row click handlers set them,
 * and they are read only when Generate is tapped. Copy puts the displayed password on the
 * clipboard.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockPasswordGenerateBinding;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.presenter.device.lock.offline.OfflineLockPasswordGenerateModel;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.StringFormat;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(
        viewBinding = FragmentOfflineLockPasswordGenerateBinding.class,
        presenter = OfflineLockPasswordGenerateModel.class
)
public class OfflineLockPasswordGenerateFragment extends GFragment<FragmentOfflineLockPasswordGenerateBinding, OfflineLockPasswordGenerateModel> {


    /**
     * Comes from the "deviceId" argument, which is 0 if absent. It is used both by loadData and in
     * the generate request.
     */
    private Long deviceId;

    /**
     * Index of the chosen time row, 0 to 2. These defaults are sent if the user taps Generate
     * without choosing a row.
     */
    private int timeType = 0;
    /**
     * Index of the chosen auth-count row, 0 or 1. It defaults to 1, while timeType defaults to 0.
     */
    private int authCount = 1;
    /**
     * Admin password for the generate request. It stays null until setPassword is called, and a
     * request sent before then carries null.
     */
    private String password;

    @Override
    public TitleBar injectTitle() {
        TitleBar bar = new TitleBar(getContext());
        bar.setTitle(R.string.f_offline_lock_password_generate_title);
        bar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(bar);
        return bar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // Stays hidden until uiShowRandomPassword receives a non-empty start, end and password.
        getBinder().llRandomPassword.setVisibility(View.GONE);

        getBinder().llTimeType0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTimeTypeUI(0);
            }
        });

        getBinder().llTimeType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTimeTypeUI(1);
            }
        });

        getBinder().llTimeType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTimeTypeUI(2);
            }
        });

        getBinder().llAuthCount0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAuthCountUI(0);
            }
        });

        getBinder().llAuthCount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAuthCountUI(1);
            }
        });

        // The request is built at tap time from the current fields, so it carries the latest row
        // choices and whatever admin password has arrived.
        getBinder().btnGenerate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                GenerateOfflinePasswordRequest generateOfflinePasswordRequest = new GenerateOfflinePasswordRequest();
                generateOfflinePasswordRequest.setTimeType(timeType);
                generateOfflinePasswordRequest.setAuthCount(authCount);
                generateOfflinePasswordRequest.setDeviceId(deviceId);
                generateOfflinePasswordRequest.setAdminPwd(password);

                getPresenter().generateOfflinePassword(generateOfflinePasswordRequest);
            }
        });

        getBinder().btnCopy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Copies the text currently shown, which is the last password passed to
                // uiShowRandomPassword.
                SystemUtils.copyContentToClipboard(getBinder().tvRandomPassword.getText().toString(), getContext());

                ToastUtils.showShort(R.string.tips_repeat_the_password_success);
            }
        });
    }

    /**
     * Stores the index, then highlights the chosen row and sets the other to white. Any value
     * other than 0 or 1 is stored but leaves the colours unchanged.
     */
    private void updateAuthCountUI(int i) {
        authCount = i;
        if (i == 0) {
            getBinder().llAuthCount0.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.blue_E9F3FF));
            getBinder().llAuthCount1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        } else if (i == 1){
            getBinder().llAuthCount0.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            getBinder().llAuthCount1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.blue_E9F3FF));
        }
    }

    /**
     * Follows the same pattern across three rows: index 1 highlights llTimeType1 and whitens rows
     * 0 and 2. Any other value changes only timeType.
     */
    private void updateTimeTypeUI(int index) {
        timeType = index;
        if (index == 0) {
            getBinder().llTimeType0.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.blue_E9F3FF));
            getBinder().llTimeType1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            getBinder().llTimeType2.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        } else if (index == 1){
            getBinder().llTimeType0.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            getBinder().llTimeType1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.blue_E9F3FF));
            getBinder().llTimeType2.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        } else if (index == 2){
            getBinder().llTimeType0.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            getBinder().llTimeType1.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
            getBinder().llTimeType2.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.blue_E9F3FF));
        }
    }

    @Override
    public void loadData() {
        // Both requests are started together and nothing here orders their replies, so setPassword
        // may run before or after the random password is shown.
        getPresenter().getOfflinePassword(deviceId);
        getPresenter().getOfflineAdminPassword(deviceId);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void uiShowRandomPassword(String start, String end, String pwd){
        // If any of the three values is null or empty, the method returns early and the previous
        // display, hidden or shown, stays as it was.
        if (StringUtils.isAnyEmpty(start, end, pwd)) {
            return;
        }

        getBinder().llRandomPassword.setVisibility(View.VISIBLE);
        getBinder().tvRandomPassword.setText(pwd);

        Date ds = DateUtils.parse(start);
        Date de = DateUtils.parse(end);
        // The start is shown with month, day, hour and minute, but the end only with hour and
        // minute.
        getBinder().tvRandomPasswordTime.setText(StringFormat.merge(R.string.f_offline_lock_password_generate_time, DateUtils.format(ds, "M-d H:m"), DateUtils.format(de, "H:m")));
    }

    /**
     * Only stores the value; it takes effect at the next Generate tap.
     */
    public void setPassword(String password){
        this.password = password;
    }
}
