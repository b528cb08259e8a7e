/*
 * A borderless full-screen overlay of camera controls that the owner opens over its own view. The
 * buttons report to one OnViewClickListener. The four arrows forward raw touch events to listeners
 * the owner sets. The set*UI and setPlayInfo methods let the owner mirror the player's state in
 * the overlay. When a listener is unset, its button does nothing and its touches go unhandled.
 */
package com.talmerel.home.fragment.device.camera;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayInfo;
import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogCameraFullScreenBinding;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = DialogCameraFullScreenBinding.class)
public class CameraFullScreenDialog extends BaseDialog<DialogCameraFullScreenBinding> {
    /**
     * Receives every button action; it may be null, and each callback checks it before use.
     */
    private OnViewClickListener onViewClickListener;
    private View.OnTouchListener onUpTouchListener;
    private View.OnTouchListener onDownTouchListener;
    private View.OnTouchListener onLeftTouchListener;
    private View.OnTouchListener onRightTouchListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setOnUpTouchListener(View.OnTouchListener onUpClickListener) {
        this.onUpTouchListener = onUpClickListener;
    }

    public void setOnDownTouchListener(View.OnTouchListener onDownClickListener) {
        this.onDownTouchListener = onDownClickListener;
    }

    public void setOnLeftTouchListener(View.OnTouchListener onLeftClickListener) {
        this.onLeftTouchListener = onLeftClickListener;
    }

    public void setOnRightTouchListener(View.OnTouchListener onRightClickListener) {
        this.onRightTouchListener = onRightClickListener;
    }

    public CameraFullScreenDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // The window attributes are set after super.show(), so every show reapplies the
        // full-screen size.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Plain assignment replaces all existing window flags with only FLAG_NOT_TOUCH_MODAL,
        // which lets touches outside this window reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // A transparent background and zero dim keep whatever lies behind the dialog visible and
        // undarkened.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
        getWindow().setAttributes(params);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // A tap on the root that no child consumes closes the overlay.
        getBinder().getRoot().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });

        // This button and ivNormal both call onNormal.
        getBinder().ivFullScreen.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onNormal();
                }
            }
        });

        getBinder().ivNormal.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onNormal();
                }
            }
        });

        getBinder().btnQuality.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Toggles between VISIBLE and GONE; setQualityUI hides the list with INVISIBLE,
                // which also counts as not visible, so the next tap shows it.
                getBinder().llQuality.setVisibility(getBinder().llQuality.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // Index 0 here matches the quality 0 branch of setQualityUI; the dialog closes after a
        // choice even when no listener is set.
        getBinder().btnQuality0.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.setQuality(0);
                }
                dismiss();
            }
        });

        getBinder().btnQuality1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.setQuality(1);
                }
                dismiss();
            }
        });

        getBinder().ivIsMute.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onMute();
                }
            }
        });

        getBinder().ivTalk.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onTalk();
                }
            }
        });

        getBinder().ivIsOpen.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onOpen();
                }
            }
        });

        // The field is read at touch time, so a setter called after initListener still works;
        // returning false when it is unset leaves the event unconsumed.
        getBinder().ivCameraControlUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onUpTouchListener != null) {
                    return onUpTouchListener.onTouch(v, event);
                }
                return false;
            }
        });
        getBinder().ivCameraControlDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onDownTouchListener != null) {
                    return onDownTouchListener.onTouch(v, event);
                }
                return false;
            }
        });
        getBinder().ivCameraControlLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onLeftTouchListener != null) {
                    return onLeftTouchListener.onTouch(v, event);
                }
                return false;
            }
        });
        getBinder().ivCameraControlRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onRightTouchListener != null) {
                    return onRightTouchListener.onTouch(v, event);
                }
                return false;
            }
        });
    }

    /**
     * Calls made before the view is bound are ignored instead of failing.
     */
    public void setOpenUI(int openUI) {
        if (getBinder() == null) {
            return;
        }
        getBinder().ivIsOpen.setImageResource(openUI);
    }

    public void setTalkUI(int talkUI) {
        if (getBinder() == null) {
            return;
        }
        getBinder().ivTalk.setImageResource(talkUI);
    }

    public void setMuteUI(int muteUI) {
        if (getBinder() == null) {
            return;
        }
        getBinder().ivIsMute.setImageResource(muteUI);
    }

    /**
     * Example: quality 1 sets the label to btn_quality3, fills btnQuality1 white with black text
     * and dims btnQuality0; any value other than 0 or 1 leaves the label and buttons as they were,
     * but the list is still hidden.
     */
    public void setQualityUI(int quality) {
        if (getBinder() == null) {
            return;
        }
        if (quality == 0) {
            getBinder().btnQuality.setText(R.string.btn_quality2);
            setButtonStyle(getBinder().btnQuality0, true);
            setButtonStyle(getBinder().btnQuality1, false);
        } else if (quality == 1) {
            getBinder().btnQuality.setText(R.string.btn_quality3);
            setButtonStyle(getBinder().btnQuality0, false);
            setButtonStyle(getBinder().btnQuality1, true);
        }
        getBinder().llQuality.setVisibility(View.INVISIBLE);
    }

    public void setPlayInfo(LVPlayInfo lvPlayInfo) {
        // The bit rate is divided by 1024 and then by 8 before display, so 819200 becomes 800 and
        // then 100.
        getBinder().tvFrame.setText(StringUtils.getString(R.string.tips_fps_d, lvPlayInfo.frameRate));
        getBinder().tvSpeed.setText(StringUtils.getString(R.string.tips_speed_d, lvPlayInfo.bitRate / 1024 / 8));
    }

    /**
     * A selected button gets a white background with black text; an unselected one gets
     * color_4dffffff with white text.
     */
    private void setButtonStyle(CommonButton button, boolean selected) {
        if (selected) {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_4dffffff));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * Callbacks to the owner; setQuality only receives 0 or 1 from the two quality buttons.
     */
    public interface OnViewClickListener {
        void onNormal();

        void onOpen();

        void onTalk();

        void onMute();

        void setQuality(int quality);
    }
}
