/*
 * Drops a non-dimmed dialog down from under an anchor view, lists one tab's entities, and reports
 * each tapped item together with that tab's type. show records the content's current height, arms
 * a one-shot layout listener and loads the tab's list into the adapter. On first display it also
 * sizes the window from the anchor's bottom edge to the bottom of the screen. After the next
 * layout pass the listener measures the content and animates its height from the recorded value to
 * the new one. Tapping the root view dismisses the dialog.
 */
package com.talmerel.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.R;
import com.talmerel.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.dialog.BaseDialog;
import com.talmerel.home.databinding.DialogExpandingSelectorBinding;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

@DialogBinder(viewBinding = DialogExpandingSelectorBinding.class)
public class ExpandingSelectorDialog extends BaseDialog<DialogExpandingSelectorBinding> {

    private ExpandingSelectorAdapter adapter;

    /**
     * Set by show from llDialog's height before new data loads; it is the start value of the
     * height animation.
     */
    private int initialHeight; // 记录初始高度
    private OnItemClickListener onItemClickListener;
    private ValueAnimator animator;
    /**
     * Type of the tab last passed to show, sent along with every item click.
     */
    private String type;

    public ExpandingSelectorDialog(Context context) {
        super(context, R.style.no_dim_dialog);
    }

    @Override
    public void initData() {
        adapter = new ExpandingSelectorAdapter();
        // Clicks are dropped while no listener is set. Otherwise they carry the type of whichever
        // tab was shown last.
        adapter.setOnClickListener(new BaseAdapter.OnClickListener<Object>() {
            @Override
            public void onClick(int position, Object data) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(type,data);
                }
            }
        });
    }

    @Override
    public void initView() {
        getBind().recyclerView.setAdapter(adapter);
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        getBind().getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initListener() {

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public void show(View view,ExpandingSelectorView.ECTab tab) {
        // This is the height of the old list, or 0 if the content has not been laid out yet, so
        // the animation grows from there.
        initialHeight = getBind().llDialog.getHeight();
        // Removing before adding keeps the listener registered once even when show runs repeatedly
        // before a layout pass.
        addLayoutListener();
        type = tab.getType();
        adapter.setDataList(tab.getParamsName(),tab.getEntityList());
        // When already showing, the data and animation still update, but the window position is
        // not recomputed.
        if (isShowing()) return;
        super.show();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: screen height 2000, anchor top at 300, anchor height 100, status bar 60 gives
        // height 2000-300-100+60=1660 and y=300-60+100=340.
        lp.height = screenHeight - location[1] - view.getHeight() + statusBarHeight;
        lp.gravity = Gravity.TOP;
        lp.y = location[1] - statusBarHeight + view.getHeight();
        // The flags are assigned rather than combined, so this replaces any flags already on lp.
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0f); // 透明蒙层
        getWindow().setAttributes(lp);
    }

    private void addLayoutListener(){
        getBind().llDialog.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        getBind().llDialog.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    // Animates the dialog content from its previous height to the newly measured height
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Measuring at the current exact width with an unspecified height yields the full
            // height the new content wants, whatever height the layout params currently hold.
            getBind().llDialog.measure(View.MeasureSpec.makeMeasureSpec(getBind().llDialog.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int targetHeight = getBind().llDialog.getMeasuredHeight();
            // end() jumps a running animation to its final value, so an old animation cannot keep
            // resizing the content against the new one.
            if (animator != null && animator.isRunning()) {
                animator.end();
            }
            animator = ValueAnimator.ofInt(initialHeight, targetHeight);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = getBind().llDialog.getLayoutParams();
                    layoutParams.height = value;
                    getBind().llDialog.setLayoutParams(layoutParams);
                }
            });
            animator.start();
            // Removing itself stops the layout passes caused by the animation's own
            // setLayoutParams calls from restarting the animation; show registers it again.
            getBind().llDialog.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    public interface OnItemClickListener {
        void onClick(String type, Object object);
    }
}
