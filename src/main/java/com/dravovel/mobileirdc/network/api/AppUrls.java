/*
 * Holds the server addresses and request paths the app uses, as static strings read by the RxHttp
 * request layer and by code that opens web pages. Base hosts carry RxHttp @DefaultDomain or
 * @Domain annotations, so requests can join them with the relative paths in ApiPaths. Web page
 * addresses are built once, at class initialization, from H5_BASE_URL. That value passes through
 * resolve, so a configured override sends those pages to another scheme and host. The override
 * must be set before AppUrls is first initialized to reach these derived fields; later calls to
 * resolve see later changes.
 */
package com.dravovel.mobileirdc.network.api;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

/**
 * App 所有接口的服务器 URL 在这里
 *
 */

public class AppUrls {

    /**
     * When set (here or by -Dapp.base.url), every URL the app names goes to this scheme+host instead
     * of its own (runs and tests point it at a local server).
     */
    public static String baseUrlOverride = System.getProperty("app.base.url");

    /** url with its scheme and host replaced by baseUrlOverride, when that is set. */
    public static String resolve(String url) {
        // With no override, or an empty one, the url is returned exactly as written.
        if (baseUrlOverride == null || baseUrlOverride.isEmpty()) return url;
        // start is the index just past "://", which is the first host character; end is the first
        // '/' after it, where the path begins.
        int start = url.indexOf("://") + 3;
        int end = url.indexOf('/', start);
        return baseUrlOverride + (end < 0 ? "" : url.substring(end));
    }

    /** The port of the dispatch (signalling) WebSocket on a server's address; runs and tests set a local server's. */
    public static int DISPATCH_SOCKET_PORT = 8089;

    /**
     * RxHttp prefixes a request path that has no scheme, such as an ApiPaths entry, with this
     * default domain. It is not passed through resolve, so the override leaves it unchanged.
     */
    @DefaultDomain
    public static String API_BASE_URL = "https://api-bs.vendor.example";

    /**
     * resolve runs here during class initialization, which works because baseUrlOverride is
     * declared above and is already set when this line runs. The trailing slash survives an
     * override, because resolve keeps the path "/", so each page name below can be appended
     * directly.
     */
    private static final String H5_BASE_URL = resolve("https://h5.vendor.example/");
    /**
     * These page addresses are fixed when AppUrls is initialized. They are not compile-time
     * constants, because H5_BASE_URL comes from a method call.
     */
    public static final String QUESTION_PAGE_URL = H5_BASE_URL + "webApp/question.html";
    public static final String SECRET_PAGE_URL = H5_BASE_URL + "secret.html";
    public static final String SERVICE_PAGE_URL = H5_BASE_URL + "serve.html";
    public static final String DOWNLOAD_PAGE_URL = H5_BASE_URL + "downloadM.html";
    /**
     * Ends in "#/" so a route inside the page's fragment can be appended.
     */
    public static final String DISCOVERY_H5_URL = H5_BASE_URL + "discovery/index.html#/";

    /**
     * These end in '?' so callers append query parameters. They bypass resolve and keep their host
     * under an override.
     */
    public static final String WECHAT_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    public static final String WECHAT_REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token?";
    public static final String WECHAT_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?";

    /**
     * These seven share one page and differ only in the fragment route. The fragment is not sent
     * in the HTTP request, so the loaded page picks its view from it.
     */
    public static final String DAY_GIFT_URL = H5_BASE_URL + "xh5Android/index.html#/dayGift";
    public static final String VIP_CENTER_URL = H5_BASE_URL + "xh5Android/index.html#/vipCenter";
    public static final String RED_PAPER_URL = H5_BASE_URL + "xh5Android/index.html#/redPaper";
    public static final String SHOP_CARD_URL = H5_BASE_URL + "xh5Android/index.html#/shopCard";
    public static final String RECHARGE_URL = H5_BASE_URL + "xh5Android/index.html#/recharge";
    public static final String DAILY_WORK_URL = H5_BASE_URL + "xh5Android/index.html#/dailyWork";
    public static final String RED_PAPER_SHARE_URL = H5_BASE_URL + "xh5Android/index.html#/redPaperShare";

