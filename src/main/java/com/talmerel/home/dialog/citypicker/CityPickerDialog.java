/*
 * A bottom-sheet picker for choosing a province, then a city, then an area from a region tree that
 * is read from a JSON asset. One RecyclerView is shared by the three levels, and its adapter is
 * swapped among three CityAdapter instances as the user goes deeper. Three tab labels show the
 * names chosen so far, and a line animates under the active tab. cityType records the deepest
 * level reached; onSelectEnd uses it to decide which adapters' clicked items go to the listener,
 * then dismisses. initCity uses provinceAdapter, which is created in initData, so initData has to
 * run before initView.
 */
package com.talmerel.home.dialog.citypicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCityPickerBinding;
import com.talmerel.home.dialog.citypicker.adapter.CityAdapter;
import com.talmerel.home.dialog.citypicker.entity.City;
import com.talmerel.home.dialog.citypicker.entity.CityJson;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * - 省市区选择弹窗 </br>
 */
@DialogBinder(viewBinding = DialogCityPickerBinding.class)
public class CityPickerDialog extends BottomSheetDialog<DialogCityPickerBinding> {

    /** ===================================================Fields=================================================== */

    private OnCitySelectListener onCitySelectListener;
    /**
     * One adapter per level; cityAdapter and areaAdapter are refilled with the children of the
     * item clicked one level up.
     */
    private CityAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityAdapter areaAdapter;

    /**
     * Field initializers run after the super constructor returns, so getContext() is called on an
     * already built dialog; colorSelected marks a tab that holds a chosen name, colorAlert the tab
     * still waiting for a choice.
     */
    private final int colorSelected = ContextCompat.getColor(getContext(), R.color.main);
    private final int colorAlert = ContextCompat.getColor(getContext(), R.color.main_65);

    /**
     * Deepest level with a selection; it drives the tab styling and decides how many adapters'
     * click data onSelectEnd reports.
     */
    private CityType cityType = CityType.PROVINCE;

    /** ===================================================构造方法=================================================== */

    public CityPickerDialog(@NonNull Context context) {
        super(context);
    }

    /** ===================================================Public methods=================================================== */

