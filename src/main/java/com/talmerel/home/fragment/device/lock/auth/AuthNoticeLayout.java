/*
 * Form section for alarm notices, with two text fields for an emergency contact's name and phone
 * and checkboxes for app, SMS and phone notice. The layout inflates its own views as children in
 * the constructor. setDetail fills them from a PwdNotice, verify checks the entries and getDetail
 * packs them back into a new PwdNotice. A fully blank form counts as notices switched off, both in
 * verify and in getDetail.
 */
package com.talmerel.home.fragment.device.lock.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talmerel.home.databinding.LayoutAuthNoticeBinding;
import com.dalbezo.arch.ui.form.FormEditView;

import lombok.Data;

public class AuthNoticeLayout extends LinearLayout {
    private final LayoutAuthNoticeBinding binding;

    public AuthNoticeLayout(Context context) {
        this(context, null);
    }

    public AuthNoticeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthNoticeLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Every shorter constructor ends here; inflating with attach set to true adds the layout's
     * views under this LinearLayout, and the binding keeps references to them.
     */
    public AuthNoticeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        binding = LayoutAuthNoticeBinding.inflate(LayoutInflater.from(context), this, true);

        initListener();
    }

    /**
     * Only the mode row and the two text fields change visibility here, always together.
     */
    private void showDetail(boolean isShow) {
        binding.layoutNoticeMode.setVisibility(isShow ? VISIBLE : GONE);
        binding.formNoticeMobile.setVisibility(isShow ? VISIBLE : GONE);
        binding.formNoticeName.setVisibility(isShow ? VISIBLE : GONE);
    }

    public FormEditView getNameView() {
        return binding.formNoticeName;
    }

    public FormEditView getPhoneView() {
        return binding.formNoticeMobile;
    }

    public PwdNotice getDetail() {
        PwdNotice notice = new PwdNotice();

        // Blank means both texts are empty and no box is checked, and whitespace still counts as
        // content; in that case only the status is set to 0 and every other field stays null.
        if (binding.formNoticeMobile.getContent().isEmpty() &&
                binding.formNoticeName.getContent().isEmpty() &&
                !binding.cbApp.isChecked() &&
                !binding.cbSms.isChecked() &&
                !binding.cbMobile.isChecked()) {

            notice.setAlarmNoticeStatus(0);
        }else{
            // Any entry at all switches the notice on and copies every field, with each checkbox
            // turned into 1 or 0. For example, only SMS checked gives status 1, app 0, SMS 1,
            // phone 0 and empty contact strings.
            notice.setAlarmNoticeStatus(1);
            notice.setAlarmNoticeApp(binding.cbApp.isChecked() ? 1 : 0);
            notice.setAlarmNoticeSms(binding.cbSms.isChecked() ? 1 : 0);
            notice.setAlarmNoticePhone(binding.cbMobile.isChecked() ? 1 : 0);
            notice.setAlarmNoticeContact(binding.formNoticeName.getContent());
            notice.setAlarmNoticeContactMobile(binding.formNoticeMobile.getContent());
        }

        return notice;
    }

    public void setDetail(PwdNotice pwdNotice) {
        if (pwdNotice == null) return;

        //以alarmNoticeStatus的值为准 0。关闭 1。打开
        showDetail(pwdNotice.getAlarmNoticeStatus() == 1);

        // Checkboxes and texts are filled even when the status hides the detail views, so they
        // hold these values if later shown.
        binding.cbApp.setChecked(pwdNotice.getAlarmNoticeApp() == 1);
        binding.cbSms.setChecked(pwdNotice.getAlarmNoticeSms() == 1);
        binding.cbMobile.setChecked(pwdNotice.getAlarmNoticePhone() == 1);
        binding.formNoticeName.setContent(pwdNotice.getAlarmNoticeContact());
        binding.formNoticeMobile.setContent(pwdNotice.getAlarmNoticeContactMobile());
    }

    public boolean verify() {
        // Same blank test as getDetail: an empty form passes, because it stands for notices being
        // off.
        if (binding.formNoticeMobile.getContent().isEmpty() &&
                binding.formNoticeName.getContent().isEmpty() &&
                !binding.cbApp.isChecked() &&
                !binding.cbSms.isChecked() &&
                !binding.cbMobile.isChecked()) {

            return true;
        }

        // Checks run in order and stop at the first failure with a toast: notice method, then
        // contact name, then phone. For example, a filled name with no box checked fails here,
        // before the name is looked at.
        if(!binding.cbApp.isChecked() && !binding.cbSms.isChecked() && !binding.cbMobile.isChecked()) {
            Toast.makeText(getContext(), "请选择至少一种通知方式", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(binding.formNoticeName.getContent().length() == 0) {
            Toast.makeText(getContext(), "请输入紧急联系人", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(binding.formNoticeMobile.getContent().length() == 0) {
            Toast.makeText(getContext(), "请输入联系方式（电话）", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void initListener() {

    }

    @Data
    public static class PwdNotice {
        private Integer alarmNoticeStatus;
        private Integer alarmNoticeApp;
        private Integer alarmNoticeSms;
        private Integer alarmNoticePhone;
        private String alarmNoticeContact;
        private String alarmNoticeContactMobile;
    }
}
