/*
 * Lets the user pick a province, then a city, then an area from a region list read from an assets
 * JSON file chosen by the user's locale language. One RecyclerView shows one level at a time, and
 * each of three CityAdapter instances holds one level. Clicking an item either loads its children
 * into the next adapter and swaps that adapter in, or ends the selection when the item has no
 * children. The cityType field records the level last acted on and decides how many levels
 * onSelectEnd reports to the listener. Three tabs show the chosen labels while an underline
 * animates under the active tab, and setCity preselects a stored choice using the adapters from
 * initData and the province list from initCity.
 */
package com.talmerel.home.view.citypicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCityPickerBinding;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.view.citypicker.adapter.CityAdapter;
import com.talmerel.home.view.citypicker.entity.City;
import com.talmerel.home.view.citypicker.entity.CityJson;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@DialogBinder(viewBinding = DialogCityPickerBinding.class)
public class CityPickerDialog extends BottomSheetDialog<DialogCityPickerBinding> {
    /**
     * colorSelected marks tabs whose level already has a chosen value, and colorAlert marks the
     * tab still waiting for a choice; the context is available here because field initializers run
     * after super(context).
     */
    private final int colorSelected = ContextCompat.getColor(getContext(), R.color.main);
    private final int colorAlert = ContextCompat.getColor(getContext(), R.color.main_65);
    private CityAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityAdapter areaAdapter;
    private OnCitySelectListener onCitySelectListener;
    /**
     * Level the user last clicked or tabbed to; onSelectEnd reads it to decide how many levels to
     * report, and the tab-styling methods read it to decide which tabs to show.
     */
    private CityType cityType = CityType.PROVINCE;

    public interface OnCitySelectListener {
        /**
         * Later arguments are null when the selection ended at a higher level, e.g. a city with no
         * areas gives (province, city, null).
         */
        void onCitySelect(City province, City city, City area);
    }

