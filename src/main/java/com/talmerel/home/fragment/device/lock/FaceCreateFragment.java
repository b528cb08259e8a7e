/*
 * Lets the user choose whether the new face belongs to an administrator or an ordinary user. Each
 * card opens FaceAddFragment with the same device id and lock info plus the matching AuthModeEnum.
 * Both values come from start data as device id, then lock info, and are passed on in that same
 * order, which FaceAddFragment reads by index.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentFaceCreateBinding;
import com.talmerel.home.model.device.lock.FaceCreateModel;
import com.talmerel.home.net.entity.response.LockInfoResult;

@ViewBind(FragmentFaceCreateBinding.class)
@ViewModel(FaceCreateModel.class)
public class FaceCreateFragment extends GFragment<FragmentFaceCreateBinding, FaceCreateModel> {

    private Long deviceId;

    private LockInfoResult data;

    @Override
    public void initData() {
        deviceId = (Long) getStartData(0);
        data = (LockInfoResult) getStartData(1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_face_create_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        getBind().rlAdminCard.setOnClickListener(v -> {
            // Argument order must match FaceAddFragment.initData: index 0 is the device id, 1 the
            // lock info and 2 the mode.
            startFragmentWithData(new FaceAddFragment(), deviceId, data, AuthModeEnum.ADMIN);
        });

        getBind().rlUserCard.setOnClickListener(v -> {
            startFragmentWithData(new FaceAddFragment(), deviceId, data, AuthModeEnum.USER);
        });
    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
