/*
 * Static table that hands out resource ids under the nested classes and field names other code
 * looks them up by. Every id is copied directly from the R class of this package, and one id often
 * appears in more than one nested class or under more than one spelling. The two static entry
 * points do no work and the constructor is private, so there is no state to set up and no call
 * order to keep. Apart from ids, LayoutRes also holds the page size count.
 */
package app.price;

import android.content.Context;

/**
 * The SDK side's table of resource ids: each field is the R value of this APK it stands for,
 * grouped as the SDK code names them (several spellings may name one resource).
 */
public final class AppResources {

    /**
     * Private so the table is reached only through its static nested classes and never
     * instantiated.
     */
    private AppResources() {
    }

    /** Called once at SDK start; the table is constant, so there is nothing to load. */
    public static void init(Context context) {
    }

    /** Called for each running app at SDK start; the ids are this APK's own, so nothing is kept. */
    public static void register(String packageName) {
    }

    /**
     * Animation ids for the side panel entering and leaving, both taken from R.anim.
     */
    public static final class AnimRes {
        public static final int side_enter = R.anim.side_enter;
        public static final int side_exit = R.anim.side_exit;
    }

    /**
     * Holds enter_anim under a camelCase name. It is separate from AnimRes, although both groups
     * point into R.anim.
     */
    public static final class Anims {
        public static final int enterAnim = R.anim.enter_anim;
    }

    /**
     * Lower-case like R's own nested class, so a reference reads AppResources.color.x the way
     * R.color.x would. Only these two grey text colours are here; every other colour is in
     * ColorRes.
     */
    public static final class color {
        public static final int bbg_tv_color_gray2 = R.color.bbg_tv_color_gray2;
        public static final int bbg_tv_color_gray4 = R.color.bbg_tv_color_gray4;
    }

    /**
     * Colour ids, with some resources listed under several spellings. For example, TEXT_HIGHLIGHT,
     * textHighlight and text_highlight all hold R.color.text_highlight, so editing that one colour
     * resource changes what all three fields show.
     */
    public static final class ColorRes {
        /**
         * Same id as text_disabled further down.
         */
        public static final int TEXT_DISABLED = R.color.text_disabled;
        /**
         * Same id as textHighlight and text_highlight.
         */
        public static final int TEXT_HIGHLIGHT = R.color.text_highlight;
        public static final int appliedColor = R.color.applied_color;
        public static final int badgeText = R.color.badge_text;
        public static final int button_gradient_end = R.color.button_gradient_end;
        public static final int button_gradient_start = R.color.button_gradient_start;
        /**
         * divider and divider_line are two separate colour resources, not aliases.
         */
        public static final int divider = R.color.divider;
        public static final int divider_line = R.color.divider_line;
        public static final int gradient_start = R.color.gradient_start;
        public static final int indicatorBackground = R.color.indicator_background;
        public static final int list_background = R.color.list_background;
        public static final int rejectedColor = R.color.rejected_color;
        /**
         * remain_available and remain_empty form a pair of separate colours, as do
         * send_code_enabled/send_code_disabled and server_opened/server_upcoming below.
         */
        public static final int remain_available = R.color.remain_available;
        public static final int remain_empty = R.color.remain_empty;
        public static final int round_bg = R.color.round_bg;
        public static final int send_code_disabled = R.color.send_code_disabled;
        public static final int send_code_enabled = R.color.send_code_enabled;
        public static final int server_opened = R.color.server_opened;
        public static final int server_upcoming = R.color.server_upcoming;
        public static final int single_button_text = R.color.single_button_text;
        /**
         * Alias of TEXT_HIGHLIGHT and text_highlight.
         */
        public static final int textHighlight = R.color.text_highlight;
        /**
         * Alias of text_normal.
         */
        public static final int textNormal = R.color.text_normal;
        public static final int textSelected = R.color.text_selected;
        public static final int text_accent = R.color.text_accent;
        public static final int text_alert = R.color.text_alert;
        /**
         * Alias of TEXT_DISABLED.
         */
        public static final int text_disabled = R.color.text_disabled;
        public static final int text_enabled = R.color.text_enabled;
        /**
         * Third spelling of R.color.text_highlight, equal to TEXT_HIGHLIGHT and textHighlight.
         */
        public static final int text_highlight = R.color.text_highlight;
        public static final int text_message = R.color.text_message;
        public static final int text_muted = R.color.text_muted;
        /**
         * Alias of textNormal.
         */
        public static final int text_normal = R.color.text_normal;
        public static final int web_view_bg = R.color.web_view_bg;
    }

    /**
     * Lower-case like R's nested class. These two drawables are distinct from the default icons
     * and placeholders in DrawableIds.
     */
    public static final class drawable {
        public static final int bbg_def_game_icon = R.drawable.bbg_def_game_icon;
        public static final int image_default = R.drawable.image_default;
    }

