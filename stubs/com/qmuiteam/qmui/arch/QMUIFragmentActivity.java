/* Replacement for QMUI's arch module (not served): an AppCompatActivity whose screens are QMUIFragments in one
   container. Each started screen is added on top of the previous one (which is hidden and paused, keeping its view)
   in a back-stack entry named after its class; back pops the top screen and finishes the activity on the last one.
   Transactions are committed asynchronously, so a caller may still hand the new screen its data after starting it. */
package com.qmuiteam.qmui.arch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;

import java.util.ArrayList;
import java.util.List;

public class QMUIFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (useQMUISkinLayoutInflaterFactory()) {
            LayoutInflater inflater = getLayoutInflater();
            LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        }
        super.onCreate(savedInstanceState);
    }

    protected boolean useQMUISkinLayoutInflaterFactory() {
        return false;
    }

    /**
     * Id of the view that holds the screens: the content view unless a subclass sets its own layout.
     */
    protected int getContextViewId() {
        return android.R.id.content;
    }

    public FragmentManager getContainerFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * The screen on top, or null before the first one is added.
     */
    public QMUIFragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContextViewId());
        return fragment instanceof QMUIFragment ? (QMUIFragment) fragment : null;
    }

    public int startFragment(QMUIFragment fragment) {
        return show(fragment, getCurrentFragment());
    }

    /**
     * Starts the screen in place of the current one, so back from it returns to the screen below. The flag would
     * choose the transition used when popping back; screens are not animated here.
     */
    public int startFragmentAndDestroyCurrent(QMUIFragment fragment, boolean useNewTransitionWhenPop) {
        List<Fragment> screens = screens();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Runs in the same batch as the start below, so the screen underneath is not resumed in between.
            getSupportFragmentManager().popBackStack();
        }
        return show(fragment, screens.size() > 1 ? screens.get(screens.size() - 2) : null);
    }

    private int show(QMUIFragment fragment, Fragment below) {
        String name = fragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .add(getContextViewId(), fragment, name);
        if (below != null) {
            transaction.hide(below).setMaxLifecycle(below, Lifecycle.State.STARTED);
        }
        return transaction.addToBackStack(name).commitAllowingStateLoss();
    }

    /**
     * The screens in the container, bottom first.
     */
    private List<Fragment> screens() {
        List<Fragment> screens = new ArrayList<>();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == getContextViewId()) {
                screens.add(f);
            }
        }
        return screens;
    }

    /**
     * Lets the screen that a pop uncovers resume, in the pop's batch: a start that replaced the screen above it
     * recorded it as paused, and popping that start would otherwise leave it so.
     */
    private void resumeAfterPop(Fragment screen) {
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitAllowingStateLoss();
    }

    /**
     * Closes the screen on top; the last screen is replaced by what its onLastFragmentFinish() gives.
     */
    public void popBackStack() {
        List<Fragment> screens = screens();
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            if (screens.size() > 1) {
                resumeAfterPop(screens.get(screens.size() - 2));
            }
            return;
        }
        QMUIFragment current = getCurrentFragment();
        Object next = current == null ? null : current.onLastFragmentFinish();
        if (next instanceof QMUIFragment) {
            startFragmentAndDestroyCurrent((QMUIFragment) next, true);
        } else {
            if (next instanceof Intent) {
                startActivity((Intent) next);
            }
            finish();
        }
    }

    /**
     * Closes the screens above the nearest one of the given class (nothing happens if there is none).
     */
    public void popBackStack(Class<?> cls) {
        List<Fragment> screens = screens();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).getClass() == cls) {
                getSupportFragmentManager().popBackStack(cls.getName(), 0);
                resumeAfterPop(screens.get(i));
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        QMUIFragment current = getCurrentFragment();
        if (current != null) {
            current.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
