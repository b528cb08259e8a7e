/*
 * Groups app-level helpers: copying text to the clipboard, finding the foremost GFragment,
 * replacing the fragment stack with a new screen, and measuring or clearing Glide's disk cache.
 * The fragment helpers all go through getActivity, the first entry in UtilCode's activity list.
 */
package com.talmerel.home.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.activity.GActivity;
import com.dalbezo.arch.fragment.GFragment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

public class SystemUtils {
    private static final String TAG = SystemUtils.class.getSimpleName();

    public static void copyContentToClipboard(String contents, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Wraps the text as plain clip data under a fixed label.
        ClipData clipData = ClipData.newPlainText("Label", contents);
        clipboardManager.setPrimaryClip(clipData);
    }


    /**
     * 这个获得的有可能是个嵌套的Fragment
     */
    public static GFragment<?, ?> getTopFragment() {
        // Looks up the container fragment manager of the activity from getActivity.
        FragmentManager fragmentManager = SystemUtils.getActivity().getContainerFragmentManager();
        Fragment topShow = FragmentUtils.getTopShow(fragmentManager);

        if (topShow instanceof GFragment) {
            return (GFragment<?, ?>) topShow;
        }

        // When the top shown fragment is not a GFragment, the list is scanned from the end so the
        // last-added GFragment wins. It returns null if there is none.
        List<Fragment> fragments = FragmentUtils.getFragments(fragmentManager);

        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof GFragment) {
                return (GFragment<?, ?>) fragment;
            }
        }

        return null;
    }

    public static GActivity getActivity() {
        // Index 0 throws if no activity is tracked, and the cast requires that activity to be a
        // GActivity.
        return ((GActivity) ActivityUtils.getActivityList().get(0));
    }

    public static void startFragmentAndPopAll(final Class<? extends GFragment<?, ?>> fragment) {
        LogUtils.d("startFragmentAndPopAll");
        final String openFragmentName = fragment.getSimpleName();

        // Runs on UtilCode's single-thread executor with thread priority 10, so calls made with
        // this priority run one after another.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                GFragment<?, ?> theTopFragment = getTopFragment();

                if (theTopFragment != null) {
                    // 如果就是自己，就不重复打开自己
                    if (Objects.equals(fragment, theTopFragment.getClass())) {
                        return null;
                    }

                    // Popping and starting fragments are posted to the main thread.
                    ThreadUtils.getMainHandler().post(() -> {

                        Fragment theTopParentFragment = theTopFragment;
                        // Climbs to the outermost parent so popAll clears the manager that holds
                        // the whole stack instead of a nested child manager.
                        while (theTopParentFragment.getParentFragment() != null) {
                            theTopParentFragment = theTopParentFragment.getParentFragment();
                        }
                        FragmentUtils.popAll(theTopParentFragment.getParentFragmentManager(), true);

                        try {
                            // newInstance needs a public no-argument constructor; reflection
                            // failures only log "打开失败" and leave the stack popped.
                            GFragment<?, ?> newFragment = fragment.newInstance();

                            SystemUtils.getActivity().startFragment(newFragment);
                            LogUtils.dTag(TAG, "打开成功", openFragmentName);
                        } catch (IllegalAccessException | InstantiationException e) {
                            e.printStackTrace();
                            LogUtils.dTag(TAG, "打开失败", openFragmentName);
                        }
                    });
                    // 等待500ms
                    Thread.sleep(500);
                } else {
                    // No GFragment is showing, so nothing is popped; reflection exceptions here
                    // propagate out of doInBackground instead of being logged.
                    GFragment<?, ?> newFragment = fragment.newInstance();
                    SystemUtils.getActivity().startFragment(newFragment);
                    LogUtils.dTag(TAG, "打开成功", openFragmentName);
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
            // Measures only Glide's "image_manager_disk_cache" folder under the app cache
            // directory; any exception yields "获取失败".
            return getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
            return "获取失败";
        }
    }

    /**
     * Each step divides by 1024 and rounds HALF_UP to two places. For example, 1536 bytes gives
     * 1.5 KB, shown as "1.50KB". Sizes under 1024 bytes print the raw double, such as "500.0Byte".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }


        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the short decimal form rather than the double's
            // full binary expansion.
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

        // listFiles returns null for a missing path, for a non-directory, or on an I/O error, and
        // that counts as size 0.
        File[] fileList = file.listFiles();

        if (fileList == null) {
            return 0;
        }

        for (File aFileList : fileList) {
            // 如果下面还有文件
            if (aFileList.isDirectory()) {
                size = size + getFolderSize(aFileList);
            } else {
                size = size + aFileList.length();
            }
        }
        return size;
    }

    /**
     * 清除缓存
     *
     * @param context context
     * @return true为清除成功
     */
    public static boolean cleanCatchDisk(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so on the main thread the
            // work moves to a new thread.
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
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // On the main-thread path, true only means the clearing thread was started. The clearing
        // finishes later, and its errors never reach this catch.
        return true;
    }


}
