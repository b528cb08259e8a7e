/*
 * Adds a person to a home or renames an existing person, chosen by whether a HomePerson arrives as
 * start data index 1, next to the home id at index 0. initData reads both values and sets isEdit.
 * initView then sets the title text and the prefilled fields from isEdit and wires the save
 * button. Each save builds a fresh request from the current form texts and hands it to the model.
 */
package com.talmerel.home.fragment.home;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentHomePersonEditBinding;
import com.talmerel.home.model.home.HomePersonEditModel;
import com.talmerel.home.net.entity.request.HomePersonAddRequest;
import com.talmerel.home.net.entity.request.HomePersonEditRequest;
import com.talmerel.home.net.entity.response.HomePerson;

@ViewBind(FragmentHomePersonEditBinding.class)
@ViewModel(HomePersonEditModel.class)
public class HomePersonEditFragment extends GFragment<FragmentHomePersonEditBinding, HomePersonEditModel> {

    /**
     * Primitive, so it reads false, meaning add mode, until initData sets it.
     */
    private boolean isEdit;

    private Long homeId;

    private HomePerson homePerson;

    @Override
    public void setTitle(TitleHelper titleHelper) {
        // Only the colours and the back action are set here; the title text depends on isEdit and
        // is set in initView.
        titleHelper.setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View view) {
                        popBack();
                    }
                })
                .release();
    }

    @Override
    public void initData() {
        homeId = getStartData(0);
        homePerson = getStartData(1);
        isEdit = homePerson != null;
    }

    @Override
    public void initView() {
        // Reads isEdit, so initData must have run before this for the edit title to appear.
        TitleHelper.getInstance().init(getTitle())
                .setTitle(isEdit ? R.string.v_home_person_edit_title : R.string.v_home_person_add_title, R.color.white)
                .release();
        if (isEdit) {
            getBind().formUsername.setText(homePerson.getName());
            getBind().formMobile.setText(homePerson.getMobile());
        }
        getBind().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (isEdit) {
                    editHomePerson();
                } else {
                    addHomePerson();
                }
            }
        });
    }

    private void addHomePerson() {
        // Form values are read at save time rather than tracked through callbacks; the mobile
        // form's text goes into the mobile-or-email field.
        HomePersonAddRequest homePersonAddRequest = new HomePersonAddRequest();
        homePersonAddRequest.setHomeId(homeId);
        homePersonAddRequest.setName(getBind().formUsername.getText());
        homePersonAddRequest.setMobileOrEmail(getBind().formMobile.getText());
        getModel().addHomePerson(homePersonAddRequest);
    }

    private void editHomePerson() {
        // The edit request carries only the person's id and the name from the form; the mobile
        // form's value is not read in edit mode.
        HomePersonEditRequest homePersonEditRequest = new HomePersonEditRequest();
        homePersonEditRequest.setId(homePerson.getId());
        homePersonEditRequest.setName(getBind().formUsername.getText());
        getModel().editHomePerson(homePersonEditRequest);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public boolean injectTitle() {
        return true;
    }
}
