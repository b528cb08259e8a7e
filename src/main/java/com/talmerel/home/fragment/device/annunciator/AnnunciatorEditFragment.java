/*
 * Renames one device: the id and current name come from the arguments, the name field is
 * pre-filled, and Save sends the id together with whatever text is in the field at that moment to
 * the presenter's updateDevice.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAnnunciatorEditBinding;
import com.talmerel.home.presenter.device.annunciator.AnnunciatorEditModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentAnnunciatorEditBinding.class, presenter = AnnunciatorEditModel.class)
public class AnnunciatorEditFragment extends GFragment<FragmentAnnunciatorEditBinding, AnnunciatorEditModel> {

    private Long deviceId;

    private String deviceName;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_annunciator_edit_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }


    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        // Bundle.getString returns null when the key is missing, so the field then starts with no
        // preset name.
        deviceName = getArguments().getString("deviceName");
    }

    @Override
    public void initView() {
        // Pre-fills the current name.
        getBinder().formDeviceName.setContent(deviceName);

        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The content is read at click time, so the user's edits are sent rather than the
                // preset name.
                getPresenter().updateDevice(deviceId, getBinder().formDeviceName.getContent());
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