    public void setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        this.onCitySelectListener = onCitySelectListener;
    }

    /**
     * 城市类型：省、市、区县
     */
    private enum CityType {
        PROVINCE, CITY, AREA
    }

    public CityPickerDialog(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        provinceAdapter = new CityAdapter();
        provinceAdapter.setOnClickListener(new BaseAdapter.OnClickListener<City>() {

            @Override
            public void onClick(int position, City data) {
                // cityType is set before the tab update because updateTabsStyleByAdapterClick
                // switches on it.
                cityType = CityType.PROVINCE;

                updateTabsStyleByAdapterClick(data.getLabel());
                if (CollectionUtils.isEmpty(data.getChildren())) {
                    CityPickerDialog.this.onSelectEnd();
                } else {
                    // The indicator is posted, so it runs after the city tab just made visible
                    // here has been laid out.
                    updateIndicator(CityType.CITY);

                    cityAdapter.setDataList(data.getChildren());
                    // The click position goes to -1 before the new children are shown, so no index
                    // from the previous province's list carries over.
                    cityAdapter.setClickPosition(-1, true);
                    getBinder().lvCityList.setAdapter(cityAdapter);
                }
            }
        });

        cityAdapter = new CityAdapter();
        cityAdapter.setOnClickListener(new BaseAdapter.OnClickListener<City>() {

            @Override
            public void onClick(int position, City data) {
                cityType = CityType.CITY;
                updateTabsStyleByAdapterClick(data.getLabel());

                if (CollectionUtils.isEmpty(data.getChildren())) {
                    CityPickerDialog.this.onSelectEnd();

                } else {
                    updateIndicator(CityType.AREA);

                    areaAdapter.setDataList(data.getChildren());
                    areaAdapter.setClickPosition(-1, true);
                    getBinder().lvCityList.setAdapter(areaAdapter);
                }
            }
        });

        areaAdapter = new CityAdapter();
        areaAdapter.setOnClickListener(new BaseAdapter.OnClickListener<City>() {

            @Override
            public void onClick(int position, City data) {
                // Area is the deepest level, so any area click finishes the selection.
                cityType = CityType.AREA;
                updateTabsStyleByAdapterClick(data.getLabel());

                CityPickerDialog.this.onSelectEnd();
            }
        });
    }

    private void initCity() {
        // The language code selects the asset, e.g. "en" reads "app_region_en.json".
        String jsonData = getJson("app_region_" + AppUserInfo.getInstance().getLocale().getLanguage() + ".json");

        List<City> optionsItems = JsonUtils.parse(jsonData, CityJson.class).getCity();

        provinceAdapter.setDataList(optionsItems);

        // The layout manager is set once here; every later level change only swaps the adapter.
        getBinder().lvCityList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().lvCityList.setAdapter(provinceAdapter);

    }

    @Override
    public void initView() {
        initCity();
    }

    @Override
    public void initListener() {
        // Closing dismisses without calling the listener.
        getBinder().tvClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                CityPickerDialog.this.dismiss();
            }
        });

        getBinder().tvConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Confirm reports whatever levels cityType currently covers, so the user can stop
                // at a province or city that has children.
                CityPickerDialog.this.onSelectEnd();
                CityPickerDialog.this.dismiss();
            }
        });

        getBinder().provinceTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Returning to the province tab sets cityType to PROVINCE, so updateTabsStyle
                // hides the city and area tabs; the adapters keep their data until a new click
                // replaces it.
                cityType = CityType.PROVINCE;
                getBinder().lvCityList.setAdapter(provinceAdapter);

                updateTabsStyle();
                updateIndicator(cityType);
                // updateTabsStyle just gave this tab colorAlert, and this call overrides it with
                // colorSelected.
                getBinder().provinceTv.setTextColor(colorSelected);
            }
        });
        getBinder().cityTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // updateTabsStyle with CITY hides the area tab and leaves the province tab
                // selected, then the city tab colour is overridden below.
                cityType = CityType.CITY;
                getBinder().lvCityList.setAdapter(cityAdapter);

                updateIndicator(cityType);
                updateTabsStyle();
                getBinder().cityTv.setTextColor(colorSelected);
            }
        });

        getBinder().areaTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Unlike the other tabs, the area tab is not recoloured afterwards, so it keeps
                // colorAlert from updateTabsStyle.
                cityType = CityType.AREA;
                getBinder().lvCityList.setAdapter(areaAdapter);

                updateIndicator(cityType);
                updateTabsStyle();
            }
        });
    }

    /**
     * Each branch reads the clicked item from every adapter up to the cityType level and passes
     * null for deeper ones; the dialog is dismissed whether or not a listener is set.
     */
    public void onSelectEnd() {
        if (cityType == CityType.PROVINCE) {
            if (onCitySelectListener != null) {
                onCitySelectListener.onCitySelect(provinceAdapter.getClickData(), null, null);
            }
        } else if (cityType == CityType.CITY) {
            if (onCitySelectListener != null) {
                onCitySelectListener.onCitySelect(provinceAdapter.getClickData(), cityAdapter.getClickData(), null);
            }
        } else if (cityType == CityType.AREA) {
            if (onCitySelectListener != null) {
                onCitySelectListener.onCitySelect(provinceAdapter.getClickData(), cityAdapter.getClickData(),
                        areaAdapter.getClickData());
            }
        }
        this.dismiss();
    }

    /**
     * 获取json数据
     */
    private String getJson(String fileName) {
        // Lines are joined without separators, which keeps JSON valid because newlines in it are
        // only whitespace; on an IOException the stack trace is printed and whatever was read so
        // far is returned, possibly an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream json = getContext().getAssets().open(fileName);

            BufferedReader bf = new BufferedReader(new InputStreamReader(json));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 更新tabs样式
     */
    private void updateTabsStyle() {
        // Shows the tabs up to the cityType level and hides the deeper ones, colouring earlier
        // tabs selected and the current tab alert; tab texts are left unchanged.
        switch (cityType) {
            case PROVINCE:
                getBinder().provinceTv.setTextColor(colorAlert);

                getBinder().provinceTv.setVisibility(View.VISIBLE);
                getBinder().cityTv.setVisibility(View.GONE);
                getBinder().areaTv.setVisibility(View.GONE);
                break;
            case CITY:
                getBinder().provinceTv.setTextColor(colorSelected);
                getBinder().cityTv.setTextColor(colorAlert);

                getBinder().provinceTv.setVisibility(View.VISIBLE);
                getBinder().cityTv.setVisibility(View.VISIBLE);
                getBinder().areaTv.setVisibility(View.GONE);
                break;
            case AREA:
                getBinder().provinceTv.setTextColor(colorSelected);
                getBinder().cityTv.setTextColor(colorSelected);
                getBinder().areaTv.setTextColor(colorAlert);

                getBinder().provinceTv.setVisibility(View.VISIBLE);
                getBinder().cityTv.setVisibility(View.VISIBLE);
                getBinder().areaTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Adapter点击后，更新tabs样式
     */
    private void updateTabsStyleByAdapterClick(String label) {
        // Writes the clicked label on the current tab and marks it selected; for province and city
        // it also opens the next tab with a "please select" prompt in the alert colour.
        switch (cityType) {
            case PROVINCE:
                getBinder().provinceTv.setVisibility(View.VISIBLE);
                getBinder().provinceTv.setTextColor(colorSelected);
                getBinder().provinceTv.setText(label);

                getBinder().cityTv.setVisibility(View.VISIBLE);
                getBinder().cityTv.setTextColor(colorAlert);
                getBinder().cityTv.setText(R.string.tips_please_select);

                // A new province invalidates any area chosen before, so the area tab is hidden.
                getBinder().areaTv.setVisibility(View.GONE);
                break;
            case CITY:
                getBinder().cityTv.setVisibility(View.VISIBLE);
                getBinder().cityTv.setTextColor(colorSelected);
                getBinder().cityTv.setText(label);

                getBinder().areaTv.setVisibility(View.VISIBLE);
                getBinder().areaTv.setTextColor(colorAlert);
                getBinder().areaTv.setText(R.string.tips_please_select);
                break;

            case AREA:
                getBinder().areaTv.setVisibility(View.VISIBLE);
                getBinder().areaTv.setTextColor(colorSelected);
                getBinder().areaTv.setText(label);
                break;
        }
    }

    /**
     * 更新indicator
     */
    private void updateIndicator(CityType cityType) {
        // Posting to the root view defers the animation until queued layout has run, so a tab that
        // was just made visible has its final position and measured width.
        getBinder().getRoot().post(new Runnable() {
            @Override
            public void run() {
                // This switch reads the parameter, which shadows the field, so the level passed at
                // call time is used even if the field changes before the post runs.
                switch (cityType) {
                    case PROVINCE:
                        tabSelectedIndicatorAnimation(getBinder().provinceTv).start();
                        break;
                    case CITY:
                        tabSelectedIndicatorAnimation(getBinder().cityTv).start();
                        break;
                    case AREA:
                        tabSelectedIndicatorAnimation(getBinder().areaTv).start();
                        break;
                }
            }
        });
    }

    /**
     * 定位指示器动画
     */
    private AnimatorSet tabSelectedIndicatorAnimation(TextView textView) {
        // The underline slides from its current X to the tab's X; for example, from x=0 to a tab
        // at x=200.
        ObjectAnimator transXAnimator =
                ObjectAnimator.ofFloat(getBinder().selectedLine, "X",
                        getBinder().selectedLine.getX(),
                        textView.getX());

        final ViewGroup.LayoutParams params = getBinder().selectedLine.getLayoutParams();
        // Width is not an animatable view property, so a ValueAnimator drives layout params
        // instead, e.g. from 120 px to a tab measured at 80 px.
        ValueAnimator updateWidthAnimator =
                ValueAnimator.ofInt(params.width, textView.getMeasuredWidth());

        updateWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.width = (int) animation.getAnimatedValue();
                // setLayoutParams is called every frame so the new width triggers a relayout.
                getBinder().selectedLine.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run together under one interpolator, so the slide and the resize stay in
        // step.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(transXAnimator, updateWidthAnimator);
        return animatorSet;
    }

    /**
     * Walks down the levels, matching each stored City by label or code, and stops at the first
     * level whose match has no children. province is dereferenced for each province entry, city
     * once a province with children matched, and area once a city with children matched, so those
     * must be non-null in those cases.
     */
    public void setCity(City province, City city, City area) {
        // Clearing first means an unmatched province leaves the city and area lists empty, so the
        // later loops do nothing.
        cityAdapter.removeAllDataList();
        areaAdapter.removeAllDataList();

        for (City value : provinceAdapter.getDataList()) {
            if (StringUtils.equals(value.getLabel(), province.getLabel()) || StringUtils.equals(value.getCode(), province.getCode())) {
                cityType = CityType.PROVINCE;
                getBinder().provinceTv.setText(value.getLabel());
                getBinder().provinceTv.setTextColor(colorSelected);
                if (CollectionUtils.isEmpty(value.getChildren())) {
                    updateTabsStyle();
                    updateIndicator(cityType);
                    // A leaf province ends preselection here, with tabs and indicator at the
                    // province level.
                    provinceAdapter.setClickPosition(provinceAdapter.getDataList().indexOf(value), true);
                    return;
                } else {
                    provinceAdapter.setClickPosition(provinceAdapter.getDataList().indexOf(value));
                    cityAdapter.setDataList(value.getChildren());
                    // The city list is shown before the city loop runs, so if no city matches, the
                    // dialog stays on it with cityType still PROVINCE.
                    getBinder().lvCityList.setAdapter(cityAdapter);
                }
                // Only the first matching province is used.
                break;
            }
        }

        // Same pattern one level down, using the city list just loaded from the matched province.
        for (City value : cityAdapter.getDataList()) {
            if (StringUtils.equals(value.getLabel(), city.getLabel()) || StringUtils.equals(value.getCode(), city.getCode())) {
                cityType = CityType.CITY;
                getBinder().cityTv.setText(value.getLabel());
                getBinder().cityTv.setTextColor(colorSelected);
                if (CollectionUtils.isEmpty(value.getChildren())) {
                    updateTabsStyle();
                    updateIndicator(cityType);
                    cityAdapter.setClickPosition(cityAdapter.getDataList().indexOf(value), true);
                    return;
                } else {
                    cityAdapter.setClickPosition(cityAdapter.getDataList().indexOf(value));
                    areaAdapter.setDataList(value.getChildren());
                    getBinder().lvCityList.setAdapter(areaAdapter);
                }
                break;
            }
        }

        // An area match fills all three tabs; the area tab text and colour are set after
        // updateTabsStyle, which would otherwise leave it in the alert colour.
        for (City value : areaAdapter.getDataList()) {
            if (StringUtils.equals(value.getLabel(), area.getLabel()) || StringUtils.equals(value.getCode(), area.getCode())) {
                cityType = CityType.AREA;
                updateTabsStyle();
                updateIndicator(cityType);
                getBinder().areaTv.setText(value.getLabel());
                getBinder().areaTv.setTextColor(colorSelected);
                areaAdapter.setClickPosition(areaAdapter.getDataList().indexOf(value), true);
                break;
            }
        }

    }
}
