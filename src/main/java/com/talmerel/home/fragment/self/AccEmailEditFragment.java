/*
 * Checks that the user knows the current email address before opening AccEmailBindFragment to
 * change it. initData stores the "email" argument, and the confirm button runs verify against it.
 * The bind screen starts only when the typed text is non-empty, looks like an email and equals the
 * stored address, and it receives this fragment's own arguments, so it sees the same "email"
 * value.
 */
package com.talmerel.home.fragment.self;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAccEmailEditBinding;
import com.talmerel.home.presenter.self.AccEmailEditPresent;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
    viewBinding = FragmentAccEmailEditBinding.class,
    presenter = AccEmailEditPresent.class)
public class AccEmailEditFragment extends GFragment<FragmentAccEmailEditBinding, AccEmailEditPresent> {

    /**
     * Must be set before verify runs, because verify calls equals on it.
     */
    private String email;

    @Override public void initData() {
        email = getArguments().getString("email");
    }

    @Override public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_acc_email_edit_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override public void onClickEvent(View v) {
                popBack();
            }
        });
       TitleBarUtils.commonStyle(titleBar);

        return titleBar;
    }

    @Override public void loadData() {

    }

    @Override public void initView() {

        getBinder().btEditUserPhon.setChangeAlphaWhenPress(true);
        getBinder().btEditUserPhon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(verify()){
                    // Passing getArguments() on unchanged is what gives the bind screen its old
                    // address.
                    startFragment(new AccEmailBindFragment(),getArguments());
                }
            }
        });
    }

    private boolean verify(){
      if(TextUtils.isEmpty(getInputEmail())){
          ToastUtils.showShort(getString(R.string.tips_enter_email));
          return false;
      }else if(!RegexUtils.isEmail(getInputEmail())){
          ToastUtils.showShort(getString(R.string.tips_enter_correct_email));
          return false;
      }else if(!email.equals(getInputEmail())){
          ToastUtils.showShort(getString(R.string.tips_old_email_not_true));
          return false;
      }
      return true;
    }

    private String getInputEmail(){
        return getBinder().etEmail.getText().toString();
    }

    @Override public void loadDataAfterAnimation() {

    }

}
