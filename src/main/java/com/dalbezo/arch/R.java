package com.dalbezo.arch;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static int ClickImageView_civ_is_circle = 0;
        public static int ClickImageView_civ_is_tint = 1;
        public static int ClickImageView_civ_normal_color = 2;
        public static int ClickImageView_civ_normal_src = 3;
        public static int ClickImageView_civ_pressed_color = 4;
        public static int ClickImageView_civ_pressed_src = 5;
        public static int CommonButton_CommonBorderBottomEndRadius = 2;
        public static int CommonButton_CommonBorderBottomStartRadius = 3;
        public static int CommonButton_CommonBorderColor = 4;
        public static int CommonButton_CommonBorderRadius = 5;
        public static int CommonButton_CommonBorderTopEndRadius = 6;
        public static int CommonButton_CommonBorderTopStartRadius = 7;
        public static int CommonButton_CommonBorderWidth = 8;
        public static int CommonButton_android_background = 1;
        public static int CommonButton_android_textColor = 0;
        public static int CommonButton_cb_custom_disable = 9;
        public static int CommonButton_cb_custom_disable_background = 10;
        public static int CommonButton_cb_custom_disable_text_color = 11;
        public static int CommonFormView_bottom_divider_height = 0;
        public static int CommonFormView_hint = 1;
        public static int CommonFormView_hint_text_color = 2;
        public static int CommonFormView_input_number = 3;
        public static int CommonFormView_is_must = 4;
        public static int CommonFormView_long_hint = 5;
        public static int CommonFormView_middle_view = 6;
        public static int CommonFormView_right_icon = 7;
        public static int CommonFormView_right_image = 8;
        public static int CommonFormView_right_image_style = 9;
        public static int CommonFormView_right_tips = 10;
        public static int CommonFormView_right_tips_after_right_icon = 11;
        public static int CommonFormView_right_tips_color = 12;
        public static int CommonFormView_show_right_icon = 13;
        public static int CommonFormView_show_right_image = 14;
        public static int CommonFormView_show_right_tips = 15;
        public static int CommonFormView_station_width = 16;
        public static int CommonFormView_title = 17;
        public static int CommonFormView_title_max_width = 18;
        public static int CommonFormView_title_text_color = 19;
        public static int CommonFormView_title_text_style = 20;
        public static int DropDownView_hint = 0;
        public static int DropDownView_hint_color = 1;
        public static int DropDownView_src = 2;
        public static int DropDownView_text_color = 3;
        public static int EasyIndicator_indicator_bottom_line_color = 0;
        public static int EasyIndicator_indicator_bottom_line_height = 1;
        public static int EasyIndicator_indicator_height = 2;
        public static int EasyIndicator_indicator_line_color = 3;
        public static int EasyIndicator_indicator_line_height = 4;
        public static int EasyIndicator_indicator_line_res = 5;
        public static int EasyIndicator_indicator_line_show = 6;
        public static int EasyIndicator_indicator_line_width = 7;
        public static int EasyIndicator_indicator_normal_color = 8;
        public static int EasyIndicator_indicator_select_textSize = 9;
        public static int EasyIndicator_indicator_selected_color = 10;
        public static int EasyIndicator_indicator_textSize = 11;
        public static int EasyIndicator_indicator_vertical_line_color = 12;
        public static int EasyIndicator_indicator_vertical_line_h = 13;
        public static int EasyIndicator_indicator_vertical_line_w = 14;
        public static int FloatLayout_android_gravity = 0;
        public static int FloatLayout_android_maxLines = 1;
        public static int FloatLayout_fl_childHorizontalSpacing = 2;
        public static int FloatLayout_fl_childVerticalSpacing = 3;
        public static int FloatLayout_fl_maxNumber = 4;
        public static int FormEditView_android_inputType = 1;
        public static int FormEditView_android_maxLength = 0;
        public static int FormEditView_formContent = 2;
        public static int FormEditView_formContentColor = 3;
        public static int FormEditView_formEditTextSize = 4;
        public static int FormEditView_formHint = 5;
        public static int FormEditView_formHintColor = 6;
        public static int FormEditView_formRightIcon = 7;
        public static int FormEditView_formRightIconSize = 8;
        public static int FormEditView_formShowRightIcon = 9;
        public static int FormEditView_formTitle = 10;
        public static int FormEditView_formTitleColor = 11;
        public static int FormEditView_formTitleSize = 12;
        public static int FormSwitchButton_formLeftIcon = 0;
        public static int FormSwitchButton_formLeftIconSize = 1;
        public static int FormSwitchButton_formShowLeftIcon = 2;
        public static int FormSwitchButton_formSwitchColor = 3;
        public static int FormSwitchButton_formTitle = 4;
        public static int FormSwitchButton_formTitleColor = 5;
        public static int FormSwitchButton_formTitleSize = 6;
        public static int FormTextView_android_inputType = 0;
        public static int FormTextView_formContent = 1;
        public static int FormTextView_formContentColor = 2;
        public static int FormTextView_formContentSize = 3;
        public static int FormTextView_formHint = 4;
        public static int FormTextView_formHintColor = 5;
        public static int FormTextView_formLeftIcon = 6;
        public static int FormTextView_formLeftIconSize = 7;
        public static int FormTextView_formRightIcon = 8;
        public static int FormTextView_formRightIconSize = 9;
        public static int FormTextView_formShowLeftIcon = 10;
        public static int FormTextView_formShowRightIcon = 11;
        public static int FormTextView_formTitle = 12;
        public static int FormTextView_formTitleColor = 13;
        public static int FormTextView_formTitleSize = 14;
        public static int LayoutHelper_android_maxHeight = 1;
        public static int LayoutHelper_android_maxWidth = 0;
        public static int LayoutHelper_android_minHeight = 3;
        public static int LayoutHelper_android_minWidth = 2;
        public static int LayoutHelper_lh_borderColor = 4;
        public static int LayoutHelper_lh_borderWidth = 5;
        public static int LayoutHelper_lh_bottomDividerColor = 6;
        public static int LayoutHelper_lh_bottomDividerHeight = 7;
        public static int LayoutHelper_lh_bottomDividerInsetLeft = 8;
        public static int LayoutHelper_lh_bottomDividerInsetRight = 9;
        public static int LayoutHelper_lh_hideRadiusSide = 10;
        public static int LayoutHelper_lh_leftDividerColor = 11;
        public static int LayoutHelper_lh_leftDividerInsetBottom = 12;
        public static int LayoutHelper_lh_leftDividerInsetTop = 13;
        public static int LayoutHelper_lh_leftDividerWidth = 14;
        public static int LayoutHelper_lh_outerNormalColor = 15;
        public static int LayoutHelper_lh_outlineExcludePadding = 16;
        public static int LayoutHelper_lh_outlineInsetBottom = 17;
        public static int LayoutHelper_lh_outlineInsetLeft = 18;
        public static int LayoutHelper_lh_outlineInsetRight = 19;
        public static int LayoutHelper_lh_outlineInsetTop = 20;
        public static int LayoutHelper_lh_radius = 21;
        public static int LayoutHelper_lh_rightDividerColor = 22;
        public static int LayoutHelper_lh_rightDividerInsetBottom = 23;
        public static int LayoutHelper_lh_rightDividerInsetTop = 24;
        public static int LayoutHelper_lh_rightDividerWidth = 25;
        public static int LayoutHelper_lh_shadowAlpha = 26;
        public static int LayoutHelper_lh_shadowElevation = 27;
        public static int LayoutHelper_lh_showBorderOnlyBeforeL = 28;
        public static int LayoutHelper_lh_topDividerColor = 29;
        public static int LayoutHelper_lh_topDividerHeight = 30;
        public static int LayoutHelper_lh_topDividerInsetLeft = 31;
        public static int LayoutHelper_lh_topDividerInsetRight = 32;
        public static int LayoutHelper_lh_useThemeGeneralShadowElevation = 33;
        public static int RadiusImageView_riv_border_color = 0;
        public static int RadiusImageView_riv_border_width = 1;
        public static int RadiusImageView_riv_corner_radius = 2;
        public static int RadiusImageView_riv_is_circle = 3;
        public static int RadiusImageView_riv_is_oval = 4;
        public static int RadiusImageView_riv_is_touch_select_mode_enabled = 5;
        public static int RadiusImageView_riv_selected_border_color = 6;
        public static int RadiusImageView_riv_selected_border_width = 7;
        public static int RadiusImageView_riv_selected_mask_color = 8;
        public static int SelectImageView_android_src = 0;
        public static int SelectImageView_siv_is_circle = 1;
        public static int SelectImageView_siv_is_tint = 2;
        public static int SelectImageView_siv_normal_color = 3;
        public static int SelectImageView_siv_normal_src = 4;
        public static int SelectImageView_siv_selected = 5;
        public static int SelectImageView_siv_selected_color = 6;
        public static int SelectImageView_siv_selected_src = 7;
        public static int SmoothCheckBox_scb_color_checked = 0;
        public static int SmoothCheckBox_scb_color_tick = 1;
        public static int SmoothCheckBox_scb_color_unchecked = 2;
        public static int SmoothCheckBox_scb_color_unchecked_stroke = 3;
        public static int SmoothCheckBox_scb_duration = 4;
        public static int SmoothCheckBox_scb_stroke_width = 5;
        public static int SwitchButton_swb_animationDuration = 0;
        public static int SwitchButton_swb_backColor = 1;
        public static int SwitchButton_swb_backDrawable = 2;
        public static int SwitchButton_swb_backRadius = 3;
        public static int SwitchButton_swb_fadeBack = 4;
        public static int SwitchButton_swb_textAdjust = 5;
        public static int SwitchButton_swb_textExtra = 6;
        public static int SwitchButton_swb_textOff = 7;
        public static int SwitchButton_swb_textOn = 8;
        public static int SwitchButton_swb_textThumbInset = 9;
        public static int SwitchButton_swb_thumbColor = 10;
        public static int SwitchButton_swb_thumbDrawable = 11;
        public static int SwitchButton_swb_thumbHeight = 12;
        public static int SwitchButton_swb_thumbMargin = 13;
        public static int SwitchButton_swb_thumbMarginBottom = 14;
        public static int SwitchButton_swb_thumbMarginLeft = 15;
        public static int SwitchButton_swb_thumbMarginRight = 16;
        public static int SwitchButton_swb_thumbMarginTop = 17;
        public static int SwitchButton_swb_thumbRadius = 18;
        public static int SwitchButton_swb_thumbRangeRatio = 19;
        public static int SwitchButton_swb_thumbWidth = 20;
        public static int SwitchButton_swb_tintColor = 21;
        public static int[] ClickImageView = {R.attr.civ_is_circle, R.attr.civ_is_tint, R.attr.civ_normal_color, R.attr.civ_normal_src, R.attr.civ_pressed_color, R.attr.civ_pressed_src};
        public static int[] CommonButton = {16842904, 16842964, R.attr.CommonBorderBottomEndRadius, R.attr.CommonBorderBottomStartRadius, R.attr.CommonBorderColor, R.attr.CommonBorderRadius, R.attr.CommonBorderTopEndRadius, R.attr.CommonBorderTopStartRadius, R.attr.CommonBorderWidth, R.attr.cb_custom_disable, R.attr.cb_custom_disable_background, R.attr.cb_custom_disable_text_color};
        public static int[] CommonFormView = {R.attr.bottom_divider_height, R.attr.hint, R.attr.hint_text_color, R.attr.input_number, R.attr.is_must, R.attr.long_hint, R.attr.middle_view, R.attr.right_icon, R.attr.right_image, R.attr.right_image_style, R.attr.right_tips, R.attr.right_tips_after_right_icon, R.attr.right_tips_color, R.attr.show_right_icon, R.attr.show_right_image, R.attr.show_right_tips, R.attr.station_width, R.attr.title, R.attr.title_max_width, R.attr.title_text_color, R.attr.title_text_style};
        public static int[] DropDownView = {R.attr.hint, R.attr.hint_color, R.attr.src, R.attr.text_color};
        public static int[] EasyIndicator = {R.attr.indicator_bottom_line_color, R.attr.indicator_bottom_line_height, R.attr.indicator_height, R.attr.indicator_line_color, R.attr.indicator_line_height, R.attr.indicator_line_res, R.attr.indicator_line_show, R.attr.indicator_line_width, R.attr.indicator_normal_color, R.attr.indicator_select_textSize, R.attr.indicator_selected_color, R.attr.indicator_textSize, R.attr.indicator_vertical_line_color, R.attr.indicator_vertical_line_h, R.attr.indicator_vertical_line_w};
        public static int[] FloatLayout = {16842927, 16843091, R.attr.fl_childHorizontalSpacing, R.attr.fl_childVerticalSpacing, R.attr.fl_maxNumber};
        public static int[] FormEditView = {16843104, 16843296, R.attr.formContent, R.attr.formContentColor, R.attr.formEditTextSize, R.attr.formHint, R.attr.formHintColor, R.attr.formRightIcon, R.attr.formRightIconSize, R.attr.formShowRightIcon, R.attr.formTitle, R.attr.formTitleColor, R.attr.formTitleSize};
        public static int[] FormSwitchButton = {R.attr.formLeftIcon, R.attr.formLeftIconSize, R.attr.formShowLeftIcon, R.attr.formSwitchColor, R.attr.formTitle, R.attr.formTitleColor, R.attr.formTitleSize};
        public static int[] FormTextView = {16843296, R.attr.formContent, R.attr.formContentColor, R.attr.formContentSize, R.attr.formHint, R.attr.formHintColor, R.attr.formLeftIcon, R.attr.formLeftIconSize, R.attr.formRightIcon, R.attr.formRightIconSize, R.attr.formShowLeftIcon, R.attr.formShowRightIcon, R.attr.formTitle, R.attr.formTitleColor, R.attr.formTitleSize};
        public static int[] LayoutHelper = {16843039, 16843040, 16843071, 16843072, R.attr.lh_borderColor, R.attr.lh_borderWidth, R.attr.lh_bottomDividerColor, R.attr.lh_bottomDividerHeight, R.attr.lh_bottomDividerInsetLeft, R.attr.lh_bottomDividerInsetRight, R.attr.lh_hideRadiusSide, R.attr.lh_leftDividerColor, R.attr.lh_leftDividerInsetBottom, R.attr.lh_leftDividerInsetTop, R.attr.lh_leftDividerWidth, R.attr.lh_outerNormalColor, R.attr.lh_outlineExcludePadding, R.attr.lh_outlineInsetBottom, R.attr.lh_outlineInsetLeft, R.attr.lh_outlineInsetRight, R.attr.lh_outlineInsetTop, R.attr.lh_radius, R.attr.lh_rightDividerColor, R.attr.lh_rightDividerInsetBottom, R.attr.lh_rightDividerInsetTop, R.attr.lh_rightDividerWidth, R.attr.lh_shadowAlpha, R.attr.lh_shadowElevation, R.attr.lh_showBorderOnlyBeforeL, R.attr.lh_topDividerColor, R.attr.lh_topDividerHeight, R.attr.lh_topDividerInsetLeft, R.attr.lh_topDividerInsetRight, R.attr.lh_useThemeGeneralShadowElevation};
        public static int[] RadiusImageView = {R.attr.riv_border_color, R.attr.riv_border_width, R.attr.riv_corner_radius, R.attr.riv_is_circle, R.attr.riv_is_oval, R.attr.riv_is_touch_select_mode_enabled, R.attr.riv_selected_border_color, R.attr.riv_selected_border_width, R.attr.riv_selected_mask_color};
        public static int[] SelectImageView = {16843033, R.attr.siv_is_circle, R.attr.siv_is_tint, R.attr.siv_normal_color, R.attr.siv_normal_src, R.attr.siv_selected, R.attr.siv_selected_color, R.attr.siv_selected_src};
        public static int[] SmoothCheckBox = {R.attr.scb_color_checked, R.attr.scb_color_tick, R.attr.scb_color_unchecked, R.attr.scb_color_unchecked_stroke, R.attr.scb_duration, R.attr.scb_stroke_width};
        public static int[] SwitchButton = {R.attr.swb_animationDuration, R.attr.swb_backColor, R.attr.swb_backDrawable, R.attr.swb_backRadius, R.attr.swb_fadeBack, R.attr.swb_textAdjust, R.attr.swb_textExtra, R.attr.swb_textOff, R.attr.swb_textOn, R.attr.swb_textThumbInset, R.attr.swb_thumbColor, R.attr.swb_thumbDrawable, R.attr.swb_thumbHeight, R.attr.swb_thumbMargin, R.attr.swb_thumbMarginBottom, R.attr.swb_thumbMarginLeft, R.attr.swb_thumbMarginRight, R.attr.swb_thumbMarginTop, R.attr.swb_thumbRadius, R.attr.swb_thumbRangeRatio, R.attr.swb_thumbWidth, R.attr.swb_tintColor};

        private styleable() {
        }
    }

    public static final class style {
        public static int AnimationPopDownMenuCenter = 2131951631;
        public static int AnimationPopDownMenuLeft = 2131951632;
        public static int AnimationPopDownMenuRight = 2131951633;
        public static int AnimationPopUpMenuCenter = 2131951634;
        public static int AnimationPopUpMenuLeft = 2131951635;
        public static int AnimationPopUpMenuRight = 2131951636;
        public static int CommonButtonBase = 2131951941;
        public static int CommonDialog = 2131951942;
        public static int CommonRadiusButtonDanger = 2131951943;
        public static int CommonRadiusButtonInfo = 2131951944;
        public static int CommonRadiusButtonPrimary = 2131951945;
        public static int CommonRadiusButtonSuccess = 2131951946;
        public static int CommonRadiusButtonWarning = 2131951947;
        public static int CommonSquareButtonDanger = 2131951948;
        public static int CommonSquareButtonInfo = 2131951949;
        public static int CommonSquareButtonSuccess = 2131951950;
        public static int CommonSquareButtonWarning = 2131951951;
        public static int CommonStyle = 2131951952;
        public static int CommonTipDialog = 2131951953;
        public static int commonEdit = 2131952907;

        private style() {
        }
    }

    public static final class mipmap {
        public static int ic_arrow_right = 2131689501;
        public static int ic_tips_allow = 2131689799;
        public static int transfer_empty = 2131689870;
        public static int transfer_error = 2131689871;
        public static int transfer_info = 2131689872;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int view_amount = 2131493511;
        public static int view_bottom_button = 2131493512;
        public static int view_common_form = 2131493513;
        public static int view_drop_down = 2131493514;

        private layout() {
        }
    }

    public static final class id {
        public static int bottom = 2131296468;
        public static int btn_cancel = 2131296496;
        public static int btn_confirm = 2131296497;
        public static int image = 2131297026;
        public static int iv_add = 2131297061;
        public static int iv_avatar = 2131297073;
        public static int iv_cut = 2131297088;
        public static int iv_right_icon = 2131297153;
        public static int left = 2131297205;
        public static int ll_middle = 2131297305;
        public static int ll_value = 2131297367;
        public static int middle = 2131297420;
        public static int none = 2131297476;
        public static int right = 2131297625;
        public static int text = 2131297866;
        public static int top = 2131297907;
        public static int tv_must = 2131298126;
        public static int tv_right_tips = 2131298200;
        public static int tv_title = 2131298248;

        private id() {
        }
    }

    public static final class string {
        public static int common_tips_dialog_loading = 2131886866;
        public static int transfer_empty = 2131888913;

        private string() {
        }
    }

    public static final class anim {
        public static int grow_from_bottom = 2130772058;
        public static int grow_from_bottomleft_to_topright = 2130772059;
        public static int grow_from_bottomright_to_topleft = 2130772060;
        public static int grow_from_top = 2130772061;
        public static int grow_from_topleft_to_bottomright = 2130772062;
        public static int grow_from_topright_to_bottomleft = 2130772063;
        public static int shrink_from_bottom = 2130772085;
        public static int shrink_from_bottomleft_to_topright = 2130772086;
        public static int shrink_from_bottomright_to_topleft = 2130772087;
        public static int shrink_from_top = 2130772088;
        public static int shrink_from_topleft_to_bottomright = 2130772089;
        public static int shrink_from_topright_to_bottomleft = 2130772090;

        private anim() {
        }
    }

    public static final class drawable {
        public static int common_tips_dialog_fail = 2131230988;
        public static int common_tips_dialog_info = 2131230989;
        public static int common_tips_dialog_loading = 2131230990;
        public static int common_tips_dialog_success = 2131230991;
        public static int cursor = 2131230993;
        public static int ic_add = 2131231027;
        public static int ic_cut = 2131231045;
        public static int ic_title_bar_back = 2131231073;

        private drawable() {
        }
    }

    public static final class color {
        public static int background = 2131099712;
        public static int black = 2131099718;
        public static int common_danger = 2131099778;
        public static int common_dialog = 2131099779;
        public static int common_gray = 2131099791;
        public static int common_info = 2131099792;
        public static int common_primary = 2131099793;
        public static int common_success = 2131099794;
        public static int common_warning = 2131099795;
        public static int config_color_separator = 2131099796;
        public static int content = 2131099797;
        public static int divider = 2131099849;
        public static int edit_cursor = 2131099850;
        public static int hint = 2131099881;
        public static int transparent = 2131100640;
        public static int white = 2131100647;

        private color() {
        }
    }

    public static final class attr {
        public static int CommonBorderBottomEndRadius = 2130968576;
        public static int CommonBorderBottomStartRadius = 2130968577;
        public static int CommonBorderColor = 2130968578;
        public static int CommonBorderRadius = 2130968579;
        public static int CommonBorderTopEndRadius = 2130968580;
        public static int CommonBorderTopStartRadius = 2130968581;
        public static int CommonBorderWidth = 2130968582;
        public static int arcHeight = 2130968691;
        public static int bottom_divider_height = 2130968775;
        public static int cb_custom_disable = 2130968824;
        public static int cb_custom_disable_background = 2130968825;
        public static int cb_custom_disable_text_color = 2130968826;
        public static int civ_is_circle = 2130968872;
        public static int civ_is_tint = 2130968873;
        public static int civ_normal_color = 2130968874;
        public static int civ_normal_src = 2130968875;
        public static int civ_pressed_color = 2130968876;
        public static int civ_pressed_src = 2130968877;
        public static int fl_childHorizontalSpacing = 2130969164;
        public static int fl_childVerticalSpacing = 2130969165;
        public static int fl_maxNumber = 2130969166;
        public static int formContent = 2130969216;
        public static int formContentColor = 2130969217;
        public static int formContentSize = 2130969218;
        public static int formEditTextSize = 2130969219;
        public static int formHint = 2130969220;
        public static int formHintColor = 2130969221;
        public static int formLeftIcon = 2130969222;
        public static int formLeftIconSize = 2130969223;
        public static int formRightIcon = 2130969224;
        public static int formRightIconSize = 2130969225;
        public static int formShowLeftIcon = 2130969226;
        public static int formShowRightIcon = 2130969227;
        public static int formSwitchColor = 2130969228;
        public static int formTitle = 2130969229;
        public static int formTitleColor = 2130969230;
        public static int formTitleSize = 2130969231;
        public static int hint = 2130969251;
        public static int hint_color = 2130969256;
        public static int hint_text_color = 2130969257;
        public static int indicator_bottom_line_color = 2130969289;
        public static int indicator_bottom_line_height = 2130969290;
        public static int indicator_height = 2130969291;
        public static int indicator_line_color = 2130969292;
        public static int indicator_line_height = 2130969293;
        public static int indicator_line_res = 2130969294;
        public static int indicator_line_show = 2130969295;
        public static int indicator_line_width = 2130969296;
        public static int indicator_normal_color = 2130969297;
        public static int indicator_select_textSize = 2130969298;
        public static int indicator_selected_color = 2130969299;
        public static int indicator_textSize = 2130969300;
        public static int indicator_vertical_line_color = 2130969301;
        public static int indicator_vertical_line_h = 2130969302;
        public static int indicator_vertical_line_w = 2130969303;
        public static int input_number = 2130969305;
        public static int is_must = 2130969314;
        public static int lh_borderColor = 2130969481;
        public static int lh_borderWidth = 2130969482;
        public static int lh_bottomDividerColor = 2130969483;
        public static int lh_bottomDividerHeight = 2130969484;
        public static int lh_bottomDividerInsetLeft = 2130969485;
        public static int lh_bottomDividerInsetRight = 2130969486;
        public static int lh_hideRadiusSide = 2130969487;
        public static int lh_leftDividerColor = 2130969488;
        public static int lh_leftDividerInsetBottom = 2130969489;
        public static int lh_leftDividerInsetTop = 2130969490;
        public static int lh_leftDividerWidth = 2130969491;
        public static int lh_outerNormalColor = 2130969492;
        public static int lh_outlineExcludePadding = 2130969493;
        public static int lh_outlineInsetBottom = 2130969494;
        public static int lh_outlineInsetLeft = 2130969495;
        public static int lh_outlineInsetRight = 2130969496;
        public static int lh_outlineInsetTop = 2130969497;
        public static int lh_radius = 2130969498;
        public static int lh_rightDividerColor = 2130969499;
        public static int lh_rightDividerInsetBottom = 2130969500;
        public static int lh_rightDividerInsetTop = 2130969501;
        public static int lh_rightDividerWidth = 2130969502;
        public static int lh_shadowAlpha = 2130969503;
        public static int lh_shadowElevation = 2130969504;
        public static int lh_showBorderOnlyBeforeL = 2130969505;
        public static int lh_topDividerColor = 2130969506;
        public static int lh_topDividerHeight = 2130969507;
        public static int lh_topDividerInsetLeft = 2130969508;
        public static int lh_topDividerInsetRight = 2130969509;
        public static int lh_useThemeGeneralShadowElevation = 2130969510;
        public static int long_hint = 2130969538;
        public static int middle_view = 2130969625;
        public static int right_icon = 2130970196;
        public static int right_image = 2130970197;
        public static int right_image_style = 2130970198;
        public static int right_tips = 2130970199;
        public static int right_tips_after_right_icon = 2130970200;
        public static int right_tips_color = 2130970201;
        public static int riv_border_color = 2130970203;
        public static int riv_border_width = 2130970204;
        public static int riv_corner_radius = 2130970205;
        public static int riv_is_circle = 2130970206;
        public static int riv_is_oval = 2130970207;
        public static int riv_is_touch_select_mode_enabled = 2130970208;
        public static int riv_selected_border_color = 2130970209;
        public static int riv_selected_border_width = 2130970210;
        public static int riv_selected_mask_color = 2130970211;
        public static int scb_color_checked = 2130970237;
        public static int scb_color_tick = 2130970238;
        public static int scb_color_unchecked = 2130970239;
        public static int scb_color_unchecked_stroke = 2130970240;
        public static int scb_duration = 2130970241;
        public static int scb_stroke_width = 2130970242;
        public static int show_right_icon = 2130970289;
        public static int show_right_image = 2130970290;
        public static int show_right_tips = 2130970291;
        public static int siv_is_circle = 2130970302;
        public static int siv_is_tint = 2130970303;
        public static int siv_normal_color = 2130970304;
        public static int siv_normal_src = 2130970305;
        public static int siv_selected = 2130970306;
        public static int siv_selected_color = 2130970307;
        public static int siv_selected_src = 2130970308;
        public static int src = 2130970347;
        public static int station_width = 2130970425;
        public static int string = 2130970430;
        public static int swb_animationDuration = 2130970450;
        public static int swb_backColor = 2130970451;
        public static int swb_backDrawable = 2130970452;
        public static int swb_backRadius = 2130970453;
        public static int swb_fadeBack = 2130970454;
        public static int swb_textAdjust = 2130970455;
        public static int swb_textExtra = 2130970456;
        public static int swb_textOff = 2130970457;
        public static int swb_textOn = 2130970458;
        public static int swb_textThumbInset = 2130970459;
        public static int swb_thumbColor = 2130970460;
        public static int swb_thumbDrawable = 2130970461;
        public static int swb_thumbHeight = 2130970462;
        public static int swb_thumbMargin = 2130970463;
        public static int swb_thumbMarginBottom = 2130970464;
        public static int swb_thumbMarginLeft = 2130970465;
        public static int swb_thumbMarginRight = 2130970466;
        public static int swb_thumbMarginTop = 2130970467;
        public static int swb_thumbRadius = 2130970468;
        public static int swb_thumbRangeRatio = 2130970469;
        public static int swb_thumbWidth = 2130970470;
        public static int swb_tintColor = 2130970471;
        public static int text_color = 2130970696;
        public static int title = 2130970730;
        public static int title_max_width = 2130970745;
        public static int title_text_color = 2130970746;
        public static int title_text_style = 2130970747;

        private attr() {
        }
    }
}
