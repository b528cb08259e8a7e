/*
 * loadData builds one ContactBean per ISO country code, sorts the list with Collections.sort using
 * ContactBean's own ordering, puts the phone's region in front, and then notifies the adapter.
 * areas and hotCount are shared state: the adapter draws from them, a row tap posts the bean at
 * the tapped index, and the side letter bar searches them to jump to a section. The hot entry
 * shifts every sorted region down by hotCount, so each index-based step starts at hotCount.
 */
package com.talmerel.home.fragment.login;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentRegisterAreaBinding;
import com.talmerel.home.databinding.ItemAreaBinding;
import com.talmerel.home.event.EventTag;
import com.talmerel.home.presenter.login.RegisterAreaPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.area.PinyinUtils;
import com.talmerel.home.view.area.bean.ContactBean;
import com.talmerel.home.view.area.view.SideLetterBar;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.eventbus.EventBus;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Country/region picker: the ISO regions named in the current language, sorted by their pinyin
 * (or their upper-case name) under A–Z headers, with the phone's own region on top as the hot one.
 * A tap posts the chosen ContactBean under EVENT_TAG_SELECT_COUNTRY and goes back.
 */
@FragmentBinder(presenter = RegisterAreaPresenter.class, viewBinding = FragmentRegisterAreaBinding.class)
public class RegisterAreaFragment extends GFragment<FragmentRegisterAreaBinding, RegisterAreaPresenter> {

    /**
     * Backing list for the adapter, the row taps and the letter jumps; a list view position is
     * used directly as an index here.
     */
    private final List<ContactBean> areas = new ArrayList<>();
    /**
     * 1 when the list starts with the hot (own) region, else 0.
     */
    private int hotCount;
    /**
     * A single instance is kept so that removeCallbacks can cancel a pending hide before a new one
     * is posted.
     */
    private final Runnable hideTips = new Runnable() {
        @Override
        public void run() {
            getBinder().tipsSelectCountry.setVisibility(View.GONE);
        }
    };

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.email_register_select_country);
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

    }

    @Override
    public void initView() {
        getBinder().tipsSelectCountry.setVisibility(View.GONE);
        // The adapter starts over the still-empty list; loadData fills it and calls
        // notifyDataSetChanged.
        getBinder().lvContact.setAdapter(new AreaAdapter());
        getBinder().lvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to the list, so the position indexes areas directly;
                // position 0 is the hot region when hotCount is 1.
                EventBus.getDefault().post(EventTag.EVENT_TAG_SELECT_COUNTRY, areas.get(position));
                popBack();
            }
        });
        getBinder().sideLetterBar.setOnTouchLetterListener(new SideLetterBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                getBinder().tipsSelectCountry.setText(letter);
                getBinder().tipsSelectCountry.setVisibility(View.VISIBLE);
                // Cancelling the pending hide before posting a new one keeps the bubble up until
                // 500 ms after the last letter touched, rather than after the first.
                getBinder().tipsSelectCountry.removeCallbacks(hideTips);
                getBinder().tipsSelectCountry.postDelayed(hideTips, 500);
                // Starting at hotCount skips the hot entry, so the jump lands in the sorted
                // section. For example, with the own region present, touching "B" selects the
                // first index of 1 or more whose parent is "B". If no region has that letter, the
                // selection stays where it was.
                for (int i = hotCount; i < areas.size(); i++) {
                    if (letter.equals(areas.get(i).getParent())) {
                        getBinder().lvContact.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Region names, and with them the sort keys and sections, follow the default locale's
        // language.
        Locale locale = Locale.getDefault();
        List<ContactBean> list = new ArrayList<>();
        for (String isoCode : Locale.getISOCountries()) {
            list.add(area(isoCode, locale));
        }
        Collections.sort(list);
        areas.clear();
        // Reset before rebuilding so that a repeated load does not stack a second hot entry.
        hotCount = 0;
        // A locale with no country part gets no hot entry, and hotCount stays 0.
        if (!TextUtils.isEmpty(locale.getCountry())) {
            // This is a separate bean; when the code is also among the ISO codes, the region
            // appears twice: once on top and once in its letter section.
            areas.add(area(locale.getCountry(), locale));
            hotCount = 1;
        }
        areas.addAll(list);
        ((BaseAdapter) getBinder().lvContact.getAdapter()).notifyDataSetChanged();
    }

    private ContactBean area(String isoCode, Locale locale) {
        ContactBean bean = new ContactBean();
        bean.setIsoCode(isoCode);
        // A Locale with an empty language and the ISO code as its country gives the region's
        // display name in the passed locale.
        bean.setName(new Locale("", isoCode).getDisplayCountry(locale));
        String pinyin = PinyinUtils.getPinyin(bean.getName());
        // When PinyinUtils gives nothing, the upper-cased name becomes the sort key. Locale.ROOT
        // keeps that case mapping independent of the phone language; under a Turkish locale, for
        // example, "i" would map to a dotted capital.
        bean.setPinyin(TextUtils.isEmpty(pinyin) ? bean.getName().toUpperCase(Locale.ROOT) : pinyin);
        // The first character of the key decides the section. For example, "CHINA" goes under "C",
        // while a key starting with "Å" falls outside A–Z and goes under "#".
        char first = bean.getPinyin().charAt(0);
        bean.setParent(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        return bean;
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onDestroyView() {
        // Dropping the pending hide before the view is torn down stops hideTips from touching the
        // binding after destruction.
        getBinder().tipsSelectCountry.removeCallbacks(hideTips);
        super.onDestroyView();
    }

    /**
     * Reads areas directly, so it shows whatever loadData last left there once
     * notifyDataSetChanged is called.
     */
    private class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return areas.size();
        }

        @Override
        public ContactBean getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemAreaBinding item;
            // The binding is stored as the root's tag when a row is inflated and read back when
            // the list recycles that row, so each row is inflated only once.
            if (convertView == null) {
                item = ItemAreaBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (ItemAreaBinding) convertView.getTag();
            }
            ContactBean bean = areas.get(position);
            item.tvAreaName.setText(bean.getName());
            // Only positions below hotCount carry the hot marker, which means only index 0, and
            // only when the own region was added.
            item.llHot.setVisibility(position < hotCount ? View.VISIBLE : View.GONE);
            // A letter header over the first region of each letter.
            boolean first = position >= hotCount
                    && (position == hotCount || !bean.getParent().equals(areas.get(position - 1).getParent()));
            // For example, with hotCount 1 and areas [hot, Albania, Algeria, Bahamas], positions 1
            // and 3 show the headers "A" and "B", position 2 shows none, and the hot row never
            // shows one.
            item.tvTitle.setVisibility(first ? View.VISIBLE : View.GONE);
            item.tvTitle.setText(bean.getParent());
            return item.getRoot();
        }
    }
}
