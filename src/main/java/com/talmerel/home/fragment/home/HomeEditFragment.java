/*
 * Screen for creating a home or changing an existing one, chosen by whether a HomeInfo arrives as
 * start data at index 0. setTitle reads that start data and sets isEdit. initData then builds the
 * edit request from it and presets the city picker. initView fills the forms and wires the
 * listeners. Form callbacks and the city picker write straight into the request that matches the
 * mode, so the save button only hands that request to the model. homeAddSuccess tells the home
 * tab, list and manage screens to reload, then closes this screen.
 */
package com.talmerel.home.fragment.home;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.CommonFormView;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentHomeEditBinding;
import com.talmerel.home.model.home.HomeEditModel;
import com.talmerel.home.net.entity.request.HomeAddRequest;
import com.talmerel.home.net.entity.request.HomeEditRequest;
import com.talmerel.home.net.entity.response.HomeInfo;
import com.talmerel.home.view.citypicker.CityPickerDialog;
import com.talmerel.home.view.citypicker.entity.City;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentHomeEditBinding.class)
@ViewModel(HomeEditModel.class)
public class HomeEditFragment extends GFragment<FragmentHomeEditBinding, HomeEditModel> {

    /**
     * 注意，传入必定是更新
     */
    private HomeInfo homeInfo;

    /**
     * Save sends homeEditRequest in edit mode and homeAddRequest otherwise; every form callback
     * and picker selection writes only to the one matching isEdit.
     */
    private HomeEditRequest homeEditRequest;
    private HomeAddRequest homeAddRequest;

    /**
     * Created on first use by getCityPickerDialog, so the preset from initData and the dialog
     * opened by the area click are the same instance.
     */
    private CityPickerDialog cityPickerDialog;

    /**
     * Boxed and assigned only in setTitle; initView, the callbacks and the save handler unbox it,
     * so setTitle must run before them or the unboxing throws NullPointerException.
     */
    private Boolean isEdit;

    @Override
    public void initData() {
        homeAddRequest = new HomeAddRequest();
        // homeInfo is assigned only in setTitle, so the edit request and the picker preset are
        // built here only if setTitle has already run with edit data.
        if (homeInfo != null) {
            // Round-trips the stored home through JSON into a HomeEditRequest, so the request
            // starts with the loaded values and any field the user leaves alone is sent back as it
            // was loaded.
            homeEditRequest = JsonUtils.parse(JsonUtils.toJson(homeInfo), HomeEditRequest.class);

            // Rebuilds the three picker levels from the request's labels and codes so the dialog
            // opens on the home's current province, city and area.
            City province = new City();
            province.setLabel(homeEditRequest.getProvince());
            province.setCode(homeEditRequest.getProvinceCode());

            City city = new City();
            city.setLabel(homeEditRequest.getCity());
            city.setCode(homeEditRequest.getCityCode());

            City area = new City();
            area.setLabel(homeEditRequest.getArea());
            area.setCode(homeEditRequest.getAreaCode());
            getCityPickerDialog().setCity(province, city, area);
        }
    }

    @Override
    public void setTitle(TitleHelper titleHelper) {
        // Start data index 0 is the HomeInfo when editing and null when adding; homeInfo and
        // isEdit are both set here, and the title text is then chosen from isEdit.
        isEdit = (homeInfo = getStartData(0)) != null;
        titleHelper.setTitle(isEdit ? R.string.f_home_edit_title : R.string.f_home_edit_home_add, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View view) {
                        popBack();
                    }
                })
                .release();
    }

    @Override
    public void initView() {
        // Lifts the line limit on the address input so a long address can span any number of
        // lines.
        getBind().formAddress.getEtInput().setMaxLines(Integer.MAX_VALUE);
        if (isEdit) {
            getBind().formHomeName.setText(homeInfo.getName());
            // Puts the province, city and area labels back to back, the same form that
            // onCitySelect writes after a new pick.
            getBind().formArea.setText(StringFormat.merge("%s%s%s", homeInfo.getProvince(), homeInfo.getCity(), homeInfo.getArea()));
            getBind().formAddress.setText(homeInfo.getAddress());
        }

        // Copies each value reported by the name form into the request for the current mode; in
        // edit mode a name that is never changed keeps the value loaded from homeInfo.
        getBind().formHomeName.setOnDataCallback(new CommonFormView.OnDataCallback() {
            @Override
            public void onCallback(String s) {
                if (isEdit) {
                    homeEditRequest.setName(s);
                } else {
                    homeAddRequest.setName(s);
                }
            }
        });
        getBind().formAddress.setOnDataCallback(new CommonFormView.OnDataCallback() {
            @Override
            public void onCallback(String s) {
                if (isEdit) {
                    homeEditRequest.setAddress(s);
                } else {
                    homeAddRequest.setAddress(s);
                }
            }
        });

        initClickListener();
    }

    private void initClickListener() {
        getBind().formArea.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Uses the same cached dialog that initData preset in edit mode.
                getCityPickerDialog().show();
            }
        });

        getBind().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Sends the request for the current mode exactly as the form callbacks and the
                // city picker have filled it so far.
                if (isEdit) {
                    getModel().homeEdit(homeEditRequest);
                } else {
                    getModel().homeAdd(homeAddRequest);
                }
            }
        });
    }

    public CityPickerDialog getCityPickerDialog() {
        if (cityPickerDialog == null) {
            cityPickerDialog = new CityPickerDialog(getActivity());
            cityPickerDialog.setOnCitySelectListener(new CityPickerDialog.OnCitySelectListener() {
                @Override
                public void onCitySelect(City province, City city, City area) {
                    // A level that comes back null leaves the request's earlier label and code in
                    // place. For example, if only a province is returned in edit mode, the stored
                    // city and area names and codes are still sent.
                    if (isEdit) {
                        if (province != null) {
                            homeEditRequest.setProvince(province.getLabel());
                            homeEditRequest.setProvinceCode(province.getCode());
                        }
                        if (city != null) {
                            homeEditRequest.setCity(city.getLabel());
                            homeEditRequest.setCityCode(city.getCode());
                        }
                        if (area != null) {
                            homeEditRequest.setArea(area.getLabel());
                            homeEditRequest.setAreaCode(area.getCode());
                        }
                    } else {
                        if (province != null) {
                            homeAddRequest.setProvince(province.getLabel());
                            homeAddRequest.setProvinceCode(province.getCode());
                        }
                        if (city != null) {
                            homeAddRequest.setCity(city.getLabel());
                            homeAddRequest.setCityCode(city.getCode());
                        }
                        if (area != null) {
                            homeAddRequest.setArea(area.getLabel());
                            homeAddRequest.setAreaCode(area.getCode());
                        }
                    }
                    // Unlike the request, the display treats a null level as empty text, so with
                    // only a province returned the form shows just that province's label.
                    getBind().formArea.setText(StringFormat.merge("%s%s%s",
                            province == null ? "" : province.getLabel(),
                            city == null ? "" : city.getLabel(),
                            area == null ? "" : area.getLabel()));
                }
            });
        }
        return cityPickerDialog;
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

    /**
     * Each message carries its target class, and every receiver compares it with its own class, so
     * each of the three screens gets its own Update; HomeManageFragment reacts by reloading its
     * detail.
     */
    public void homeAddSuccess() {
        EventBus.getDefault().post(EventMessage.create(TabHomeFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(HomeListFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(HomeManageFragment.class, new EventMessage.Update()));
        popBack();
    }
}
