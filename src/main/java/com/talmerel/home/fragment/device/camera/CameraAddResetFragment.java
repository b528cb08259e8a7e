/*
 * Camera setup step that shows the chosen product's image and asks the user to tick an
 * acknowledgement box before continuing. The product comes from start data slot 0 and is passed on
 * unchanged to the Wi-Fi entry screen.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraAddResetBinding;
import com.talmerel.home.model.device.camera.CameraAddResetModel;
import com.talmerel.home.net.entity.response.ProductResult;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

@ViewBind(FragmentCameraAddResetBinding.class)
@ViewModel(CameraAddResetModel.class)
public class CameraAddResetFragment extends GFragment<FragmentCameraAddResetBinding, CameraAddResetModel> {

    /**
     * - 摄像头类型
     */
    private ProductResult product;

    @Override
    public void setTitle(@NonNull TitleHelper titleHelper) {
        titleHelper.setBackgroundColor(R.color.main, false);
        titleHelper.setBack(R.color.white, v -> popBack());
        titleHelper.release();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        product = (ProductResult) getStartData(0);
    }

    @Override
    public void initView() {
        getBind().btnNextStep.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Moving on is allowed only while the checkbox is ticked; otherwise a toast asks
                // for confirmation and the screen stays.
                if (getBind().cbAgreement.isChecked()) {
                    // 跳转到摄像头添加页面
                    startFragmentWithData(new CameraAddWifiFragment(), product);
                } else {
                    // 未勾选
                    ToastUtils.showShort(R.string.v_camera_add_reset_confirm);
                }
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        // The image loads after the enter animation, and Glide ties the request to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(product.getProductImgurl())
                .into(getBind().ivCamera);
    }

    @Override
    public boolean injectTitle() {
        return true;
    }
}