    public void setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        this.onCitySelectListener = onCitySelectListener;
    }

    /** ===================================================Override methods=================================================== */

    @Override
    public void initData() {
        provinceAdapter = new CityAdapter();
        provinceAdapter.setOnClickListener(new BaseAdapter.OnClickListener<City>() {
            @Override
            public void onClick(int position, City city) {
                // Set before the tab update so updateTabsStyleByAdapterClick takes its province
                // branch: the province name is shown and the city tab prompts for a choice.
                cityType = CityType.PROVINCE;
                updateTabsStyleByAdapterClick(city.getLabel());

                // A province without children is already a complete choice, so it is reported at
                // once and the dialog closes.
                if (CollectionUtils.isEmpty(city.getChildren())) {
                    onSelectEnd();
                    return;
                }
                updateIndicator(CityType.CITY);

                // Position -1 replaces the index left over from the previous province's children,
                // which pointed into a different list.
                cityAdapter.setDataList(city.getChildren());
                cityAdapter.setClickPosition(-1, true);
                getBinder().lvCityList.setAdapter(cityAdapter);
            }
        });
        cityAdapter = new CityAdapter();
        cityAdapter.setOnClickListener(new BaseAdapter.OnClickListener<City>() {
            @Override
            public void onClick(int position, City city) {
                // Same flow one level down: a city without children ends the selection; otherwise
                // its areas replace the list.
                cityType = CityType.CITY;
                updateTabsStyleByAdapterClick(city.getLabel());
                if (CollectionUtils.isEmpty(city.getChildren())) {
                    onSelectEnd();
                    return;
                }
                updateIndicator(CityType.AREA);

                areaAdapter.setDataList(city.getChildren());
                areaAdapter.setClickPosition(-1, true);
                getBinder().lvCityList.setAdapter(areaAdapter);
            }
        });
        areaAdapter = new CityAdapter();
        areaAdapter.setOnClickListener(new BaseAdapter.OnClickListener<City>() {
            @Override
            public void onClick(int position, City city) {
                // Area is the last level, so any click completes the selection with all three
                // adapters' clicked items.
                cityType = CityType.AREA;
                updateTabsStyleByAdapterClick(city.getLabel());
                onSelectEnd();
            }
        });
    }

    /**
     * Parses the whole asset into the top-level province list; each City carries its children,
     * which the click handlers pass down level by level.
     */
    private void initCity() {
        /** 城市数据解析 以及适配器 */
        List<City> provinceList = JsonUtils.parse(getJson("app_region_zh.json"), CityJson.class).getCity();
        provinceAdapter.setDataList(provinceList);
        /** 加载 城市列表 RecyclerView */
        getBinder().lvCityList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().lvCityList.setAdapter(provinceAdapter);
    }

    @Override
    public void initView() {
        initCity();
    }

    @Override
    public void initListener() {
        getBinder().tvClose.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });

        // Confirm reports whatever level has been reached so far, so a user can stop at a province
        // or a city that still has children.
        getBinder().tvConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                onSelectEnd();
                dismiss();
            }
        });

        // Going back to a tab lowers cityType without clearing the deeper adapters, so a confirm
        // now reports only the levels up to this tab.
        getBinder().provinceTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                cityType = CityType.PROVINCE;
                getBinder().lvCityList.setAdapter(provinceAdapter);
                updateTabsStyle();
                updateIndicator(cityType);
                // updateTabsStyle paints the current tab with colorAlert; this call then overrides
                // it with colorSelected, because this level already has a name.
                getBinder().provinceTv.setTextColor(colorSelected);
            }
        });
        getBinder().cityTv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Hides the area tab but keeps areaAdapter's data, so tapping a city in the list
                // rebuilds the areas anyway.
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
                // Unlike the other two tabs, the area tab keeps the colorAlert that
                // updateTabsStyle gives it.
                cityType = CityType.AREA;
                getBinder().lvCityList.setAdapter(areaAdapter);

                updateIndicator(cityType);
                updateTabsStyle();
            }
        });

    }

    /**
     * For example, with cityType CITY the listener receives the province and city click data and
     * null for the area. The dialog is dismissed even if no listener is set.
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
                onCitySelectListener.onCitySelect(provinceAdapter.getClickData(), cityAdapter.getClickData(), areaAdapter.getClickData());
            }
        }

        dismiss();
    }

    /** ===================================================Private methods=================================================== */

    private String getJson(String fileName) {
        // Lines are joined without separators, which leaves the JSON intact because line breaks
        // are only whitespace between tokens. After an IOException, whatever was read up to that
        // point, possibly nothing, is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getContext().getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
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
     * Shows the tabs up to cityType and hides the deeper ones; the current tab gets colorAlert and
     * the ones above it colorSelected. The tab texts are not changed.
     */
    private void updateTabsStyle() {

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
     * Writes the clicked name into the tab of the current level and opens the next tab with the
     * "please select" prompt. Choosing a province also hides the area tab, because the old area no
     * longer belongs to it.
     */
    private void updateTabsStyleByAdapterClick(String name) {
        switch (cityType) {
            case PROVINCE:
                getBinder().provinceTv.setVisibility(View.VISIBLE);
                getBinder().provinceTv.setTextColor(colorSelected);
                getBinder().provinceTv.setText(name);

                getBinder().cityTv.setVisibility(View.VISIBLE);
                getBinder().cityTv.setTextColor(colorAlert);
                getBinder().cityTv.setText(R.string.tips_please_select);
                getBinder().areaTv.setVisibility(View.GONE);
                break;
            case CITY:
                getBinder().cityTv.setVisibility(View.VISIBLE);
                getBinder().cityTv.setTextColor(colorSelected);
                getBinder().cityTv.setText(name);

                getBinder().areaTv.setVisibility(View.VISIBLE);
                getBinder().areaTv.setTextColor(colorAlert);
                getBinder().areaTv.setText(R.string.tips_please_select);
                break;
            case AREA:
                getBinder().areaTv.setVisibility(View.VISIBLE);
                getBinder().areaTv.setTextColor(colorSelected);
                getBinder().areaTv.setText(name);
                break;
        }
    }

    /**
     * - 将选中指示线移动到对应的标签下 </br>
     */
    private void updateIndicator(final CityType cityType) {
        // The Runnable reads the parameter, not the field, so it uses the level passed in at call
        // time. Posting it to the root delays the read of the tab's position and width until the
        // text and visibility changes just made have had a chance to be laid out.
        getBinder().getRoot().post(new Runnable() {
            @Override
            public void run() {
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

    private AnimatorSet tabSelectedIndicatorAnimation(TextView textView) {
        // Moves the line from its current X to the tab's X. For example, a line at x=0 and 120
        // wide, animated to a city tab at x=140 and 96 wide, slides to 140 and narrows to 96 while
        // the width animator below runs.
        final ObjectAnimator indicatorAnimator = ObjectAnimator.ofFloat(getBinder().selectedLine, "X", getBinder().selectedLine.getX(), textView.getX());

        final ViewGroup.LayoutParams params = getBinder().selectedLine.getLayoutParams();
        // The start width comes from the layout params, not from the drawn width.
        ValueAnimator animator = ValueAnimator.ofInt(params.width, textView.getMeasuredWidth());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writing the width and setting the params again on every frame makes the line
                // re-measure as it animates.
                params.width = (int) animation.getAnimatedValue();
                getBinder().selectedLine.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(indicatorAnimator, animator);
        return animatorSet;
    }

    /** ===================================================Getter/Setter methods=================================================== */

    public void setCity(City city, City city1, City city2) {
        // Clearing the deeper lists first means a level is filled only if its parent matched; if
        // no province matches, the later loops find nothing to iterate.
        cityAdapter.removeAllDataList();
        areaAdapter.removeAllDataList();

        for (City city3 : provinceAdapter.getDataList()) {
            // Label or code is enough to match, and the first match wins; the break stops the
            // search after it.
            if (StringUtils.equals(city3.getLabel(), city.getLabel()) || StringUtils.equals(city3.getCode(), city.getCode())) {
                cityType = CityType.PROVINCE;
                getBinder().provinceTv.setText(city3.getLabel());
                getBinder().provinceTv.setTextColor(colorSelected);
                // A province without children ends the restore here, with the province list left
                // on screen.
                if (CollectionUtils.isEmpty(city3.getChildren())) {
                    updateTabsStyle();
                    updateIndicator(cityType);
                    provinceAdapter.setClickPosition(provinceAdapter.getDataList().indexOf(city3), true);
                    return;
                } else {
                    provinceAdapter.setClickPosition(provinceAdapter.getDataList().indexOf(city3));
                }
                cityAdapter.setDataList(city3.getChildren());
                getBinder().lvCityList.setAdapter(cityAdapter);
                break;
            }
        }
        // cityAdapter has data only after a province with children matched, so city1 is
        // dereferenced only in that case.
        for (City city3 : cityAdapter.getDataList()) {
            if (StringUtils.equals(city3.getLabel(), city1.getLabel()) || StringUtils.equals(city3.getCode(), city1.getCode())) {
                cityType = CityType.CITY;
                getBinder().cityTv.setText(city3.getLabel());
                getBinder().cityTv.setTextColor(colorSelected);
                if (CollectionUtils.isEmpty(city3.getChildren())) {
                    updateTabsStyle();
                    updateIndicator(cityType);
                    cityAdapter.setClickPosition(cityAdapter.getDataList().indexOf(city3), true);
                    return;
                } else {
                    cityAdapter.setClickPosition(cityAdapter.getDataList().indexOf(city3));
                }
                areaAdapter.setDataList(city3.getChildren());
                getBinder().lvCityList.setAdapter(areaAdapter);
                break;
            }
        }
        // The last level: updateTabsStyle shows all three tabs, and only then is the area name
        // written and colored.
        for (City city3 : areaAdapter.getDataList()) {
            if (StringUtils.equals(city3.getLabel(), city2.getLabel()) || StringUtils.equals(city3.getCode(), city2.getCode())) {
                cityType = CityType.AREA;
                updateTabsStyle();
                updateIndicator(cityType);
                getBinder().areaTv.setText(city3.getLabel());
                getBinder().areaTv.setTextColor(colorSelected);
                areaAdapter.setClickPosition(areaAdapter.getDataList().indexOf(city3), true);
                break;
            }
        }

    }

    /** ===================================================Inner and Anonymous Classes=================================================== */

    public interface OnCitySelectListener {

        /**
         * 选择结束回调 </br>
         *
         * @param province 省份数据
         * @param city     城市数据
         * @param area     区县数据
         */
        void onCitySelect(City province, City city, City area);
    }

    /** ===================================================Enum=================================================== */

    private enum CityType {
        PROVINCE,  //省
        CITY,//市
        AREA //区
    }
}