    /**
     * The main drawable group. Most field names equal their resource names, but the camelCase
     * fields map to snake_case resources (cardCouponBg holds R.drawable.card_coupon_bg), and the
     * password and section icons leave out the sdk_ prefix of the drawables they hold.
     */
    public static final class DrawableIds {
        public static final int bg_dialog_panel = R.drawable.bg_dialog_panel;
        public static final int bg_dialog_title = R.drawable.bg_dialog_title;
        public static final int bg_msg_button = R.drawable.bg_msg_button;
        public static final int bg_msg_button_last = R.drawable.bg_msg_button_last;
        public static final int bg_single_button = R.drawable.bg_single_button;
        public static final int cardCouponBg = R.drawable.card_coupon_bg;
        public static final int cardCouponButtonBg = R.drawable.card_coupon_button_bg;
        public static final int couponBg = R.drawable.coupon_bg;
        public static final int couponButtonBg = R.drawable.coupon_button_bg;
        /**
         * defaultAvatar, defaultIcon, defaultRebateIcon and default_app_icon are four separate
         * drawables.
         */
        public static final int defaultAvatar = R.drawable.default_avatar;
        public static final int defaultIcon = R.drawable.default_icon;
        public static final int defaultRebateIcon = R.drawable.default_rebate_icon;
        public static final int default_app_icon = R.drawable.default_app_icon;
        public static final int dialog_single_btn_bg = R.drawable.dialog_single_btn_bg;
        public static final int download_notify_icon = R.drawable.download_notify_icon;
        /**
         * Enabled and disabled payment icons come as two separate drawables per method:
         * ic_alipay/ic_alipay_disabled here and ic_wechat/ic_wechat_disabled below.
         */
        public static final int ic_alipay = R.drawable.ic_alipay;
        public static final int ic_alipay_disabled = R.drawable.ic_alipay_disabled;
        /**
         * Down and up arrows are separate drawables, one field each.
         */
        public static final int ic_arrow_down = R.drawable.ic_arrow_down;
        public static final int ic_arrow_up = R.drawable.ic_arrow_up;
        public static final int ic_black_gold = R.drawable.ic_black_gold;
        public static final int ic_gold = R.drawable.ic_gold;
        public static final int ic_image_placeholder = R.drawable.ic_image_placeholder;
        /**
         * The game and rebate placeholders here are separate from drawable.bbg_def_game_icon and
         * DrawableIds.defaultRebateIcon.
         */
        public static final int ic_placeholder_game = R.drawable.ic_placeholder_game;
        public static final int ic_placeholder_rebate = R.drawable.ic_placeholder_rebate;
        public static final int ic_points = R.drawable.ic_points;
        public static final int ic_status_image_default = R.drawable.ic_status_image_default;
        public static final int ic_wechat = R.drawable.ic_wechat;
        public static final int ic_wechat_disabled = R.drawable.ic_wechat_disabled;
        public static final int ic_welfare_coin = R.drawable.ic_welfare_coin;
        /**
         * Holds R.drawable.sdk_ic_password_hidden; there is no lookup of a resource named
         * ic_password_hidden.
         */
        public static final int ic_password_hidden = R.drawable.sdk_ic_password_hidden;
        /**
         * Holds R.drawable.sdk_ic_password_shown, the counterpart of ic_password_hidden.
         */
        public static final int ic_password_shown = R.drawable.sdk_ic_password_shown;
        /**
         * Closed and open handle backgrounds are two separate drawables.
         */
        public static final int slide_handle_closed_bg = R.drawable.slide_handle_closed_bg;
        public static final int slide_handle_open_bg = R.drawable.slide_handle_open_bg;
        /**
         * Three numbered stamp drawables, stampTab0 to stampTab2, each mapped one-to-one to
         * stamp_tab0 to stamp_tab2.
         */
        public static final int stampTab0 = R.drawable.stamp_tab0;
        public static final int stampTab1 = R.drawable.stamp_tab1;
        public static final int stampTab2 = R.drawable.stamp_tab2;
        /**
         * Holds R.drawable.sdk_ic_section_collapsed; like the password icons, the field name
         * leaves out the sdk_ prefix.
         */
        public static final int ic_section_collapsed = R.drawable.sdk_ic_section_collapsed;
        /**
         * Holds R.drawable.sdk_ic_section_expanded, the counterpart of ic_section_collapsed.
         */
        public static final int ic_section_expanded = R.drawable.sdk_ic_section_expanded;
    }

    /**
     * Two drawables kept apart from DrawableIds under camelCase names: numBackground is
     * num_background and redBadge is red_badge.
     */
    public static final class DrawableRes {
        public static final int numBackground = R.drawable.num_background;
        public static final int redBadge = R.drawable.red_badge;
    }

