/*
 * Shows the details of a shared lock key and lets the user share it by message or pass it on to
 * account authorization. initData reads keyId and deviceId from the arguments. loadData sends them
 * to the presenter as an MkeyInfoRequest, and getMkeyInfoSuccess stores the result in mkeyInfo and
 * fills the views. The share button stores the creator's nickname in shareName and asks the
 * presenter for a share id. getShareIdSuccess then renders the llShare layout to a bitmap and
 * sends it, with shareName and that id, through WxUtils.
 */
package com.talmerel.home.fragment.home.lock.mkey;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyAdapter;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.FragmentLockMkeyShareBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.presenter.home.lock.mkey.LockMkeySharePresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.utils.WxUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.utils.DrawableHelper;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

@FragmentBinder(
        viewBinding = FragmentLockMkeyShareBinding.class,
        presenter = LockMkeySharePresenter.class
)
public class LockMkeyShareFragment extends GFragment<FragmentLockMkeyShareBinding, LockMkeySharePresenter> {
    private String keyId;
    private Long deviceId;
    private MkeyInfoResult mkeyInfo;
    /**
     * Parsed from the result's authTime in getMkeyInfoSuccess; FOREVER selects the repeat-cycle
     * display, and any other value selects the start and end time display.
     */
    private AuthTimeEnum authTime;


    /**
     * Written in the share click handler just before mkeyShare is called and read later by
     * getShareIdSuccess, so it carries the creator's nickname across that round trip.
     */
    private String shareName;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_mkey_share_title);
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
        keyId = getArguments().getString("keyId");
        // Bundle.getLong returns 0 when the key is absent, so deviceId is never null here even
        // without that argument.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getBinder().btnWechatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mkeyInfo is only set by getMkeyInfoSuccess, so tapping share before the info has
                // loaded does nothing.
                if (mkeyInfo == null) return;
                shareName = mkeyInfo.getCreateUser().getNickName();
                getPresenter().mkeyShare(mkeyInfo.getKeyId());
            }
        });

        getBinder().btnAccountAuth.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (mkeyInfo == null) return;
                Bundle bundle = new Bundle();
                // The next fragment receives the key id under the bundle key mkeyId.
                bundle.putString("mkeyId",mkeyInfo.getKeyId());
                startFragmentAndDestroyCurrent(new LockMkeyAuthFragment(),bundle);
            }
        });
    }

    @Override
    public void loadData() {
        MkeyInfoRequest mkeyInfoRequest = new MkeyInfoRequest();
        mkeyInfoRequest.setKeyId(keyId);
        mkeyInfoRequest.setDeviceId(deviceId);
        getPresenter().getMkeyInfo(mkeyInfoRequest);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getMkeyInfoSuccess(MkeyInfoResult result) {
        this.mkeyInfo = result;
        this.authTime = AuthTimeEnum.parse(result.getAuthTime());
        getBinder().tvCreateName.setText(result.getCreateUser().getNickName());
        getBinder().tvKeyName.setText(result.getMkeyName());
        // Sets the default time text from the enum; in the looping case below, this text is
        // overwritten with the loop label.
        getBinder().tvKeyShareTime.setText(authTime.getMessage(getContext()));
        // The avatar is requested only when a URL is present, so ivHead keeps its layout image
        // otherwise; a failed load shows the default avatar.
        if(!TextUtils.isEmpty(result.getCreateUser().getAvatarUrl())){
            Glide.with(getContext()).load(result.getCreateUser().getAvatarUrl()).error(R.mipmap.icon_defaul_avatar).into(getBinder().ivHead);
        }
        if(authTime== AuthTimeEnum.FOREVER){
            if(result.getIsCircle() == 1){
                getBinder().tvKeyShareTime.setText(getString(R.string.tips_loop));
                getBinder().llCycleList.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // circleType 1 matches circleDays against the weekly entries and any other value
                // matches them against the monthly entries. For each day index in order, every
                // entry with an equal index adds its content and a separator. Output order
                // therefore follows circleDays, and a repeated day appears twice, e.g. days [1, 3]
                // give the names of the entries indexed 1 and 3.
                if (result.getCircleType() == 1) {
                    for (Integer index : result.getCircleDays()){
                        for(WeeklyEntity entity : WeeklyAdapter.getWeeklyEntityList(getContext())){
                            if(Objects.equals(entity.getIndex(), index)){
                                sb.append(entity.getContent()).append("、");
                            }
                        }
                    }
                }else{
                    for (Integer index : result.getCircleDays()){
                        for(WeeklyEntity entity : WeeklyAdapter.getMonthlyEntityList(getContext())){
                            if(Objects.equals(entity.getIndex(), index)){
                                sb.append(entity.getContent()).append("、");
                            }
                        }
                    }
                }
                // Drops the trailing separator, e.g. "Mon、Wed、" becomes "Mon、Wed". If nothing
                // matched, sb is empty and the list text is left empty.
                getBinder().tvCycleList.setText(sb.length() > 0 ? sb.substring(0,sb.length()-1) : "");
                getBinder().tvCycleList.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        // Opens a confirm-only dialog that shows the whole cycle text from
                        // tvCycleList; its confirm action just dismisses it.
                        MessageDialogUtils.createOnlyConfirmDialog(getContext(),
                                getString(R.string.v_mkey_add_repetition_period),
                                getBinder().tvCycleList.getText().toString() ,
                                dlg -> dlg.dismiss()).show();
                    }
                });
            }
        }else{
            // The range shows only when both start and end times are non-empty, written as
            // start-end; otherwise tvStartAndEndTime keeps its layout visibility.
            if(!StringUtils.isEmpty(result.getStartTime()) && !StringUtils.isEmpty(result.getEndTime())){
                getBinder().tvStartAndEndTime.setVisibility(View.VISIBLE);
                getBinder().tvStartAndEndTime.setText(result.getStartTime() + "-" + result.getEndTime());
            }
        }
    }

    public void getShareIdSuccess(String shareId) {
        Bitmap shareBitmap = DrawableHelper.createBitmapFromView(getBinder().llShare);
        // Crops the snapshot from the top to a height of 0.8 times its width, e.g. 1000 wide gives
        // 1000x800. The rendered view must be at least that tall, because Bitmap.createBitmap
        // rejects an area outside the source.
        shareBitmap = Bitmap.createBitmap(shareBitmap,0,0,shareBitmap.getWidth(),(int)(0.8*shareBitmap.getWidth()));
        WxUtils.getInstance().sendMkeyToWx(shareName,shareId,shareBitmap);
    }

}
