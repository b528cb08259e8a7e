/*
 * Shows a shared key card built from an MkeyInfoResult passed as start argument 0, and lets the
 * user send it to WeChat or grant it to a friend. initData parses the key's authorization time
 * into an AuthTimeEnum. initView uses that value to pick the card background and to choose between
 * the loop-day list and the start/end rows. Sharing runs in two steps: the WeChat button stores
 * the creator's nickname in shareName and asks the model for a share id through mkeyShare, then
 * getShareIdSuccess snapshots the card and sends it with that name and id.
 */
package com.talmerel.home.fragment.device.lock;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyAdapter;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.FragmentShareKeyBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.model.device.lock.MkeyShareModel;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.utils.WxUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import java.util.Objects;

/**
 * @description 显示Mkey分享
 */
@ViewBind(FragmentShareKeyBinding.class)
@ViewModel(MkeyShareModel.class)
public class MkeyShareFragment extends GFragment<FragmentShareKeyBinding, MkeyShareModel> {

    /**
     * Both fields are set in initData and read throughout initView, so initView relies on initData
     * having run first.
     */
    private MkeyInfoResult mkeyInfo;
    private AuthTimeEnum authTime;

    /**
     * 分享名称
     */
    private String shareName;


    @Override
    public void initData() {
        mkeyInfo = getStartData(0);
        // Only FOREVER and ONCE get their own branches below; any other parsed value falls to the
        // timed branch that shows start and end times.
        authTime = AuthTimeEnum.parse(mkeyInfo.getAuthTime());
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_share_key_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        //展示Mkey的信息
        getBind().tvKeyName.setText(mkeyInfo.getMkeyName());
        //展示Mkey的授权时间
        getBind().tvKeyShareTimew.setText(authTime.getMessage(getContext()));
        //展示创建者名称
        getBind().tvCreateName.setText(mkeyInfo.getCreateUser().getNickName());
        //展示创建者头像
        if (!TextUtils.isEmpty(mkeyInfo.getCreateUser().getAvatarUrl())) {
            // Glide runs only for a non-empty avatar URL; an empty URL leaves ivHead as the layout
            // provides it, and a failed load shows the default avatar.
            Glide.with(getContext())
                    .load(mkeyInfo.getCreateUser().getAvatarUrl())
                    .error(R.mipmap.icon_defaul_avatar)
                    .into(getBind().ivHead);
        }
        //展示分享授权
        if (authTime == AuthTimeEnum.FOREVER) {
            // A FOREVER key with isCircle 1 is a looping grant, and its loop tip replaces the
            // authorization text set above.
            if (mkeyInfo.getIsCircle() == 1) {
                getBind().ivMkeyBg.setImageResource(R.mipmap.icon_key_bg_fenxiang);
                //循环授权
                getBind().tvKeyShareTimew.setText(getString(R.string.tips_loop));
                getBind().llCycleList.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // circleType 1 matches circleDays against the weekly entries, and any other value
                // matches them against the monthly entries, by index with Objects.equals. A day
                // with no matching entry adds nothing, and a repeated day is appended twice; days
                // [1, 3] that each match one entry leave "A、B、".
                if (mkeyInfo.getCircleType() == 1) {
                    for (Integer integer : mkeyInfo.getCircleDays()) {
                        for (WeeklyEntity weekAndDay : WeeklyAdapter.getWeeklyEntityList(getContext())) {
                            if (Objects.equals(weekAndDay.getIndex(), integer)) {
                                sb.append(weekAndDay.getContent()).append("、");
                            }
                        }
                    }
                } else {
                    for (Integer integer : mkeyInfo.getCircleDays()) {
                        for (WeeklyEntity weekAndDay : WeeklyAdapter.getMonthlyEntityList(getContext())) {
                            if (Objects.equals(weekAndDay.getIndex(), integer)) {
                                sb.append(weekAndDay.getContent()).append("、");
                            }
                        }
                    }
                }
                // Drops the trailing separator; if no day matched, the list text is left empty.
                getBind().tvCycleList.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                getBind().tvCycleList.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View view) {
                        MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.v_mkey_add_repetition_period), getBind().tvCycleList.getText().toString(), (dialog, v) -> {
                            dialog.dismiss();
                        }).show();
                    }
                });
            } else {
                getBind().ivMkeyBg.setImageResource(R.mipmap.bg_fenxiang1);
            }
        } else if (authTime == AuthTimeEnum.ONCE) {
            getBind().ivMkeyBg.setImageResource(R.mipmap.bg_fenxiang3);
        } else {
            // Timed grants show the start and end rows, filled with the raw time strings from the
            // result.
            getBind().ivMkeyBg.setImageResource(R.mipmap.icon_key_bg_fenxiang);
            getBind().llStartTime.setVisibility(View.VISIBLE);
            getBind().llEndTime.setVisibility(View.VISIBLE);
            getBind().tvStartShareTime.setText(mkeyInfo.getStartTime());
            getBind().tvEndShareTime.setText(mkeyInfo.getEndTime());
        }
        getBind().btShareWx.setChangeAlphaWhenPress(true);
        // shareName has to be set here, before the share id request, because getShareIdSuccess
        // reads it.
        getBind().btShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调起微信Sdk 分享到微信
                shareName = mkeyInfo.getCreateUser().getNickName();
                getModel().mkeyShare(mkeyInfo.getKeyId());
            }
        });
        getBind().btnLicenseFriend.setChangeAlphaWhenPress(true);
        getBind().btnLicenseFriend.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startAndDestroyFragmentWithData(new LicenseKeyFragment(), mkeyInfo.getKeyId());
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Renders flKeyShare to a bitmap and keeps the top strip whose height is 0.8 of its width, so
     * a 500-pixel-wide card becomes 500 x 400. It then sends the strip to WeChat with the given
     * mkeyId and the shareName stored by the WeChat button.
     */
    public void getShareIdSuccess(String mkeyId) {
        Bitmap bitmap = QMUIDrawableHelper.createBitmapFromView(getBind().flKeyShare);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getWidth() * 0.8));
        WxUtils.getInstance().sendMkeyToWx(shareName, mkeyId, bitmap);
    }

}
