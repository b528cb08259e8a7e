/*
 * Shows the activation code carried in by the previous screen and passes that same result on to
 * the offline lock binding screen. The result is read from the first start argument in initData,
 * then shown in initView and forwarded when Next is tapped.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockActiveBinding;
import com.talmerel.home.model.device.lock.offline.OfflineLockActiveModel;
import com.talmerel.home.net.entity.response.GetActiveCodeResult;

@ViewBind(FragmentOfflineLockActiveBinding.class)
@ViewModel(OfflineLockActiveModel.class)
public class OfflineLockActiveFragment extends GFragment<FragmentOfflineLockActiveBinding, OfflineLockActiveModel> {


    /**
     * Activation result passed in as start argument 0; it is both displayed and forwarded
     * unchanged, so the bind screen sees the same object.
     */
    private GetActiveCodeResult data;

    @Override
    public void setTitle(TitleHelper titleHelper) {

        titleHelper.setTitle(R.string.f_offline_lock_active_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popBack();
                    }
                }).release();

    }

    @Override
    public void initData() {
        // Only argument index 0 is read; if the caller passes nothing there, data stays null and
        // the setText in initView fails.
        data = getStartData(0);
    }

    @Override
    public void initView() {

        getBind().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Hands the same result object to the binding screen, so whatever fields it
                // carries besides the code stay available there.
                startFragmentWithData(new OfflineLockBindFragment(),data);
            }
        });

        getBind().tvActiveCode.setText(data.getActiveCode());

    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