    /**
     * Lower-case like R.id. Several ids here reappear in IdRes under camelCase names, so a view
     * can be found through either class.
     */
    public static final class id {
        public static final int account_status_text = R.id.account_status_text;
        /**
         * Same id as IdRes.badgeImage.
         */
        public static final int badge_image = R.id.badge_image;
        public static final int concealed = R.id.concealed;
        public static final int cost_text = R.id.cost_text;
        /**
         * Same id as IdRes.descriptionText.
         */
        public static final int description_text = R.id.description_text;
        public static final int drop_image = R.id.drop_image;
        public static final int expense_text = R.id.expense_text;
        public static final int flag_image = R.id.flag_image;
        public static final int follow_up_text = R.id.follow_up_text;
        public static final int free_time_text = R.id.free_time_text;
        /**
         * Same id as IdRes.iconImage.
         */
        public static final int icon_image = R.id.icon_image;
        public static final int line_divider = R.id.line_divider;
        /**
         * Same id as IdRes.nameText.
         */
        public static final int name_text = R.id.name_text;
        public static final int origin_price_text = R.id.origin_price_text;
        public static final int po_name = R.id.po_name;
        public static final int price_text = R.id.price_text;
        public static final int privilege_count_text = R.id.privilege_count_text;
        public static final int qua_text = R.id.qua_text;
        public static final int sdk_vip_description_text = R.id.sdk_vip_description_text;
        /**
         * Same id as IdRes.titleText and Ids.titleText.
         */
        public static final int title_text = R.id.title_text;
        public static final int voucher_container = R.id.voucher_container;
    }