    /**
     * Both share one page with different fragment routes. QUICK_PAY_URL ends in '/' so one more
     * route segment can be appended.
     */
    public static final String ORDER_LIST_URL = H5_BASE_URL + "webpay/index.html#/orderlist";
    public static final String QUICK_PAY_URL = H5_BASE_URL + "webpay/index.html#/quickPay/";

    public static final String CLOUD_RECORD_URL = H5_BASE_URL + "webApp/cloudRecord.html";

    /**
     * Interface fields are implicitly public static final and are set when PayH5Urls is first
     * initialized; reading H5_BASE_URL then initializes AppUrls if it has not been already.
     */
    public interface PayH5Urls {
        /**
         * The type query sits after '#', inside the fragment, so the page reads it and the server
         * never receives it.
         */
        String ANDROID_PAY_MONEY_URL = H5_BASE_URL + "xh5Android/index.html#/androidPay?type=money";
        String ANDROID_PAY_CARD_URL = H5_BASE_URL + "xh5Android/index.html#/androidPay?type=card";
        String ANDROID_PAY_PRODUCT1_URL = H5_BASE_URL + "xh5Android/index.html#/androidPay?type=product1";
        String IOS_PAY_MONEY_URL = H5_BASE_URL + "xh5Android/index.html#/iosPay?type=money";
        String IOS_PAY_CARD_URL = H5_BASE_URL + "xh5Android/index.html#/iosPay?type=card";
        String IOS_PAY_PRODUCT1_URL = H5_BASE_URL + "xh5Android/index.html#/iosPay?type=product1";
    }

    @Domain(name = "cloudpc_android_log")
    public static String LOG_SERVER_URL = "https://log.sdn.vendor.example";

    /**
     * 检查更新地址
     */
    @Domain(name = "cloudpc_update_info")
    public static String UPDATE_INFO_URL = "https://dl.vendor.example";
    /**
     * A separate domain name lets update-info requests be sent to this alternate host instead of
     * UPDATE_INFO_URL.
     */
    @Domain(name = "cloudpc_update_info_test")
    public static String UPDATE_INFO_TEST_URL = "https://www.easy-mock.com/mock/MOCK_PROJECT_ID";

    /**
     * 获取IP
     */
    @Domain(name = "get_ip_address_by_url")
    public static String IP_LOOKUP_URL = "http://119.29.29.29";

    @Domain(name = "get_ip_address_by_ali_url")
    public static String ALI_IP_LOOKUP_URL = "http://dns.alidns.com";

    public static String BACKUP_SERVER_URL = "http://203.0.113.11:8099";

    /**
     * 用来获取IP的第三方地址
     */
    @Domain(name = "get_ip_address_by_haimayun_url")
    public static String HAIMAYUN_IP_LOOKUP_URL = "https://sdi-rel.haimawan.com";

    @Domain(name = "myip_ipip")
    public static String MYIP_IPIP_URL = "http://myip.ipip.net/";

    /**
     * Ends in '?' for appended query parameters and is not passed through resolve.
     */
    public static final String IDENTITY_CERT_URL = "https://play.partner.example/web/api/user/identityCert?";

    public static final String PARTNER_H5_URL = "https://h5.partner.example";

    /**
     * Absolute addresses like this one already have a scheme, so RxHttp sends them as written
     * without adding a domain.
     */
    public static final String TENCENT_API_TICKET_URL = "https://miniprogram-kyc.tencentcloudapi.com/api/oauth2/api_ticket";

