/*
 * Drives the spyhole activation screen. It waits for LockScan to report the paired lock, asks the
 * presenter for the spyhole's activation secrets, copies them into the shared BindWifiEntity and
 * then calls the presenter's setSpyholeInfoClick. The presenter reports back through setStep,
 * stepFail and activateSuccess, which redraw the step icons and the circular progress and finally
 * leave the page. onFind, the three-second timeout and onDestroyView share the lock-find listener,
 * and whether it is still registered is how the timeout knows the lock was not found. mProgress
 * links setStep to the progress listener, which pauses the animation once it reaches that ceiling.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talmerel.blelock.lock.LockScan;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSpyholeBindingBinding;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.net.entity.response.SpyholeSecretResponse;
import com.talmerel.home.presenter.device.spyhole.SpyholeBindingModel;
import com.talmerel.home.utils.TitleHelper;
import com.talmerel.home.view.CircleProgressView;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

//智能可视门眼绑定流程页
@FragmentBinder(viewBinding = FragmentSpyholeBindingBinding.class, presenter = SpyholeBindingModel.class)
public class SpyholeBindingFragment extends GFragment<FragmentSpyholeBindingBinding, SpyholeBindingModel> {
    /**
     * Wake-up prompt for the lock. It is created in initView and shown only when the timeout finds
     * the lock has not been reported.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Registered under the lock's MAC. onFind and the timeout each remove it before acting, so
     * only the first of them runs its branch.
     */
    private LockScan.LockFindListener lockFindListener;
    private BindWifiEntity bindWifi;
    /**
     * Chooses where to go after success, and is passed on to SpyholeBindFailFragment on failure.
     * Objects.equals treats null as false.
     */
    private Boolean backMain;
    /**
     * Ceiling for the progress animation, set by setStep. The update listener pauses the animation
     * once progress reaches it.
     */
    private float mProgress;

    @Override
    public void initData() {
        bindWifi = getStartData(0); //智能可视门眼信息
        // Start argument 1. Index 0 must hold the BindWifiEntity, because initView dereferences it
        // straight away.
        backMain = getStartData(1);
    }

    @Override
    public void initView() {
        getBinder().emptyLayout.show(TransferView.TYPE_LOADING);
        TitleHelper.mainBackground(getBinder().toolbar);
        TitleHelper.showWhiteBack(getBinder().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), bindWifi.getLockId()); //初始化门锁唤醒
        lockFindListener = new LockScan.LockFindListener() {
            @Override
            public void onFind() {
                // Removed before the request, so the timeout check below sees it gone and does not
                // also show the wake-up dialog.
                LockScan.removeLockFindListener(bindWifi.getLockMac(), this);
                //门锁已唤醒,拿到智能可视门眼激活信息
                getPresenter().getSpyholeSecret(bindWifi.getSpyholeId());
            }
        };
        LockScan.addLockFindListener(bindWifi.getLockMac(), lockFindListener);
        //3秒内未发现门锁则弹出门锁唤醒提示
        DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                // If the listener is still registered, onFind has not fired within three seconds.
                // If onFind already ran, nothing happens here.
                if (LockScan.hasThisLockFindListener(bindWifi.getLockMac(), lockFindListener)) {
                    LockScan.removeLockFindListener(bindWifi.getLockMac(), lockFindListener);
                    lockWakeUpBottomDialog.show();
                    // Confirming the wake-up requests the secret directly, without waiting for
                    // another find.
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().getSpyholeSecret(bindWifi.getSpyholeId()));
                    lockWakeUpBottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // When isMyClickCancel reports the user's own cancel, the page stays
                            // open. Any other cancel leaves the page and shows the cancelled
                            // toast.
                            if (lockWakeUpBottomDialog.isMyClickCancel()) { //自己点击取消
                                return;
                            }
                            popBack();
                            ToastUtils.showShort(R.string.tips_operation_cancelled);
                        }
                    });
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);

        getBinder().circleProgress.setProgressViewUpdateListener(new CircleProgressView.CircleProgressUpdateListener() {
            @Override
            public void onCircleProgressUpdate(View progressView, float progress) {
                // Animation callbacks can arrive after the fragment has left its activity, so they
                // are skipped then.
                if (!isAttachedToActivity()) {
                    return;
                }
                if (getBinder() != null) {
                    // The cast truncates, so 42.7 is shown as "42%".
                    getBinder().tvPercentage.setText(String.format(Locale.CHINA, "%d%%", (int) progress));
                }
                // Holds the animation at the ceiling from setStep until the next step resumes it.
                if (progress >= mProgress) {
                    getBinder().circleProgress.pauseProgressAnimation();
                }
            }

            @Override
            public void onCircleProgressStart(View progressView) {

            }

            @Override
            public void onCircleProgressFinished(View progressView) {

            }
        });
    }

    //获取门眼激活密钥成功
    public void getSecretSuccess(SpyholeSecretResponse spyholeSecretResponse) {
        bindWifi.setProductKey(spyholeSecretResponse.getProductKey()); //产品ID
        bindWifi.setProductSecret(spyholeSecretResponse.getProductSecret()); //产品密钥
        bindWifi.setDeviceSn(spyholeSecretResponse.getDeviceSn()); //设备序列号
        bindWifi.setDeviceSecret(spyholeSecretResponse.getDeviceSecret()); //设备密钥
        // The four fields are written into the same object that getBindWifi returns, so they are
        // set before setSpyholeInfoClick runs.
        getPresenter().setSpyholeInfoClick(); //设置门眼激活信息
    }

    //隐藏布局空图
    public void hideLayoutEmptyView() {
        getBinder().emptyLayout.hide();
    }

    public BindWifiEntity getBindWifi() {
        return bindWifi;
    }

    //更新绑定步骤及进度
    public void setStep(int currentStep, String tips) {
        getBinder().tvDeviceActive.setText(tips);
        // Each step raises the ceiling by ten points from a base of 9: step 1 gives 19, step 8
        // gives 89, step 9 gives 99, and step 10 gives 109, which is beyond full.
        mProgress = 9 + currentStep * 1f / 10 * 100;
        switch (currentStep) {
            case 1: //发起获取激活信息
                getBinder().circleProgress.startProgressAnimation();
                break;
            case 8: //发送完成
                getBinder().ivSend.setImageResource(R.mipmap.ic_cancel_account_success);
                getBinder().tvVerify.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
                getBinder().circleProgress.resumeProgressAnimation(); //继续进度条动画
                break;
            case 9: //验证完成
                getBinder().ivVerify.setImageResource(R.mipmap.ic_cancel_account_success);
                getBinder().tvConnecting.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
                getBinder().ivConnecting.playAnimation();
                getBinder().circleProgress.resumeProgressAnimation(); //继续进度条动画
                break;
            case 11: //绑定门锁完成激活完成
                activateSuccess(getString(R.string.tips_spyhole_binding_complete));
                break;
            default:
                // Any other step, such as 2 through 7 or 10, only lets the animation run on to the
                // new ceiling.
                getBinder().circleProgress.resumeProgressAnimation(); //继续进度条动画
                break;
        }
    }

    //门眼激活失败
    public void stepFail(int currentStep, String tips) {
        // The step number picks which icon shows failure: below 8 marks the send stage, 8 or 9
        // marks the verify stage, and 10 or more changes neither.
        if (currentStep < 8) {
            getBinder().ivSend.setImageResource(R.mipmap.ic_cancel_account_fail);
        } else if (currentStep < 10) {
            getBinder().ivVerify.setImageResource(R.mipmap.ic_cancel_account_fail);
        }
        getBinder().ivConnecting.cancelAnimation();
        getBinder().tvDeviceActive.setText(tips);
        getBinder().llPercentage.setVisibility(View.GONE);
        getBinder().ivLockWanchen.setImageResource(R.drawable.ic_lock_bind_error);
        getBinder().ivLockWanchen.setVisibility(View.VISIBLE);

        // Both ends of the ring are set to the danger colour before the animation stops, so the
        // ring stays in the failure colour.
        getBinder().circleProgress.setStartColor(ColorUtils.getColor(R.color.danger));
        getBinder().circleProgress.setEndColor(ColorUtils.getColor(R.color.danger));
        getBinder().circleProgress.stopProgressAnimation();
        getBinder().tvResult.setText(R.string.tips_activation_failed);
        getBinder().tvResult.setVisibility(View.VISIBLE);
        //跳转激活失败页
        SpyholeBindFailFragment spyholeBindFailFragment = new SpyholeBindFailFragment();
        // The failure page gets backMain as its first start argument, which its skip button reads.
        startFragmentWithData(spyholeBindFailFragment, backMain);
    }

    //门眼激活成功
    public void activateSuccess(String tips) {
        getBinder().llConnecting.setVisibility(View.GONE);
        getBinder().circleProgress.stopProgressAnimation();
        // Jumps the ring to full, wherever the animation last paused.
        getBinder().circleProgress.setProgress(100f);
        getBinder().llPercentage.setVisibility(View.GONE);
        getBinder().tvResult.setText(tips);
        getBinder().tvResult.setVisibility(View.VISIBLE);
        getBinder().ivLockWanchen.setVisibility(View.VISIBLE);
        //分发智能可视门眼列表更新事件
        EventBus.getDefault().post(EventMessage.create(SpyholeFragment.class, new EventMessage.Update()));
        //提示关闭后页面关闭
        showTipsSuccess(tips, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Leaves only after the success tip is dismissed, using the same backMain rule as
                // the failure page.
                if (Objects.equals(backMain, true)) {
                    popBack(MainFragment.class);
                } else {
                    popBack(SpyholeFragment.class);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the listener is still registered here, the lock was never found. Removing it stops a
        // late onFind from requesting the secret after the view is gone. The null check covers a
        // view destroyed before initView assigned the listener.
        if (lockFindListener != null && LockScan.hasThisLockFindListener(bindWifi.getLockMac(), lockFindListener)) {
            LockScan.removeLockFindListener(bindWifi.getLockMac(), lockFindListener);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