    /**
     * The largest view-id group, mixing camelCase and snake_case names. Where both spellings
     * exist, such as ivClose/iv_close, layoutContainer/layout_container, scrollView/scroll_view,
     * statusText/status_text, tvMessage/tv_message and tvTitle/tv_title, both hold the same R.id
     * value and find the same view.
     */
    public static final class IdRes {
        public static final int realNameToggleButton = R.id.real_name_toggle_button;
        public static final int registerButton = R.id.register_button;
        public static final int indicator = R.id.indicator;
        /**
         * agreementCheckBox, agreeCheckBox and cb_agreement hold three different ids, so a lookup
         * with one will not find the view under another.
         */
        public static final int agreementCheckBox = R.id.agreement_check_box;
        public static final int accountName = R.id.account_name;
        /**
         * Same id as Ids.actionButton.
         */
        public static final int actionButton = R.id.action_button;
        public static final int agreeCheckBox = R.id.agree_check_box;
        public static final int amountText = R.id.amount_text;
        public static final int appList = R.id.app_list;
        public static final int avatarImage = R.id.avatar_image;
        /**
         * Same id as id.badge_image.
         */
        public static final int badgeImage = R.id.badge_image;
        public static final int bonusText = R.id.bonus_text;
        public static final int btnCopy = R.id.btn_copy;
        public static final int btn_action = R.id.btn_action;
        public static final int btn_apply = R.id.btn_apply;
        public static final int btn_bind = R.id.btn_bind;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_exchange = R.id.btn_exchange;
        public static final int btn_go = R.id.btn_go;
        public static final int btn_jump = R.id.btn_jump;
        public static final int btn_notify = R.id.btn_notify;
        public static final int btn_send_code = R.id.btn_send_code;
        public static final int btn_submit = R.id.btn_submit;
        public static final int btn_switch_login = R.id.btn_switch_login;
        public static final int btn_top_up = R.id.btn_top_up;
        public static final int cb_agreement = R.id.cb_agreement;
        public static final int cb_alipay = R.id.cb_alipay;
        public static final int cb_black_gold = R.id.cb_black_gold;
        public static final int cb_gold = R.id.cb_gold;
        public static final int cb_no_remind = R.id.cb_no_remind;
        public static final int cb_points = R.id.cb_points;
        public static final int cb_wechat = R.id.cb_wechat;
        public static final int cb_welfare = R.id.cb_welfare;
        public static final int contentText = R.id.content_text;
        public static final int couponActionButton = R.id.coupon_action_button;
        public static final int couponTitleText = R.id.coupon_title_text;
        public static final int deleteIcon = R.id.delete_icon;
        /**
         * Same id as id.description_text.
         */
        public static final int descriptionText = R.id.description_text;
        public static final int detailText = R.id.detail_text;
        public static final int dividerView = R.id.divider_view;
        public static final int et_code = R.id.et_code;
        public static final int et_exchange_code = R.id.et_exchange_code;
        public static final int et_id_card = R.id.et_id_card;
        public static final int et_name = R.id.et_name;
        public static final int et_new_code = R.id.et_new_code;
        public static final int et_new_phone = R.id.et_new_phone;
        public static final int et_new_pwd = R.id.et_new_pwd;
        public static final int et_old_code = R.id.et_old_code;
        public static final int et_phone = R.id.et_phone;
        public static final int et_sms_code = R.id.et_sms_code;
        public static final int extraText = R.id.extra_text;
        public static final int fl_background = R.id.fl_background;
        public static final int fl_panel = R.id.fl_panel;
        public static final int realNameInput = R.id.real_name_input;
        public static final int realNameTipView = R.id.real_name_tip_view;
        public static final int realNameSection = R.id.real_name_section;
        /**
         * Same id as id.icon_image.
         */
        public static final int iconImage = R.id.icon_image;
        public static final int iconView = R.id.icon_view;
        public static final int introText = R.id.intro_text;
        /**
         * Same id as iv_close.
         */
        public static final int ivClose = R.id.iv_close;
        public static final int ivCollapse = R.id.iv_collapse;
        public static final int ivExpand = R.id.iv_expand;
        /**
         * Same id as iv_image.
         */
        public static final int ivImage = R.id.iv_image;
        public static final int iv_account_arrow = R.id.iv_account_arrow;
        public static final int iv_activity_info = R.id.iv_activity_info;
        public static final int iv_alipay = R.id.iv_alipay;
        public static final int iv_app_icon = R.id.iv_app_icon;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_clear_phone = R.id.iv_clear_phone;
        /**
         * Alias of ivClose.
         */
        public static final int iv_close = R.id.iv_close;
        public static final int iv_countdown = R.id.iv_countdown;
        public static final int iv_coupon_arrow = R.id.iv_coupon_arrow;
        public static final int iv_exchange_icon = R.id.iv_exchange_icon;
        public static final int iv_game_icon = R.id.iv_game_icon;
        public static final int iv_gold = R.id.iv_gold;
        public static final int iv_icon = R.id.iv_icon;
        /**
         * Alias of ivImage.
         */
        public static final int iv_image = R.id.iv_image;
        public static final int iv_method_icon = R.id.iv_method_icon;
        public static final int iv_qr_code = R.id.iv_qr_code;
        public static final int iv_rebate_icon = R.id.iv_rebate_icon;
        public static final int iv_server_icon = R.id.iv_server_icon;
        public static final int iv_status = R.id.iv_status;
        public static final int iv_tip = R.id.iv_tip;
        public static final int iv_title_service = R.id.iv_title_service;
        public static final int iv_wechat = R.id.iv_wechat;
        public static final int iv_welfare = R.id.iv_welfare;
        public static final int jumpButton = R.id.jump_button;
        public static final int passwordToggleButton = R.id.password_toggle_button;
        /**
         * Same id as layout_container.
         */
        public static final int layoutContainer = R.id.layout_container;
        /**
         * Same id as layout_content.
         */
        public static final int layoutContent = R.id.layout_content;
        public static final int layoutFrame = R.id.layout_frame;
        public static final int layoutPanel = R.id.layout_panel;
        public static final int layoutRebateTips = R.id.layout_rebate_tips;
        public static final int layout_account = R.id.layout_account;
        public static final int layout_activity = R.id.layout_activity;
        public static final int layout_alipay = R.id.layout_alipay;
        public static final int layout_answer = R.id.layout_answer;
        public static final int layout_black_gold = R.id.layout_black_gold;
        public static final int layout_black_gold_panel = R.id.layout_black_gold_panel;
        public static final int layout_buttons = R.id.layout_buttons;
        public static final int layout_code = R.id.layout_code;
        /**
         * Alias of layoutContainer.
         */
        public static final int layout_container = R.id.layout_container;
        /**
         * Alias of layoutContent.
         */
        public static final int layout_content = R.id.layout_content;
        public static final int layout_coupon_tip = R.id.layout_coupon_tip;
        public static final int layout_dialog = R.id.layout_dialog;
        public static final int layout_divider = R.id.layout_divider;
        public static final int layout_expand = R.id.layout_expand;
        public static final int layout_extra = R.id.layout_extra;
        public static final int layout_gold = R.id.layout_gold;
        public static final int layout_id_card = R.id.layout_id_card;
        public static final int layout_loading = R.id.layout_loading;
        public static final int layout_method = R.id.layout_method;
        public static final int layout_more_methods = R.id.layout_more_methods;
        public static final int layout_more_methods_panel = R.id.layout_more_methods_panel;
        public static final int layout_name = R.id.layout_name;
        public static final int layout_points = R.id.layout_points;
        public static final int layout_question = R.id.layout_question;
        public static final int layout_remain = R.id.layout_remain;
        public static final int layout_status = R.id.layout_status;
        public static final int layout_title = R.id.layout_title;
        public static final int layout_wechat = R.id.layout_wechat;
        public static final int layout_welfare = R.id.layout_welfare;
        public static final int levelText = R.id.level_text;
        public static final int limitText = R.id.limit_text;
        public static final int list_sub_account = R.id.list_sub_account;
        public static final int ll_empty_content = R.id.ll_empty_content;
        public static final int idNumberInput = R.id.id_number_input;
        /**
         * backButton holds R.id.back_button, which differs from iv_back here and from
         * Ids.backIcon.
         */
        public static final int backButton = R.id.back_button;
        /**
         * Same id as id.name_text.
         */
        public static final int nameText = R.id.name_text;
        public static final int optionsRecyclerView = R.id.options_recycler_view;
        public static final int pointsText = R.id.points_text;
        public static final int primaryText = R.id.primary_text;
        public static final int privilegeTitleText = R.id.privilege_title_text;
        public static final int progressBar = R.id.progress_bar;
        public static final int progressLayout = R.id.progress_layout;
        public static final int progressText = R.id.progress_text;
        public static final int passwordInput = R.id.password_input;
        public static final int serviceLinkView = R.id.service_link_view;
        public static final int rootLayout = R.id.root_layout;
        public static final int ruleButton = R.id.rule_button;
        public static final int rvAccounts = R.id.rv_accounts;
        public static final int rvCodes = R.id.rv_codes;
        /**
         * scrollView and scroll_view both hold R.id.scroll_view.
         */
        public static final int scrollView = R.id.scroll_view;
        public static final int scroll_view = R.id.scroll_view;
        public static final int selectedMark = R.id.selected_mark;
        public static final int serviceButton = R.id.service_button;
        public static final int statusBarSpacer = R.id.status_bar_spacer;
        public static final int statusIcon = R.id.status_icon;
        /**
         * Same id as status_text.
         */
        public static final int statusText = R.id.status_text;
        public static final int status_container = R.id.status_container;
        public static final int status_image = R.id.status_image;
        public static final int status_progress = R.id.status_progress;
        public static final int status_retry_image = R.id.status_retry_image;
        public static final int status_root = R.id.status_root;
        /**
         * Alias of statusText.
         */
        public static final int status_text = R.id.status_text;
        public static final int stickyHeader = R.id.sticky_header;
        public static final int subtitleText = R.id.subtitle_text;
        public static final int switch_activity = R.id.switch_activity;
        public static final int tabTitle = R.id.tab_title;
        public static final int tab_indicator = R.id.tab_indicator;
        public static final int tagIcon = R.id.tag_icon;
        public static final int timeText = R.id.time_text;
        public static final int tipText = R.id.tip_text;
        public static final int titleBar = R.id.title_bar;
        public static final int titleRebateHistory = R.id.title_rebate_history;
        public static final int titleService = R.id.title_service;
        /**
         * Same id as id.title_text and Ids.titleText.
         */
        public static final int titleText = R.id.title_text;
        public static final int transparentBar = R.id.transparent_bar;
        public static final int tvCopyMessage = R.id.tv_copy_message;
        public static final int tvCopyText = R.id.tv_copy_text;
        /**
         * Same id as tv_message.
         */
        public static final int tvMessage = R.id.tv_message;
        public static final int tvRebateIntro = R.id.tv_rebate_intro;
        /**
         * Same id as tv_title.
         */
        public static final int tvTitle = R.id.tv_title;
        public static final int tv_account = R.id.tv_account;
        public static final int tv_activity_desc = R.id.tv_activity_desc;
        public static final int tv_activity_name = R.id.tv_activity_name;
        public static final int tv_agreement = R.id.tv_agreement;
        public static final int tv_alipay = R.id.tv_alipay;
        public static final int tv_alipay_tip = R.id.tv_alipay_tip;
        public static final int tv_alipay_tip_label = R.id.tv_alipay_tip_label;
        public static final int tv_amount = R.id.tv_amount;
        public static final int tv_answer = R.id.tv_answer;
        public static final int tv_app_name = R.id.tv_app_name;
        public static final int tv_black_gold_balance = R.id.tv_black_gold_balance;
        public static final int tv_black_gold_label = R.id.tv_black_gold_label;
        public static final int tv_button = R.id.tv_button;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_code = R.id.tv_code;
        public static final int tv_countdown = R.id.tv_countdown;
        public static final int tv_coupon = R.id.tv_coupon;
        public static final int tv_coupon_tip = R.id.tv_coupon_tip;
        public static final int tv_create_time = R.id.tv_create_time;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_detail = R.id.tv_detail;
        public static final int tv_empty_tip = R.id.tv_empty_tip;
        public static final int tv_exchange_tip = R.id.tv_exchange_tip;
        public static final int tv_extra = R.id.tv_extra;
        public static final int tv_game_name = R.id.tv_game_name;
        public static final int tv_get_code = R.id.tv_get_code;
        public static final int tv_get_new_code = R.id.tv_get_new_code;
        public static final int tv_get_old_code = R.id.tv_get_old_code;
        public static final int tv_gold_balance = R.id.tv_gold_balance;
        public static final int tv_identity_header = R.id.tv_identity_header;
        public static final int tv_identity_title = R.id.tv_identity_title;
        public static final int tv_info = R.id.tv_info;
        public static final int tv_intro = R.id.tv_intro;
        public static final int tv_loading_tip = R.id.tv_loading_tip;
        public static final int tv_login = R.id.tv_login;
        /**
         * Alias of tvMessage.
         */
        public static final int tv_message = R.id.tv_message;
        public static final int tv_method_name = R.id.tv_method_name;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_no_remind = R.id.tv_no_remind;
        public static final int tv_old_phone = R.id.tv_old_phone;
        public static final int tv_open_label = R.id.tv_open_label;
        public static final int tv_open_status = R.id.tv_open_status;
        public static final int tv_open_time = R.id.tv_open_time;
        public static final int tv_order_no = R.id.tv_order_no;
        public static final int tv_order_price = R.id.tv_order_price;
        public static final int tv_paid = R.id.tv_paid;
        public static final int tv_points_balance = R.id.tv_points_balance;
        public static final int tv_points_label = R.id.tv_points_label;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_question = R.id.tv_question;
        public static final int tv_reason = R.id.tv_reason;
        public static final int tv_rebate_type = R.id.tv_rebate_type;
        public static final int tv_remain = R.id.tv_remain;
        public static final int tv_remark = R.id.tv_remark;
        public static final int tv_retry = R.id.tv_retry;
        public static final int tv_role_name = R.id.tv_role_name;
        public static final int tv_server_name = R.id.tv_server_name;
        public static final int tv_service_center = R.id.tv_service_center;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_subtitle = R.id.tv_subtitle;
        public static final int tv_suffix_label = R.id.tv_suffix_label;
        public static final int tv_switch_account = R.id.tv_switch_account;
        public static final int tv_tag = R.id.tv_tag;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_tips = R.id.tv_tips;
        /**
         * Alias of tvTitle.
         */
        public static final int tv_title = R.id.tv_title;
        public static final int tv_user_id = R.id.tv_user_id;
        public static final int tv_username = R.id.tv_username;
        public static final int tv_version = R.id.tv_version;
        public static final int tv_wechat = R.id.tv_wechat;
        public static final int tv_welfare_balance = R.id.tv_welfare_balance;
        public static final int tv_welfare_label = R.id.tv_welfare_label;
        public static final int agreementText = R.id.agreement_text;
        public static final int viewMask = R.id.view_mask;
        public static final int viewRebateTips = R.id.view_rebate_tips;
        public static final int view_bottom_line = R.id.view_bottom_line;
        public static final int view_close = R.id.view_close;
        public static final int view_divider = R.id.view_divider;
        public static final int view_line = R.id.view_line;
        public static final int view_pager = R.id.view_pager;
        public static final int view_top_line = R.id.view_top_line;
        public static final int web_view = R.id.web_view;
        public static final int welfareRecyclerView = R.id.welfare_recycler_view;
        public static final int accountInput = R.id.account_input;
        /**
         * Same id as Ids.versionText.
         */
        public static final int versionText = R.id.version_text;
    }