    /**
     * Paths are relative to whichever domain a request uses. As interface fields they are
     * implicitly public static final compile-time constants, so they can appear in annotations and
     * are copied into callers at compile time. A changed value therefore needs the callers
     * recompiled.
     */
    public interface ApiPaths {
        /**
         * The literals below spell out these prefixes in full instead of joining them, so changing
         * a prefix here moves none of the other paths.
         */
        String API_V1_BASE = "/api/v1/cloud_pc";
        String API_V2_BASE = "/api/v2/cloud_pc";
        String CRON_V1_BASE = "/api/v1/cloud_cron";
        String LOGIN_FAST = "/api/v1/cloud_pc/app/login_fast";
        String LOGIN_PHONE = "/api/v1/cloud_pc/app/login_phone";
        String BIND_PHONE = "/api/v1/cloud_pc/app/bind_phone";
        String USER_INFO = "/api/v1/cloud_pc/app/user_info";
        //用户金币
        String USER_GOLD_COIN = "/api/v1/cloud_pc/app/user_gold_coin";
        String APP_LIST = "/api/v1/cloud_pc/app/app_list";
        String APP_GAME_LIST = "/api/v1/cloud_pc/app/game_list";
        String USER_AUTH = "/api/v1/cloud_pc/user_auth";
        String SMS_SEND = "/api/v1/cloud_pc/sms_send";
        String CHECK_SMS_CODE = "/api/v1/cloud_pc/check_sms_code";
        String USER_INFO_UPDATE = "/api/v1/cloud_pc/app/user_info_update";
        String FEEDBACK = "/api/v1/cloud_pc/app/feedback";
        String AUTH_IDCARD_REQ = "/api/v1/cloud_pc/app/auth_idcard_req";
        String REAL_NAME_AUTH = "/api/v1/cloud_pc/app/real_name_authentication";
        String VIDEO_STIMULATE_QUEUE_QUERY = "/api/v1/cloud_pc/app/video_stimulate_queue_query";
        String FEEDBACK_CONFIG_LIST = "/api/v1/cloud_pc/app/feedback_config_list";
        String FEEDBACK_REQ = "/api/v1/cloud_pc/app/feedback_req";
        String PRODUCT_QUERY = "/api/v1/cloud_pc/app/product/query";
        //充值
        String PAY = "/api/v1/cloud_pc/app/pay";
        String PAY_QUERY = "/api/v1/cloud_pc/app/pay/query";
        String USE_DETAIL = "/api/v1/cloud_pc/app/use_detail";
        String USED_DETAIL = "/api/v1/cloud_pc/app/used_detail";
        String DISPATCH_LIST = "/api/v1/cloud_pc/dispatch_list";
        String QUEUE_OPERATE = "/api/v1/cloud_pc/queue_operate";
        String CARD_ACTIVE_LIST = "/api/v1/cloud_pc/card_active_list";
        String CARD_LIST = "/api/v1/cloud_pc/app/card_list";
        String USER_CARD_LIST = "/api/v1/cloud_pc/app/user_card_list";
        //使用卡
        String USE_CARD = "/api/v1/cloud_pc/app/use_card";
        //转卡
        String CONVERT_CARD = "/api/v1/cloud_pc/app/convert_card";
        //激活卡
        String CONVERT_CDKEY = "/api/v1/cloud_pc/app/convert_cdkey";
        String ARTICLE_MESSAGE_LIST = "/api/v1/cloud_pc/app/article_message_list";
        String JPUSH_MSG_LIST = "/api/v1/cloud_pc/app/jpush_msg_list";
        String PRODUCT_LIST = "/api/v1/cloud_pc/app/product/list";
        String PRODUCT_LIST_ALT = "/api/v1/cloud_pc/app/product/list";
        String ADMIN_CARD_LIST = "/api/v1/cloud_pc/admin/card_list_backend";
        String REPORT = "/api/v1/cloud_pc/app/report";
        String USER_TASK = "/api/v1/cloud_pc/app/user_task";
        String USER_RED_PACKAGE = "/api/v1/cloud_pc/app/user_red_package";
        String USER_WITHDRAW = "/api/v1/cloud_pc/app/user_with_draw";
        String USER_WITHDRAW_DETAIL = "/api/v1/cloud_pc/app/user_with_draw_detail";

        String AUTO_USE_CARD = "/api/v1/cloud_pc/app/auto_use_card";
        String GET_PLAY_GAME_NUM = "/api/v1/cloud_cron/get_play_game_num";
        //用来获取游戏排行
        String TOP_RANKING_LIST = "/api/v1/cloud_cron/get_top_ranking_list";

        String GAME_RANK_USER = "/api/v1/cloud_pc/game_rank_user";

        String MACHINE_LIST = "/api/v1/cloud_pc/app/machine_list";

        String BOUNCE = "/api/v1/cloud_pc/app/bounce";

