/*
 * Android helpers for the clipboard, the fragment stack of the first activity in the app's
 * activity list, and the Glide disk cache. getTopFragment and startFragmentAndPopAll both depend
 * on getActivity returning a QMUIFragmentActivity; startFragmentAndPopAll looks up the top
 * fragment on a single background thread, then posts the pop-and-start to the main thread.
 * getCacheSize sums the Glide cache folder recursively and formats it with getFormatSize, and
 * cleanCatchDisk clears that cache off the main thread.
 */
package com.talmerel.arch.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talmerel.arch.fragment.GFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

public class SystemUtils {

    private static final String TAG = "SystemUtils";

    /**
     * 复制指定内容到剪切板
     *
     * @param s       内容
     * @param context Context
     */
    public static void copyContentToClipboard(String s, Context context) {
        // Replaces whatever clip is currently on the primary clipboard; the clip label is fixed.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", s);
        clipboard.setPrimaryClip(clip);

    }

    /**
     * Prefers the fragment FragmentUtils reports as top shown; otherwise scans the container's
     * fragments from last to first and returns the last GFragment, or null if there is none.
     */
    public static GFragment<?, ?> getTopFragment() {
        FragmentManager containerFragmentManager = getActivity().getContainerFragmentManager();
        Fragment topShow = FragmentUtils.getTopShow(containerFragmentManager);

        if (topShow instanceof GFragment) {
            return (GFragment<?, ?>) topShow;
        } else {
            List<Fragment> fragments = FragmentUtils.getFragments(containerFragmentManager);
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) instanceof GFragment) {
                    return (GFragment<?, ?>) fragments.get(i);
                }
            }
        }

        return null;
    }

    public static QMUIFragmentActivity getActivity() {
        // Throws IndexOutOfBoundsException when the activity list is empty and ClassCastException
        // when its first entry is not a QMUIFragmentActivity.
        return (QMUIFragmentActivity) ActivityUtils.getActivityList().get(0);
    }

    /** Starts a new instance of the fragment class; an instantiation error is logged. */
    private static void startNewFragment(Class<? extends GFragment<?, ?>> fragment) {
        String openFragmentName = fragment.getSimpleName();
        try {
            GFragment<?, ?> newFragment = fragment.newInstance();
            getActivity().startFragment(newFragment);
            LogUtils.dTag(TAG, "打开成功", openFragmentName);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            LogUtils.dTag(TAG, "打开失败", openFragmentName);
        }
    }

    public static void startFragmentAndPopAll(final Class<? extends GFragment<?, ?>> fragment) {

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {

                GFragment<?, ?> topFragment = getTopFragment();

                if (topFragment != null) {

                    // Only an exact class match counts: if the top fragment is already this class
                    // nothing is popped or started, while a subclass of it does not match.
                    if (Objects.equals(fragment, topFragment.getClass())) {
                        return null;
                    }

                    ThreadUtils.getMainHandler().post(() -> {

                        Fragment rootFragment = topFragment;

                        // Walks up to the outermost fragment so popAll clears the manager that
                        // holds it rather than a child manager.
                        while (rootFragment.getParentFragment() != null) {
                            rootFragment = rootFragment.getParentFragment();
                        }

                        FragmentUtils.popAll(rootFragment.getParentFragmentManager(), true);

                        startNewFragment(fragment);


                    });

                    // The background task finishes 500 ms after posting the main-thread work;
                    // onSuccess ignores the result.
                    Thread.sleep(500);
                } else {

                    // In this branch the new fragment is started on the main thread, and
                    // instantiation errors are logged there.
                    ThreadUtils.getMainHandler().post(() -> startNewFragment(fragment));
                }

                return null;
            }

            @Override
            public void onSuccess(Void result) {

            }
        }, 10);
    }

    public static String getCacheSize(Context context) {
        try {
            // Measures only Glide's disk cache folder under the app cache directory; a missing
            // folder gives 0, shown as 0.0Byte.
            return getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while measuring yields this fixed failure text instead of a size.
        return "获取失败";
    }


    /**
     * Divides by 1024 until the next unit would fall below 1, then rounds half up to two decimals;
     * 1536 gives 1.50KB and 2621440 gives 2.50MB, while values under 1024 print the raw double,
     * such as 512.0Byte.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps BigDecimal from carrying the full binary
            // expansion of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, which counts as size
        // 0.
        for (File child : fileList != null ? fileList : new File[0]) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    public static boolean cleanCatchDisk(Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so from the main thread it
            // runs on a new thread and true is returned as soon as that thread starts, before
            // clearing finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