    /**
     * A short group that mostly repeats ids found elsewhere. actionButton, titleText and
     * versionText equal the IdRes fields of the same names. recyclerView and refreshLayout equal
     * ViewIds.recycler_view and ViewIds.refresh_layout. Only backIcon and container occur in this
     * class alone.
     */
    public static final class Ids {
        public static final int actionButton = R.id.action_button;
        public static final int backIcon = R.id.back_icon;
        public static final int container = R.id.container;
        public static final int recyclerView = R.id.recycler_view;
        public static final int refreshLayout = R.id.refresh_layout;
        public static final int titleText = R.id.title_text;
        public static final int versionText = R.id.version_text;
    }

    /**
     * Lower-case like R.layout. These six list item layouts carry an app_sdk_ prefix, unlike the
     * sdk_ layouts in the other layout groups.
     */
    public static final class layout {
        public static final int app_sdk_list_item_option = R.layout.app_sdk_list_item_option;
        public static final int app_sdk_list_item_option2 = R.layout.app_sdk_list_item_option2;
        public static final int app_sdk_list_item_service_msg = R.layout.app_sdk_list_item_service_msg;
        public static final int app_sdk_list_item_sub_account = R.layout.app_sdk_list_item_sub_account;
        public static final int app_sdk_vip_center_right_item = R.layout.app_sdk_vip_center_right_item;
        public static final int app_sdk_vip_welfare_item = R.layout.app_sdk_vip_welfare_item;
    }

