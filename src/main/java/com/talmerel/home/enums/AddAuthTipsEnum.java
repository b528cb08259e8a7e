/*
 * Pairs each kind of credential being added, plus the super key, with three string resource IDs
 * for a help screen's title, subtitle and body. Callers read the IDs through the getters and
 * resolve them against resources themselves, because the enum holds IDs and not text.
 */
package com.talmerel.home.enums;

import com.talmerel.home.R;

public enum AddAuthTipsEnum {

    /**
     * The second ID here names a mobile-key string, where most other entries use a sub_title
     * resource.
     */
    ADD_KEY(R.string.add_auth_help_fg_add_key,  R.string.add_auth_help_fg_add_mobile_key, R.string.add_auth_help_fg_add_key_tips),

    ADD_PASSWORD(R.string.add_auth_help_fg_add_password, R.string.add_auth_help_fg_add_password_sub_title, R.string.add_auth_help_fg_add_password_tips),

    ADD_CARD(R.string.add_auth_help_fg_add_card, R.string.add_auth_help_fg_add_card_sub_title, R.string.add_auth_help_fg_add_card_tips),

    ADD_FINGER(R.string.add_auth_help_fg_add_finger, R.string.add_auth_help_fg_add_finger_sub_title, R.string.add_auth_help_fg_add_finger_tips),

    /**
     * Uses cabinet_help resources rather than add_auth_help ones.
     */
    ADD_CABINET_CARD(R.string.cabinet_help_fg_add_card, R.string.cabinet_help_fg_add_card_sub_title, R.string.cabinet_help_fg_add_card_tips),

    ADD_FACE(R.string.add_auth_help_fg_add_face, R.string.add_auth_help_fg_add_face_sub_title, R.string.add_auth_help_fg_add_face_tips),

    ADD_PALM(R.string.add_auth_help_fg_add_palm, R.string.add_auth_help_fg_add_palm_sub_title, R.string.add_auth_help_fg_add_palm_tips),

    /**
     * 超级钥匙
     */
    SUPER_KEY(R.string.super_mkey_open_help_title, R.string.super_mkey_open_help_sub_title, R.string.lock_bind_help_detail);

    private final Integer title;

    private final Integer subTitle;

    private final Integer content;

    public Integer getTitle() {
        return title;
    }

    public Integer getSubTitle() {
        return subTitle;
    }

    public Integer getContent() {
        return content;
    }

    /**
     * The argument order is title, subTitle, content. All three are Integer, so swapping two of
     * them compiles and shows text in the wrong slot.
     */
    AddAuthTipsEnum(Integer title, Integer subTitle, Integer content) {
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
    }
}