        String GAME_LIST = "/api/v2/cloud_pc/app/game/list";
        String COMPILATION_LIST = "/api/v2/cloud_pc/app/game/compilation/list";
        String GAME_TAGS = "/api/v2/cloud_pc/app/game/gametags";
        String GAME_TYPES = "/api/v2/cloud_pc/app/game/gametypes";
        String GAME_PLAYTOP = "/api/v2/cloud_pc/app/game/playtop";
        /**
         * This path and the collect list and delete bases end in '/', so a caller appends the
         * final path segment.
         */
        String GAME_BASE_PATH = "/api/v2/cloud_pc/app/game/";
        String GAME_PREORDER_LIST = "/api/v2/cloud_pc/app/game/game_preorder/list";
        String GAME_OFTEN_LIST = "/api/v2/cloud_pc/app/game/game_often_list";
        String GAME_FIND_LIST = "/api/v2/cloud_pc/app/game/find_list";
        String GAME_COLLECT_LIST_BASE = "/api/v2/cloud_pc/app/game/game_collect_list/";
        String GAME_COLLECT_ADD = "/api/v2/cloud_pc/app/game/game_collect_add" ;
        String GAME_COLLECT_DELETE_BASE = "/api/v2/cloud_pc/app/game/game_collect_delete/";
        String GAME_COLLECT_SEARCH = "/api/v2/cloud_pc/app/game/game_collect_search";

        String CANCELLATION_SUBMIT = "/api/v1/cloud_pc/app/cancellation_submit";
        String CANCELLATION_RETRIEVE = "/api/v1/cloud_pc/app/cancellation_retrieve";
        String CANCELLATION_CANCEL = "/api/v1/cloud_pc/app/cancellation_cancel";
        String BANNER = "/api/v1/cloud_pc/app/banner";
        String PAY_ENTRANCE_APP = "/api/v1/cloud_pc/app/pay_entrance_app";
        String GAME_OFTEN_MODE = "/api/v2/cloud_pc/app/game/game_often_mode";
        String LIST_CHARGE_ORDER = "/api/v1/cloud_pc/app/list_charge_order";
        String GAME_PREORDER = "/api/v2/cloud_pc/app/game/game_preorder";
        String GAME_ADD_OFTEN = "/api/v2/cloud_pc/app/game/game_add_often";
        String GAME_PREORDER_BASE = "/api/v2/cloud_pc/app/game/game_preorder";
        String GAME_PREORDERS = "/api/v2/cloud_pc/app/game/game_preorders";
        String JULIANG_PAY = "/api/v1/cloud_pc/juliang_pay";
        String BILI_REGISTER = "/api/v1/cloud_pc/bili_register";
        String BURIED_TRACK_SIGN_UP = "/api/v1/cloud_cron/buried_track_sign_up";
        String COLLECT_ROOM = "/api/v1/cloud_pc/app/collect_room";
        String PREORDER_USERS = "/api/v2/cloud_pc/app/game/game_preorder/preord_users";
        String PREORDER_RECOMMEND = "/api/v2/cloud_pc/app/game/game_preorder/preord_recommend";
        String IM_AUDIO = "/api/v1/cloud_pc/app/im_audio";
        String DEPLANE_APPRAISE = "/api/v1/cloud_pc/app/deplane_appraise";
        String SIGN_MANAGER = "/api/v1/cloud_pc/app/sign_manager";
        String CHAT_ROOM_LIST = "/api/v1/cloud_pc/app/chat_room_list";
        String CHAT_ROOM = "/api/v1/cloud_pc/app/chat_room";
        /**
         * Has no /api prefix, so it lands directly under the root of the chosen domain.
         */
        String INVOKE = "/v1/invoke";
        String IM_PROXY = "/api/v1/cloud_pc/app/im_proxy";
        String NEW_PKG = "/api/v1/cloud_pc/app/new_pkg";
        String USER_SIGN = "/api/v1/cloud_pc/app/user_sign";
        String GET_SIGN_COUNT = "/api/v1/cloud_pc/app/get_sign_count";
        String GET_SIGNED = "/api/v1/cloud_pc/app/get_signed";
        String SIGN = "/api/v1/cloud_pc/app/sign";
        String CONNECT_AUTH = "/api/v1/cloud_pc/app/connect_auth";