    /**
     * Field names leave out the sdk_ prefix of the layouts they hold; for example,
     * layout_dialog_base is R.layout.sdk_layout_dialog_base, and activityVip is the one camelCase
     * field.
     */
    public static final class LayoutIds {
        public static final int activityVip = R.layout.sdk_activity_vip;
        public static final int activity_side_enter_game = R.layout.sdk_activity_side_enter_game;
        public static final int activity_side_enter_game_other = R.layout.sdk_activity_side_enter_game_other;
        public static final int activity_side_enter_land = R.layout.sdk_activity_side_enter_land;
        public static final int activity_side_enter_other = R.layout.sdk_activity_side_enter_other;
        public static final int layout_dialog_base = R.layout.sdk_layout_dialog_base;
        public static final int layout_header_list = R.layout.sdk_layout_header_list;
        public static final int layout_status_image = R.layout.sdk_layout_status_image;
        public static final int layout_status_retry = R.layout.sdk_layout_status_retry;
        public static final int layout_status_text = R.layout.sdk_layout_status_text;
    }

    /**
     * The main layout-id group, which also holds PAGE_SIZE. PAGE_SIZE is a plain count of 20, not
     * a resource id, so it must never be passed where a layout id is expected.
     */
    public static final class LayoutRes {
        public static final int activity_pay = R.layout.sdk_activity_pay;
        /** Items per page of a list. */
        public static final int PAGE_SIZE = 20;
        /**
         * fragment_rebate_faq_tabs and fragment_rebate_faq further down are two different layouts.
         */
        public static final int fragment_rebate_faq_tabs = R.layout.sdk_fragment_rebate_faq_tabs;
        public static final int fragment_main_list = R.layout.sdk_fragment_main_list;
        public static final int fragment_register = R.layout.sdk_fragment_register;
        public static final int fragment_main_gift = R.layout.sdk_fragment_main_gift;
        /**
         * activityRebateList is the one camelCase activity field; the other activity layouts keep
         * snake_case names, and all of them drop the sdk_ prefix.
         */
        public static final int activityRebateList = R.layout.sdk_activity_rebate_list;
        public static final int activity_bind_phone = R.layout.sdk_activity_bind_phone;
        public static final int activity_exchange_code = R.layout.sdk_activity_exchange_code;
        public static final int activity_gift_list = R.layout.sdk_activity_gift_list;
        public static final int activity_identity_collect = R.layout.sdk_activity_identity_collect;
        public static final int activity_rebate_apply_detail = R.layout.sdk_activity_rebate_apply_detail;
        public static final int activity_rebind_phone = R.layout.sdk_activity_rebind_phone;
        public static final int couponItem = R.layout.sdk_coupon_item;
        public static final int dialogCopy = R.layout.sdk_dialog_copy;
        public static final int dialogCopyConfirm = R.layout.sdk_dialog_copy_confirm;
        public static final int dialogExchangeSuccess = R.layout.sdk_dialog_exchange_success;
        public static final int dialogHtmlMessage = R.layout.sdk_dialog_html_message;
        public static final int dialogImage = R.layout.sdk_dialog_image;
        /**
         * The four panel dialogs (dialogPanel, dialogPanelAlt, dialogPanelAltLarge,
         * dialogPanelLarge) are separate layouts, one resource each.
         */
        public static final int dialogPanel = R.layout.sdk_dialog_panel;
        public static final int dialogPanelAlt = R.layout.sdk_dialog_panel_alt;
        public static final int dialogPanelAltLarge = R.layout.sdk_dialog_panel_alt_large;
        public static final int dialogPanelLarge = R.layout.sdk_dialog_panel_large;
        public static final int dialogSquareLoading = R.layout.sdk_dialog_square_loading;
        public static final int dialogText = R.layout.sdk_dialog_text;
        public static final int dialogTip = R.layout.sdk_dialog_tip;
        public static final int dialogVipDefault = R.layout.sdk_dialog_vip_default;
        public static final int dialog_add_sub_account = R.layout.sdk_dialog_add_sub_account;
        public static final int dialog_base_message = R.layout.sdk_dialog_base_message;
        public static final int dialog_exit_confirm = R.layout.sdk_dialog_exit_confirm;
        public static final int dialog_jump_ad = R.layout.sdk_dialog_jump_ad;
        public static final int dialog_message = R.layout.sdk_dialog_message;
        public static final int fragment_auto_login = R.layout.sdk_fragment_auto_login;
        public static final int fragment_common_loading = R.layout.sdk_fragment_common_loading;
        public static final int fragment_coupon = R.layout.sdk_fragment_coupon;
        public static final int fragment_find_pwd = R.layout.sdk_fragment_find_pwd;
        public static final int fragment_login_by_phone = R.layout.sdk_fragment_login_by_phone;
        public static final int fragment_login_failed = R.layout.sdk_fragment_login_failed;
        public static final int fragment_login_loading = R.layout.sdk_fragment_login_loading;
        public static final int fragment_rebate_faq = R.layout.sdk_fragment_rebate_faq;
        public static final int fragment_rebate_grade_intro = R.layout.sdk_fragment_rebate_grade_intro;
        /**
         * header_sys_msg and header_sys_msg_new are two separate layouts.
         */
        public static final int header_sys_msg = R.layout.sdk_header_sys_msg;
        public static final int header_sys_msg_new = R.layout.sdk_header_sys_msg_new;
        /**
         * The plain, alternate and notice game activity items are three separate layouts.
         */
        public static final int item_game_activity = R.layout.sdk_item_game_activity;
        public static final int item_game_activity_alternate = R.layout.sdk_item_game_activity_alternate;
        public static final int item_game_activity_notice = R.layout.sdk_item_game_activity_notice;
        public static final int item_gift = R.layout.sdk_item_gift;
        public static final int item_msg_app_info = R.layout.sdk_item_msg_app_info;
        public static final int item_msg_button = R.layout.sdk_item_msg_button;
        /**
         * Same layout as sdk_item_open_server below.
         */
        public static final int item_open_server = R.layout.sdk_item_open_server;
        /**
         * item_personal_msg (sdk_item_personal_msg) and personalMsgItem (sdk_personal_msg_item)
         * hold different layouts despite similar names.
         */
        public static final int item_personal_msg = R.layout.sdk_item_personal_msg;
        public static final int layoutRebateIntro = R.layout.sdk_layout_rebate_intro;
        public static final int list_footer = R.layout.sdk_list_footer;
        public static final int personalMsgItem = R.layout.sdk_personal_msg_item;
        public static final int popAccountItem = R.layout.sdk_pop_account_item;
        public static final int popLoginAccounts = R.layout.sdk_pop_login_accounts;
        /**
         * rebateHistoryItem is sdk_rebate_history_item, a different layout from
         * sdk_item_rebate_history.
         */
        public static final int rebateHistoryItem = R.layout.sdk_rebate_history_item;
        /**
         * rebateItem is sdk_rebate_item, a different layout from sdk_item_rebate.
         */
        public static final int rebateItem = R.layout.sdk_rebate_item;
        public static final int rebateListHeader = R.layout.sdk_rebate_list_header;
        public static final int sdk_item_exchange_code_info = R.layout.sdk_item_exchange_code_info;
        public static final int sdk_item_faq = R.layout.sdk_item_faq;
        /**
         * Alias of item_open_server.
         */
        public static final int sdk_item_open_server = R.layout.sdk_item_open_server;
        public static final int sdk_item_rebate = R.layout.sdk_item_rebate;
        public static final int sdk_item_rebate_history = R.layout.sdk_item_rebate_history;
        public static final int sdk_item_sub_account_common = R.layout.sdk_item_sub_account_common;
    }

