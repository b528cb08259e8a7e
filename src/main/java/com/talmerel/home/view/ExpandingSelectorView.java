/*
 * Builds a set of text tabs from ECTab entries and opens one shared ExpandingSelectorDialog below
 * itself for whichever tab is tapped, relaying the dialog's item clicks to its own listener. A
 * one-shot global layout listener creates the tab views once the view has a real width. init must
 * therefore supply the tabs before that first layout pass.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class ExpandingSelectorView extends LinearLayout {

    private final ExpandingSelectorDialog dialog;
    /**
     * Empty by default, so a layout pass that happens before init builds no tabs.
     */
    private List<ECTab> tabList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ExpandingSelectorView(Context context) {
        this(context, null);
    }

    public ExpandingSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandingSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ExpandingSelectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // One dialog serves every tab; each show swaps in that tab's data.
        dialog = new ExpandingSelectorDialog(context);
        dialog.setOnItemClickListener(new ExpandingSelectorDialog.OnItemClickListener() {
            @Override
            public void onClick(String type, Object object) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(type,object);
                }
            }
        });

        // It runs after the first layout so getWidth is known, then removes itself so later
        // layouts do not add the tabs a second time.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setTabsView();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    private void setTabsView() {
        List<TextView> views = new ArrayList<>();
        int totalWidth = 0;
        for (int i = 0; i < tabList.size(); i++) {
            ECTab tab = tabList.get(i);
            TextView textView = createTabView(tab.title);
            textView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    dialogShow(tab);
                }
            });
            // measure(0,0) passes UNSPECIFIED for both dimensions, giving each tab its natural
            // width.
            textView.measure(0,0);
            totalWidth += textView.getMeasuredWidth();
            views.add(textView);
        }

        // Spread the tabs evenly across the available width
        int margin = tabList.size() > 1 ? (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / (tabList.size() - 1) : 0;
        for (int i = 0; i < views.size(); i++) {
            TextView textView = views.get(i);
            // The first tab has no left margin, so the gaps fall only between tabs.
            if(i == 0){
                addView(textView);
            }else {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(margin,0,0,0);
                addView(textView,layoutParams);
            }
        }
    }

    private void dialogShow(ECTab tab){
        dialog.show(this,tab);
    }


    private TextView createTabView(String title) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setTextSize(16);
        textView.setTextColor(0xFF333333);
        // The height and padding are in pixels, and the text size of 16 is in sp.
        textView.setHeight(200);
        textView.setPadding(0,20,0,20);
        return textView;
    }

    /**
     * Only the list held when the first layout runs becomes tabs; later calls do not rebuild them.
     */
    public void init(List<ECTab> tabList) {
        this.tabList = tabList;
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
    /**
     * Lombok generates the accessors that the dialog calls. paramsName must name a String field
     * declared on each entity in entityList.
     */
    @Data
    public static class ECTab {
        private String title;
        private String type;
        private String paramsName;
        private List<Object> entityList;

    }

    public interface OnItemClickListener {
        void onClick(String type, Object object);
    }
}
