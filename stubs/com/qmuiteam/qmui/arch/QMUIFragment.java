/* Replacement for QMUI's arch module (not served): the base of every screen. A screen is a fragment in its
   activity's container (see QMUIFragmentActivity, which does the starting and popping); screens switch without
   animation, and the enter-animation callbacks run once the new screen has been laid out. */
package com.qmuiteam.qmui.arch;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIFragment extends Fragment {
    /**
     * Which transition a screen asks for. Screens are switched without animation here, so only the choice is kept.
     */
    public static final class TransitionConfig {
    }

    public static final TransitionConfig SLIDE_TRANSITION_CONFIG = new TransitionConfig();
    public static final TransitionConfig SCALE_TRANSITION_CONFIG = new TransitionConfig();

    private static final int ENTER_NOT_STARTED = -1, ENTER_STARTED = 0, ENTER_ENDED = 1;
    /**
     * Read by name (reflection) in the T generation's PopAndStartFragment: 1 means the enter animation has ended.
     */
    private int mEnterAnimationStatus = ENTER_NOT_STARTED;
    /**
     * Written by name (reflection) in the T generation's PopAndStartFragment; there is no swipe gesture here.
     */
    private boolean mDisableSwipeBackByMutiStarted = false;
    private final List<Runnable> afterAnimation = new ArrayList<>();
    private final List<Runnable> afterResumed = new ArrayList<>();

    /**
     * Builds the screen's view.
     */
    protected abstract View onCreateView();

    protected void onViewCreated(View rootView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view.getBackground() == null) {
            view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), getNormalBackgroundColor()));
        }
        onViewCreated(view);
    }

    /**
     * The colour resource of the screen's background, behind its own views.
     */
    public int getNormalBackgroundColor() {
        return com.qmuiteam.qmui.R.color.qmui_config_color_white;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Runnable> actions = new ArrayList<>(afterResumed);
        afterResumed.clear();
        for (Runnable action : actions) {
            action.run();
        }
        // Only screens in the activity's container enter; child fragments (pages, tabs) do not.
        View view = getView();
        if (mEnterAnimationStatus == ENTER_NOT_STARTED && getParentFragment() == null && view != null) {
            mEnterAnimationStatus = ENTER_STARTED;
            onEnterAnimationStart(null);
            // Ends after the first layout, when the screen is shown and its pages have been created.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    view.post(() -> {
                        if (getView() != null) {
                            endEnterAnimation();
                        }
                    });
                }
            });
        }
    }

    private void endEnterAnimation() {
        mEnterAnimationStatus = ENTER_ENDED;
        onEnterAnimationEnd(null);
        List<Runnable> actions = new ArrayList<>(afterAnimation);
        afterAnimation.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }

    protected void onEnterAnimationStart(@Nullable Animator animator) {
    }

    protected void onEnterAnimationEnd(@Nullable Animator animator) {
    }

    /**
     * Runs the action once the enter animation has ended (or, with onlyEnd false, once it has started).
     */
    protected void runAfterAnimation(Runnable action, boolean onlyEnd) {
        if (mEnterAnimationStatus == ENTER_ENDED || (!onlyEnd && mEnterAnimationStatus == ENTER_STARTED)) {
            action.run();
        } else {
            afterAnimation.add(action);
        }
    }

    /**
     * Runs the action now if the screen is resumed, else on its next resume.
     */
    protected void runAfterResumed(Runnable action) {
        if (isResumed()) {
            action.run();
        } else {
            afterResumed.add(action);
        }
    }

    public TransitionConfig onFetchTransitionConfig() {
        return SLIDE_TRANSITION_CONFIG;
    }

    public QMUIFragmentActivity getBaseFragmentActivity() {
        return (QMUIFragmentActivity) getActivity();
    }

    public boolean isAttachedToActivity() {
        return isAdded() && !isRemoving() && getActivity() != null;
    }

    protected int startFragment(QMUIFragment fragment) {
        return getBaseFragmentActivity().startFragment(fragment);
    }

    protected int startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        return getBaseFragmentActivity().startFragmentAndDestroyCurrent(fragment, true);
    }

    /**
     * Closes the screen on top; on the last one, see {@link #onLastFragmentFinish()}.
     */
    protected void popBackStack() {
        if (isAttachedToActivity()) {
            getBaseFragmentActivity().popBackStack();
        }
    }

    /**
     * Closes the screens above the nearest one of the given class.
     */
    protected void popBackStack(Class<? extends QMUIFragment> cls) {
        if (isAttachedToActivity()) {
            getBaseFragmentActivity().popBackStack(cls);
        }
    }

    /**
     * Pops once this screen is resumed: itself, or (given a class) back to the nearest screen of that class. Varargs,
     * so the T generation's own private popBackStackAfterResume(Class) does not clash with it.
     */
    protected void popBackStackAfterResume(Class<?>... target) {
        runAfterResumed(() -> {
            if (target.length == 0) {
                popBackStack();
            } else if (isAttachedToActivity()) {
                getBaseFragmentActivity().popBackStack(target[0]);
            }
        });
    }

    /**
     * Called on back press while this is the screen on top.
     */
    protected void onBackPressed() {
        popBackStack();
    }

    /**
     * What replaces the last screen when it is closed: a QMUIFragment to show, an Intent to start, or null to finish
     * the activity.
     */
    protected Object onLastFragmentFinish() {
        return null;
    }

    protected boolean isDisableSwipeBack() {
        return mDisableSwipeBackByMutiStarted;
    }
}