    /**
     * Four layouts under camelCase names, each of which leaves out the sdk_ prefix of its
     * resource.
     */
    public static final class Layouts {
        public static final int homeLoadMoreView = R.layout.sdk_home_load_more_view;
        public static final int listActivity = R.layout.sdk_list_activity;
        public static final int listFragment = R.layout.sdk_list_fragment;
        public static final int sideList = R.layout.sdk_side_list;
    }

    /**
     * String ids for coin names, coupon messages, install errors and version labels. Gold, black
     * gold and welfare coins each have a name, an unavailable entry and a reset-tip entry, while
     * points have only a name and an unavailable entry.
     */
    public static final class StringIds {
        public static final int black_gold_coupon_reset_tip = R.string.black_gold_coupon_reset_tip;
        public static final int black_gold_coupon_unavailable = R.string.black_gold_coupon_unavailable;
        public static final int black_gold_name = R.string.black_gold_name;
        public static final int default_brand_type = R.string.default_brand_type;
        public static final int default_coin_name = R.string.default_coin_name;
        public static final int gold_coin_name = R.string.gold_coin_name;
        public static final int gold_coupon_reset_tip = R.string.gold_coupon_reset_tip;
        public static final int gold_coupon_unavailable = R.string.gold_coupon_unavailable;
        public static final int identity_default_title = R.string.identity_default_title;
        public static final int install_already_pending = R.string.install_already_pending;
        public static final int install_file_missing = R.string.install_file_missing;
        public static final int install_parse_failed = R.string.install_parse_failed;
        public static final int no_coupon_available = R.string.no_coupon_available;
        /**
         * register_version_prefix, sdk_version_label and version_prefix are three separate
         * strings.
         */
        public static final int register_version_prefix = R.string.register_version_prefix;
        public static final int points_coupon_unavailable = R.string.points_coupon_unavailable;
        public static final int points_name = R.string.points_name;
        public static final int sdk_version_label = R.string.sdk_version_label;
        public static final int version_prefix = R.string.version_prefix;
        public static final int vipTitle = R.string.vip_title;
        public static final int welfare_coin_name = R.string.welfare_coin_name;
        public static final int welfare_coupon_reset_tip = R.string.welfare_coupon_reset_tip;
        public static final int welfare_coupon_unavailable = R.string.welfare_coupon_unavailable;
    }