        String USER_STORE_OPERATE = "/api/v1/cloud_pc/app/user_store_operate";
        String DISCONNECT_SAVE = "/api/v1/cloud_pc/app/disconnect_save";
        String DISCONNECT_GET = "/api/v1/cloud_pc/app/disconnect_get";
        String GET_IS_BUY_ACCOUNT = "/api/v1/cloud_pc/app/get_is_buy_account";
        String GET_USER_BY_IMEI = "/api/v1/cloud_pc/app/get_user_by_imei";
        String HOT_KEY_LIST = "/api/v1/cloud_pc/app/hot_key/list";
        String HOT_KEY_UPLOAD = "/api/v1/cloud_pc/app/hot_key/upload";
        String HOT_KEY_COLLECT = "/api/v1/cloud_pc/app/hot_key/collect";
        String HOT_KEY_DETAIL_LIST = "/api/v1/cloud_pc/app/hot_key_detail/list";
        String HOT_KEY_DETAIL_GET = "/api/v1/cloud_pc/app/hot_key_detail/get";
        String MY_HOT_KEY_DETAIL_LIST = "/api/v1/cloud_pc/app/hot_key_detail/my_list";
        String GET_DLC_LIST = "/api/v1/cloud_pc/app/get_dlc_list";
        String CONFIG_DETAIL = "/api/v1/cloud_pc/app/config_detail";
        String GET_GAME_TIME = "/api/v1/cloud_pc/app/get_game_time";
        String USER_BUTTON_KEY_OPERATE = "/api/v1/cloud_pc/app/user_button_key_operate";
        String IS_VALID_PHONE = "/api/v1/cloud_pc/app/is_valid_phone";
        String GET_USER_RECHARGE_AMOUNT = "/api/v1/cloud_pc/app/get_user_recharge_amount";

        String GET_PRODUCT_BY_GAME_ID = "/api/v1/cloud_pc/get_product_by_game_id";
        String CHECK_INDULGE = "/api/v1/cloud_pc/app/check_indulge";
        String PREVENT_INDULGE_APP = "/api/v1/cloud_pc/app/prevent_indulge_app";
        String FIND_GAME = "/api/v2/cloud_pc/server/game/findgame";

        String GAME_COMMENT_LIST = "/api/v1/cloud_pc/app/game_comment_list";
        String GAME_COMMENT = "/api/v1/cloud_pc/app/game_comment";
        String GAME_EVALUATE_DETAIL = "/api/v1/cloud_pc/app/game_evaluate_detail";
        String GAME_EVALUATE_REPLY = "/api/v1/cloud_pc/app/game_evaluate_reply";
        String GAME_EVALUATE_PRAISE = "/api/v1/cloud_pc/app/game_evaluate_praise";
        String GAME_EVALUATE = "/api/v1/cloud_pc/app/game_evaluate";
        String GAME_EVALUATE_LIST = "/api/v1/cloud_pc/app/game_evaluate_list";
        String UPLOAD = "/api/v1/cloud_pc/upload";
        String CHECK_USER_EXISTS_WHITE = "/api/v1/cloud_pc/app/check_user_exists_white";

        String TENCENT_GAME_OPERATE = "/api/v1/cloud_pc/app/tecent_game_operate";

        String SPREAD_LIST = "/api/v2/cloud_pc/app/sparead_list";
        String SPREAD_RECORD_LIST = "/api/v2/cloud_pc/app/sparead_record_list";

        String USER_SIGN_FREE = "/api/v1/cloud_pc/app/user_sign_free2";
        String SERVER_LIST = "/api/v1/cloud_pc/app/server_list";

        //Android接口路径
        String ANDROID_PAY_CONFIG = "/Android/cloudpc_pay_config";
        /**
         * The /Android entries sit outside /api. Like the rest, they take their host from the
         * domain the request selects.
         */
        String ANDROID_VIDEO_CODEC_LIST = "/Android/videoCodecSWAccelerationList";
        String ANDROID_NEW_WEBRTC_STATE = "/Android/NewWebRTCState";
        String ANDROID_NEW_CDK_STATE = "/Android/new_cdk_state";
        String ANDROID_UPDATE_INFO = "/Android/updateInfo";
        String ANDROID_DEV_TYPE_TIMEOUT_CONFIG = "/Android/reportDevTypeTimeOutConfig";
        String ANDROID_HELPER = "/Android/helper";
        String ANDROID_BEGINNER_GAME_LIST = "/Android/beginnerGameList";
        String ANDROID_MOUSE_ABS_EVENT_STATE = "/Android/mouseAbsEventState";
        String ANDROID_WINDOWS_CONFIG = "/Android/windowsConfig";
    }
}