    /**
     * Holds a single string id, separate from StringIds.
     */
    public static final class Strings {
        public static final int rechargeTip = R.string.recharge_tip;
    }

    /**
     * Dialog style ids. dialogStyle holds the VipDialog style, and the other fields carry the
     * style's own name or its camelCase form.
     */
    public static final class StyleRes {
        public static final int CommonDialog = R.style.CommonDialog;
        public static final int TransparentDialog = R.style.TransparentDialog;
        public static final int dialogStyle = R.style.VipDialog;
        public static final int imageDialogTheme = R.style.ImageDialogTheme;
        public static final int loadingDialogTheme = R.style.LoadingDialogTheme;
        public static final int panelDialog = R.style.PanelDialog;
    }

    /**
     * Ids for the base dialog's buttons and containers, the slide panel's parts and a list with
     * refresh.
     */
    public static final class ViewIds {
        public static final int dialog_btn_layout = R.id.dialog_btn_layout;
        public static final int dialog_container_layout = R.id.dialog_container_layout;
        public static final int dialog_divider = R.id.dialog_divider;
        public static final int dialog_left_btn = R.id.dialog_left_btn;
        public static final int dialog_right_btn = R.id.dialog_right_btn;
        public static final int dialog_root_layout = R.id.dialog_root_layout;
        public static final int dialog_title_text = R.id.dialog_title_text;
        /**
         * recycler_view and refresh_layout hold the same ids as Ids.recyclerView and
         * Ids.refreshLayout.
         */
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int slide_content_stub = R.id.slide_content_stub;
        public static final int slide_panel_close = R.id.slide_panel_close;
        public static final int slide_panel_container = R.id.slide_panel_container;
        public static final int slide_root_layout = R.id.slide_root_layout;
        /**
         * The left and right switch controls are two separate ids.
         */
        public static final int slide_switch_to_left = R.id.slide_switch_to_left;
        public static final int slide_switch_to_right = R.id.slide_switch_to_right;
    }
}
