/*
 * Wraps the app's HTTP calls to its own API and config hosts, a log server, a DNS lookup host,
 * third-party login endpoints and a cloud machine's own address, with one suspend method per
 * endpoint. Most methods go through call, which builds a FormParam from a url and the non-null
 * name/value pairs and picks its parser from the reified return type. The rest build a FormParam
 * by hand and pass one of the nested SimpleParser subclasses to send. Every method except
 * getPingTimeout ends in send, which adds the token header, runs the request on the IO dispatcher
 * with the one shared OkHttpClient, and parses the body before the response is closed.
 */
package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketPingUtil
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.AccountInfoBean
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.ui.activity.assistant.bean.ConfigurableGamesBean
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean
import com.dravovel.mobileirdc.data.model.bean.HaiMaYunQueue
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.CardInfoBean
import com.dravovel.mobileirdc.data.model.bean.DeviceInfoBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.model.bean.GameStateBean
import com.dravovel.mobileirdc.data.model.bean.MouseAbsEventState
import com.dravovel.mobileirdc.data.model.bean.NewCdKeyState
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingItemBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.CollectRoomBean
import com.dravovel.mobileirdc.data.model.bean.DiscoveryGangUpBean
import com.dravovel.mobileirdc.data.model.bean.DlcBean
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.model.bean.MachineListBean
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.SelectedCollectionBean
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.UploadData
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.model.bean.UserSaveFileStatus
import com.dravovel.mobileirdc.data.model.bean.WeChatAccessToken
import com.dravovel.mobileirdc.data.model.bean.WeChatUserInfo
import com.dravovel.mobileirdc.data.model.bean.v2.GameListData
import com.dravovel.mobileirdc.data.model.bean.v2.GameRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadData
import com.dravovel.mobileirdc.network.api.AppUrls
import com.dravovel.mobileirdc.network.api.AppUrls.ApiPaths
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ProductListResponse
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.parse.SimpleParser
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Groups typed response parsers and the app's calls to its backend; the shared instance is reached
 * through instance (getInstance()).
 */
class HttpRequestManger {

    /**
     * Kotlin's default lazy is synchronized, so at most one HttpRequestManger is built even when
     * several threads touch instance first; the JvmName makes the Java getter read instance().
     */
    companion object {
        // Shared instance, created on first access.
        @get:JvmName("instance")
        val instance: HttpRequestManger by lazy { HttpRequestManger() }

        /**
         * Returns the same object as instance, for callers that expect a getInstance() style
         * accessor.
         */
        fun getInstance() = instance
    }

    /**
     * One client shared by every request from this instance, so connections and threads are pooled
     * across calls; it is built with OkHttp's defaults, and no timeout or interceptor is set here.
     */
    private val client = OkHttpClient()

    /** Sends [param] (its url resolved through AppUrls, with the user's token) and parses the answer. */
    suspend fun <T> send(parser: AbstractParser<T>, param: FormParam): T {
        // The token is read on the caller's dispatcher each time a request is built, so a token
        // changed after login is used by the next call; header() replaces any token header the
        // param already carried.
        val request = param.buildRequest(AppUrls.resolve(param.url)).newBuilder()
            .header("token", Config.getToken()).build()
        // execute() blocks, hence the IO dispatcher; use closes the response even when onParse
        // throws, so a parse error propagates to the caller and does not leak the connection.
        return withContext(Dispatchers.IO) { client.newCall(request).execute().use { parser.onParse(it) } }
    }

    /**
     * Because T is reified, the TypeToken captures the full generic type, for example
     * BaseResult<List<ProductData>>, so nested list element types are parsed too; method defaults
     * to POST.
     */
    private suspend inline fun <reified T> call(
        url: String, vararg params: Pair<String, Any?>, method: Method = Method.POST,
    ): T = send(SimpleParser<T>(object : TypeToken<T>() {}.type), FormParam(url, method).apply {
        // Pairs whose value is null are left out of the request entirely, so an optional argument
        // passed as null sends no field at all.
        params.forEach { (k, v) -> if (v != null) add(k, v) }
    })

    /**
     * Plain string concatenation, so each path must begin with the separator the base url lacks,
     * and vice versa.
     */
    private fun api(path: String) = AppUrls.API_BASE_URL + path
    private fun config(path: String) = AppUrls.UPDATE_INFO_URL + path

    // Log server
    suspend fun reportLog(logAct: String, code: Int?, map: Map<String, Any?> = HashMap()): BaseResult<Any?> =
        call(AppUrls.LOG_SERVER_URL + ApiPaths.REPORT, "log_act" to logAct, "code" to code, "data" to Gson().toJson(map))

    /**
     * Always passes a code and the default empty map; reportLog omits the code field when it is
     * null and always sends the map as a Gson JSON string under data.
     */
    suspend fun sendLogEvent(logAct: String, code: Int) = reportLog(logAct, code)

    // Config host
    suspend fun getPayConfig(): Map<String, Any?> = call(config(ApiPaths.ANDROID_PAY_CONFIG), method = Method.GET)
    /**
     * StringParser returns the body text as it is; splitting or decoding the codec list is left to
     * the caller.
     */
    suspend fun getVideoCodecList(): String = send(StringParser(), FormParam(config(ApiPaths.ANDROID_VIDEO_CODEC_LIST), Method.GET))
    suspend fun getHelperList(): List<HelperDataInfo> = call(config(ApiPaths.ANDROID_HELPER), method = Method.GET)
    /**
     * Parsed straight into MouseAbsEventState, with no BaseResult wrapper around it.
     */
    suspend fun getMouseAbsEventState(): MouseAbsEventState =
        send(MouseAbsEventStateParser(), FormParam(config(ApiPaths.ANDROID_MOUSE_ABS_EVENT_STATE), Method.GET))

    // HTTPDNS: the addresses of [host], ';'-separated.
    suspend fun resolveDnsAddress(host: String): String =
        send(StringParser(), FormParam(AppUrls.IP_LOOKUP_URL + "/d", Method.GET).add("dn", host))

    // Login and account
    suspend fun sendSms(phone: String, type: Int): BaseResult<Any?> = call(api(ApiPaths.SMS_SEND), "phone" to phone, "type" to type)
    /**
     * Calls sendSms with the fixed type 4; the other SMS flows pass their own type.
     */
    suspend fun sendSmsForBind(phone: String): BaseResult<Any?> = sendSms(phone, 4)
    suspend fun checkSmsCode(code: String): BaseResult<Any?> = call(api(ApiPaths.CHECK_SMS_CODE), "code" to code)
    /**
     * The phone-login endpoint; loginByPhoneOpen posts to the same path with extra open_id, qid,
     * type and merchant fields.
     */
    suspend fun loginByPhone(phone: String, code: String, deviceId: String): BaseResult<LoginData> =
        call(api(ApiPaths.LOGIN_PHONE), "phone" to phone, "code" to code, "device_id" to deviceId)

    suspend fun loginByPhoneOpen(
        phone: String, smsCode: String, openId: String, qid: String, type: Int, merchant: Int, deviceId: String,
    ): BaseResult<LoginData> = call(
        api(ApiPaths.LOGIN_PHONE), "phone" to phone, "code" to smsCode, "open_id" to openId, "qid" to qid,
        "type" to type, "merchant" to merchant, "device_id" to deviceId,
    )

    /**
     * Logs in without an SMS code, keyed by the open_id and qid supplied by the caller.
     */
    suspend fun loginByOpenIdOrQid(merchant: Int, type: Int, deviceId: String, openid: String, qid: String): BaseResult<LoginData> =
        call(api(ApiPaths.LOGIN_FAST), "merchant" to merchant, "type" to type, "device_id" to deviceId, "open_id" to openid, "qid" to qid)

    suspend fun bindPhone(type: Int, phone: String, code: String): BaseResult<Any?> =
        call(api(ApiPaths.BIND_PHONE), "type" to type, "phone" to phone, "code" to code)

    /**
     * grant_type is always authorization_code, so code must be a fresh authorization code; the
     * app's token header is also attached, since send adds it to every request.
     */
    suspend fun getWeChatAccessToken(appid: String, secret: String, code: String): WeChatAccessToken = call(
        AppUrls.WECHAT_ACCESS_TOKEN_URL, "appid" to appid, "secret" to secret, "code" to code,
        "grant_type" to "authorization_code", method = Method.GET,
    )

    suspend fun getWeChatUserInfo(accessToken: String, openid: String): WeChatUserInfo =
        call(AppUrls.WECHAT_USER_INFO_URL, "access_token" to accessToken, "openid" to openid, method = Method.GET)

    /**
     * Uses UserInfoParser instead of call; no form fields are sent, so the server identifies the
     * user by the token header alone.
     */
    suspend fun getUserInfo(): BaseResult<UserInfoData> = send(UserInfoParser(), FormParam(api(ApiPaths.USER_INFO), Method.POST))
    suspend fun getAdvertPictures(userType: Int): BaseResult<List<AdvertPictureBean>> =
        call(api(ApiPaths.BANNER), "user_type" to userType)

    suspend fun updateUserInfo(headImage: String, nickName: String): BaseResult<Any?> =
        call(api(ApiPaths.USER_INFO_UPDATE), "head_img" to headImage, "nickname" to nickName)

    /**
     * Forwards unchanged to updateUserInfo.
     */
    suspend fun updateUserHeadAndNick(headImage: String, nickName: String) = updateUserInfo(headImage, nickName)
    /**
     * The three cancellation calls send no fields and act on the account named by the token
     * header; retrieveCancellation's data may be null.
     */
    suspend fun submitCancellation(): BaseResult<Any?> = call(api(ApiPaths.CANCELLATION_SUBMIT))
    suspend fun retrieveCancellation(): BaseResult<String?> = call(api(ApiPaths.CANCELLATION_RETRIEVE))
    suspend fun cancelCancellation(): BaseResult<Any?> = call(api(ApiPaths.CANCELLATION_CANCEL))
    suspend fun submitIdCardAuth(identityType: Int, name: String, idCard: String): BaseResult<Any?> =
        call(api(ApiPaths.REAL_NAME_AUTH), "identity_type" to identityType, "name" to name, "id_card" to idCard)

    /** The raw JSON text; callers read code, info and data.auth_token / data.face_id themselves. */
    suspend fun requestIdCardAuth(type: Int, name: String, idNumber: String): String = send(StringParser(),
        FormParam(api(ApiPaths.AUTH_IDCARD_REQ), Method.POST).add("type", type).add("name", name).add("id_card", idNumber))

    /**
     * A GET to the ticket url, with authToken sent as access_token; the result is parsed without a
     * BaseResult wrapper.
     */
    suspend fun getIdentityTicket(authToken: String, userId: String): AccountInfoBean = send(AccountInfoParser(),
        FormParam(AppUrls.TENCENT_API_TICKET_URL, Method.GET).add("access_token", authToken).add("user_id", userId))

    /**
     * The anonymous FormParam replaces the request body with a multipart form: the file part is
     * named file and sent as application/octet-stream, then each field follows as a text part.
     * Values added with add() would not reach the body.
     */
    private fun upload(file: File, vararg fields: Pair<String, String>) = object : FormParam(api(ApiPaths.UPLOAD), Method.POST) {
        override fun getRequestBody() = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build()
    }

    /**
     * Sends the log file with the user id as a text part; uploadFeedbackFile sends the file alone.
     */
    suspend fun uploadUserLog(file: File, userId: String): BaseResult<UploadData> = send(UploadParser(), upload(file, "user_id" to userId))
    suspend fun uploadFeedbackFile(file: File): BaseResult<UploadData> = send(UploadParser(), upload(file))
    /**
     * Image urls are joined with commas, for example [a.png, b.png] becomes a.png,b.png; the
     * server is expected to split them again.
     */
    suspend fun submitFeedback(text: String, images: List<String>, kind: Int): BaseResult<Any?> =
        call(api(ApiPaths.FEEDBACK_REQ), "content" to text, "images" to images.joinToString(","), "kind" to kind)

    // Sign-in
    suspend fun getSignCount(): BaseResult<SignCountBean> = call(api(ApiPaths.GET_SIGN_COUNT))
    suspend fun getSignedStatus(): BaseResult<SignedBean> = call(api(ApiPaths.GET_SIGNED))
    /**
     * Posts with no fields; the day to sign is resolved on the server from the token.
     */
    suspend fun signIn(): BaseResult<SignResultBean> = send(SignResultParser(), FormParam(api(ApiPaths.SIGN), Method.POST))

    // Orders, cards and products
    suspend fun listChargeOrder(type: Int): BaseResult<List<Map<String, Any?>>> = call(api(ApiPaths.LIST_CHARGE_ORDER), "type" to type)
    suspend fun getUserCardList(): BaseResult<List<UseCardData>> = call(api(ApiPaths.USER_CARD_LIST))
    /**
     * Uses StringResultParser so the data field is read as a String; useCard(7) posts id=7.
     */
    suspend fun useCard(id: Int): BaseResult<String> = send(StringResultParser(), FormParam(api(ApiPaths.USE_CARD), Method.POST).add("id", id))
    suspend fun convertCdKey(redemptionCode: String): BaseResult<Any?> = call(api(ApiPaths.CONVERT_CDKEY), "cdkey" to redemptionCode)
    /**
     * Same path as getPaySetMealList, but this one also sends user_type and parses the answer as a
     * ProductListResponse.
     */
    suspend fun getProductListByType(productType: Int, firstType: Int, userType: Int): ProductListResponse = send(SettingParser(),
        FormParam(api(ApiPaths.PRODUCT_LIST), Method.POST).add("product_type", productType).add("first_type", firstType).add("user_type", userType))

    suspend fun getProductByGameId(gameId: Int): BaseResult<List<ProductData>> = call(api(ApiPaths.GET_PRODUCT_BY_GAME_ID), "game_id" to gameId)
    /**
     * position and user_type are passed through as given; device_id lets the server tell devices
     * apart.
     */
    suspend fun getPayEntrance(position: Int, userType: Int, deviceId: String): BaseResult<PayEntranceAppBean> = send(PayEntranceParser(),
        FormParam(api(ApiPaths.PAY_ENTRANCE_APP), Method.POST).add("position", position).add("user_type", userType).add("device_id", deviceId))

    // Messages, session and machines
    suspend fun getPushMessageList(): BaseResult<List<MessageNotifyBean>> = call(api(ApiPaths.JPUSH_MSG_LIST))
    /**
     * connect_id names one session, and the detail returned belongs to that session.
     */
    suspend fun getUseDetail(connectId: String): BaseResult<UseDetailData> =
        send(UseDetailParser(), FormParam(api(ApiPaths.USE_DETAIL), Method.POST).add("connect_id", connectId))

    /**
     * Posts game_id only; the answer's data is read as a String.
     */
    suspend fun saveDisconnect(gameId: Int): BaseResult<String> = send(StringResultParser(), FormParam(api(ApiPaths.DISCONNECT_SAVE), Method.POST).add("game_id", gameId))
    suspend fun getUserSaveFileStatus(operation: Int, gameId: Int): BaseResult<UserSaveFileStatus> =
        call(api(ApiPaths.USER_STORE_OPERATE), "operation" to operation, "game_id" to gameId)
    // Hang-up (standby) for [second] seconds, asked of the cloud machine itself at [fmIp]; code 1 is success.
    suspend fun hangupIrdc(second: Int, fmIp: String, token: String, userId: String, isCloudGame: Boolean): BaseResult<Any?> =
        call("http://$fmIp" + ApiPaths.INVOKE, "second" to second, "token" to token, "user_id" to userId, "is_cloud_game" to isCloudGame)

    suspend fun getMachineListByRoom(roomId: Int): BaseResult<List<MachineListBean>> = call(api(ApiPaths.MACHINE_LIST), "room_id" to roomId)
    // The queue: operate 1 leaves the user's place in line.
    suspend fun leaveQueue(): BaseResult<Any?> = call(api(ApiPaths.QUEUE_OPERATE), "operate" to 1)
    // The user's cloud PC that still runs, or its frozen place in line (data null: neither).
    suspend fun getReconnectState(): BaseResultV2<CloudGameReconnectState> =
        send(CloudGameReconnectStateParser(), FormParam(api("/api/v2/cloud_pc/app/reconnect_state"), Method.POST))
    /**
     * session is the caller's current session string; operate is sent as given.
     */
    suspend fun operateTencentGame(operate: Int, gameId: String, session: String): BaseResult<DeviceInfoBean> = send(DeviceInfoResultParser(),
        FormParam(api(ApiPaths.TENCENT_GAME_OPERATE), Method.POST).add("operate", operate).add("game_id", gameId).add("session", session))

    // Keyboards
    suspend fun getHotKeyDetail(gameId: Int): BaseResult<ServerCustomKeyboard> = call(api(ApiPaths.HOT_KEY_DETAIL_GET), "game_id" to gameId)
    /**
     * Lists the user's saved layouts; getHotKeyDetailList lists layouts held on the server.
     */
    suspend fun getMyCustomKeyboards(): BaseResult<List<CollectCustomKeyboard>> = call(api(ApiPaths.MY_HOT_KEY_DETAIL_LIST))
    suspend fun getHotKeyDetailList(): BaseResult<List<ServerCustomKeyboard>> = call(api(ApiPaths.HOT_KEY_DETAIL_LIST))
    suspend fun collectHotKey(keyId: Int, index: Int): BaseResult<Any?> = call(api(ApiPaths.HOT_KEY_COLLECT), "key_id" to keyId, "index" to index)

    // Games (v2)
    suspend fun getSpareadGame(id: Int): BaseResultV2<SpareadGame> =
        send(SpareadGameParser(), FormParam(api(ApiPaths.GAME_BASE_PATH + id), Method.GET))

    /**
     * The request carries only member_level; cacheMode is accepted but not passed on.
     */
    suspend fun getSpareadList(cacheMode: CacheMode, memberLevel: String): BaseResultV2<SpareadData> =
        call(api(ApiPaths.SPREAD_LIST), "member_level" to memberLevel, method = Method.GET)

    /**
     * Answers with a bare GameStateBean, not a BaseResultV2 like its neighbours.
     */
    suspend fun getTopRankingList(cacheMode: CacheMode, flag: Int): GameStateBean =
        send(GameStateParser(), FormParam(api(ApiPaths.TOP_RANKING_LIST), Method.GET).add("flag", flag))

    /**
     * Sends userId as user_id and selfUserId as self_user_id, two separate fields.
     */
    suspend fun getNewGameBookingList(userId: Int, selfUserId: String, cacheMode: CacheMode, memberLevel: String): BaseResultV2<List<NewGameBooking>> =
        call(api(ApiPaths.GAME_PREORDER_LIST), "user_id" to userId, "self_user_id" to selfUserId, "member_level" to memberLevel, method = Method.GET)

    suspend fun getCompilationList(cacheMode: CacheMode, compilationId: Int): BaseResultV2<List<SelectedCollectionBean>> =
        call(api(ApiPaths.COMPILATION_LIST), "compilation_id" to compilationId, method = Method.GET)

    /**
     * Paging is driven by count and page; search goes out as given, while only null would leave a
     * field out.
     */
    suspend fun getGameListForType(
        platform: Int, type: Int, tag: Int, count: Int, page: Int, search: String, memberLevel: String,
    ): BaseResultV2<GameListData> = call(
        api(ApiPaths.GAME_LIST), "platform" to platform, "type" to type, "tag" to tag, "count" to count,
        "page" to page, "search" to search, "member_level" to memberLevel, method = Method.GET,
    )

    /**
     * preorderId and source are passed through so the server can link the booking to a listing and
     * an entry point.
     */
    suspend fun submitGamePreorder(
        gameId: Int, gameName: String, contactWay: String, preorderId: Int, userId: String, source: String,
    ): BaseResult<Any?> = call(
        api(ApiPaths.GAME_PREORDER), "game_id" to gameId, "game_name" to gameName, "contact_way" to contactWay,
        "preorder_id" to preorderId, "user_id" to userId, "source" to source,
    )

    /**
     * GET lists the user's recent games; getGameAddOften posts the one to add.
     */
    suspend fun getGameOftenList(userId: String, memberLevel: String): BaseResultV2<List<GameRecord>> =
        call(api(ApiPaths.GAME_OFTEN_LIST), "user_id" to userId, "member_level" to memberLevel, method = Method.GET)

    /**
     * cloudGameId is sent under the key game_id.
     */
    suspend fun getGameAddOften(userId: String, cloudGameId: Int, loginModeType: String): BaseResultV2<Any?> =
        call(api(ApiPaths.GAME_ADD_OFTEN), "user_id" to userId, "game_id" to cloudGameId, "login_mode_type" to loginModeType)

    /**
     * The user id is appended to the path, not sent as a field: base + 42 asks for user 42's list.
     */
    suspend fun getGameCollectList(userId: String): BaseResult<List<MyCollectBean>> =
        call(api(ApiPaths.GAME_COLLECT_LIST_BASE + userId), method = Method.GET)

    /**
     * The collection entry id is appended to the path, and the request posts no fields.
     */
    suspend fun deleteGameCollect(id: Int): BaseResult<Any?> = call(api(ApiPaths.GAME_COLLECT_DELETE_BASE + id))

    // Chat rooms
    suspend fun getCollectRoomList(): BaseResult<List<CollectRoomBean>> = call(api(ApiPaths.COLLECT_ROOM), method = Method.GET)
    /**
     * Same path as getCollectRoomList, but as a POST: collect true or false is sent as form text
     * along with room_id.
     */
    suspend fun collectRoom(roomId: Int, collect: Boolean): BaseResult<Any> = call(api(ApiPaths.COLLECT_ROOM), "room_id" to roomId, "collect" to collect)
    suspend fun getChatRoomGangUp(operate: Int): BaseResult<DiscoveryGangUpBean> = call(api(ApiPaths.CHAT_ROOM), "operate" to operate)

    /**
     * Each nested parser fixes its result type through its type argument, and send takes a fresh
     * instance per call.
     */
    class StringResultParser : SimpleParser<BaseResult<String>>()

    class GameEvaluateParser : SimpleParser<BaseResult<GameEvaluateBean>>()

    class GameEvaluateListParser : SimpleParser<BaseResult<GameEvaluateBeanList>>()
    class AllCardListParser : SimpleParser<BaseResult<AllCardList>>()
    /**
     * Expects a bare JSON array, with no result wrapper around it.
     */
    class NewCdKeyStateListParser : SimpleParser<List<NewCdKeyState>>()
    class AllCardListParserAlt : SimpleParser<BaseResult<AllCardList>>()
    class SpareadGameParser : SimpleParser<BaseResultV2<SpareadGame>>()
    class SpareadGameParserAlt : SimpleParser<BaseResultV2<SpareadGame>>()

    class CardInfoParser : SimpleParser<CardInfoBean>()

    class AccountInfoParser : SimpleParser<AccountInfoBean>()
    class StringParser : SimpleParser<String>()

    class DeviceInfoResultParser : SimpleParser<BaseResult<DeviceInfoBean>>()
    class SignResultParser : SimpleParser<BaseResult<SignResultBean>>()

    /**
     * These parsers all read data as an untyped object, so callers must cast or inspect it
     * themselves.
     */
    class ObjectResultParser : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserB : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserC : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserD : SimpleParser<BaseResult<Any>>()
    class ObjectResultParserE : SimpleParser<BaseResult<Any>>()

    class ObjectResultParserAlt : SimpleParser<BaseResult<Any>>()
    /**
     * Pairs with getReconnectState's v2 response shape; per the comment there, data is null when
     * there is nothing to resume.
     */
    class CloudGameReconnectStateParser : SimpleParser<BaseResultV2<CloudGameReconnectState>>()
    class GameStateParser : SimpleParser<GameStateBean>()

    class UseDetailParser : SimpleParser<BaseResult<UseDetailData>>()

    class MouseAbsEventStateParser : SimpleParser<MouseAbsEventState>()

    class SettingBeanParser : SimpleParser<SettingItemBean>()

    // Sign-in rewards: each day's rewards of the 7-day cycle
    suspend fun getSignRewardConfig(): BaseResult<List<SignRewardBean>> = call(api(ApiPaths.SIGN_MANAGER))
    // Game catalogue: comments (GAME_EVALUATE*)
    suspend fun publishGameEvaluate(gameId: Int, evaluate: String, gameName: String, gameLogo: String, score: Int): BaseResult<String> =
        send(StringResultParser(), FormParam(api(ApiPaths.GAME_EVALUATE), Method.POST).add("game_id", gameId).add("evaluate", evaluate)
            .add("game_name", gameName).add("game_logo", gameLogo).add("score", score))
    /**
     * status is sent as given and id names the comment; the answer's data is read as a String.
     */
    suspend fun setGameEvaluatePraise(status: Int, evaluateId: Int): BaseResult<String> =
        send(StringResultParser(), FormParam(api(ApiPaths.GAME_EVALUATE_PRAISE), Method.POST).add("status", status).add("id", evaluateId))
    /**
     * evaluate_parent_id ties the reply to the comment it answers; username is sent as given.
     */
    suspend fun gameEvaluateReply(
        gameId: Int, evaluate: String, gameName: String, gameLogo: String, username: String, evaluateParentId: Int,
    ): BaseResult<String> = send(StringResultParser(), FormParam(api(ApiPaths.GAME_EVALUATE_REPLY), Method.POST).add("game_id", gameId)
        .add("evaluate", evaluate).add("game_name", gameName).add("game_logo", gameLogo).add("username", username)
        .add("evaluate_parent_id", evaluateParentId))
    /**
     * Paging is by page_index and page_size, both passed through unchanged.
     */
    suspend fun getGameEvaluateList(gameId: Int, pageIndex: Int, pageSize: Int): BaseResult<GameEvaluateBeanList> =
        send(GameEvaluateListParser(), FormParam(api(ApiPaths.GAME_EVALUATE_LIST), Method.POST).add("game_id", gameId)
            .add("page_index", pageIndex).add("page_size", pageSize))
    suspend fun getGameEvaluateDetail(evaluateId: Int): BaseResult<GameEvaluateBean> =
        send(GameEvaluateParser(), FormParam(api(ApiPaths.GAME_EVALUATE_DETAIL), Method.POST).add("id", evaluateId))
    suspend fun getDlcList(gameId: Int): BaseResult<List<DlcBean>> = call(api(ApiPaths.GET_DLC_LIST), "game_id" to gameId)
    /**
     * Same BANNER path as getAdvertPictures, but sends no user_type and uses BannerListParser.
     */
    suspend fun getBannerList(): BaseResult<List<BannerData>> = send(BannerListParser(), FormParam(api(ApiPaths.BANNER), Method.POST))
    // Streaming session: the servers, their ping, and the cloud-phone (Haima) queue
    suspend fun getServerList(): BaseResult<List<ServerListBean>> = call(api(ApiPaths.SERVER_LIST))

    /** [bean] with its ping value: the mean of three round trips to its ping address, UNREACHABLE_PING when none answered. */
    suspend fun getPingTimeout(bean: ServerListBean): ServerListBean = withContext(Dispatchers.IO) {
        // The callback receives result and is expected to fill result.element with the round-trip
        // times.
        val result = Ref.ObjectRef<ArrayList<Float>>()
        // Asks for three pings of bean.pingUrl; the count of 3 is what the mean is taken over.
        MobileirdcWebSocketPingUtil.ping(bean.pingUrl, 3, GetTimeOutOldCallbackFirst(result))
        // A null list counts as empty, and negative entries are dropped as failed tries: [20, 30,
        // -1] leaves [20, 30].
        val times = result.element.orEmpty().filter { it >= 0 }
        // The mean is truncated to a Long, so [20, 30] gives 25 and [10.5, 11] gives 10; with
        // nothing left, the unreachable marker is used.
        bean.pingValue = if (times.isEmpty()) MobileirdcWebSocketPingUtil.UNREACHABLE_PING else times.average().toLong()
        bean
    }

    /**
     * Posts to the queue path on HAIMAYUN_IP_LOOKUP_URL; payload is sent under encoded and time
     * under timestamp, and sign is passed through as computed by the caller.
     */
    suspend fun getHaiMaYunQueue(accessKeyId: String, payload: String, versionCode: Int, time: Long, sign: String): HaiMaYunQueue =
        send(HaiMaYunQueueParser(), FormParam(AppUrls.HAIMAYUN_IP_LOOKUP_URL + "/queue", Method.POST).add("accessKeyId", accessKeyId)
            .add("encoded", payload).add("versionCode", versionCode).add("timestamp", time).add("sign", sign))

    class HaiMaYunQueueParser : SimpleParser<HaiMaYunQueue>()
    // Payment
    suspend fun createPayOrder(payType: String, productId: Int, uuid: String, couponId: Int, source: Int): BaseResult<PayDto> =
        send(PayDtoParser(), FormParam(api(ApiPaths.PAY), Method.POST).add("pay_type", payType).add("product_id", productId)
            .add("uuid", uuid).add("coupon_id", couponId).add("source", source))
    /**
     * The parameter is named cents but goes out as amount, so the caller must pass the value in
     * the unit the server expects.
     */
    suspend fun reportPayAmount(cents: Int): BaseResult<Any?> = call(api(ApiPaths.JULIANG_PAY), "amount" to cents)
    /**
     * Shares PRODUCT_LIST with getProductListByType, without user_type, and parses the data as a
     * list of PaySetMealBean.
     */
    suspend fun getPaySetMealList(productType: Int, firstType: Int): BaseResult<List<PaySetMealBean>> =
        call(api(ApiPaths.PRODUCT_LIST), "product_type" to productType, "first_type" to firstType)
    // Game-account assistant: the games an account can be bound to, and saving an account
    suspend fun requestConfigurableGames(type: Int, page: Int): ConfigurableGamesBean =
        call(api("/api/v1/cloud_pc/app/assistant/configurable_games"), "type" to type, "page" to page)
    /**
     * Copies four fields from data into the form, and parses the answer as a bare SourceBean.
     */
    suspend fun saveAccount(type: Int, data: AssistantAccountData): SourceBean =
        call(api("/api/v1/cloud_pc/app/assistant/save_account"), "type" to type, "game_id" to data.gameId,
            "game_name" to data.gameName, "game_account" to data.gameAccount, "game_password" to data.gamePassword)
    // Keyboards: the categories a saved layout can be uploaded to, and the upload
    suspend fun getKeyboardCategories(): BaseResult<List<KeyboardCategoryBean>> = call(api(ApiPaths.HOT_KEY_LIST))
    /**
     * keyboard is the layout as a string, uploaded under category_id; the name is sent as
     * hotkey_name.
     */
    suspend fun uploadKeyboard(categoryId: Int, keyboard: String, name: String): BaseResult<Any> =
        call(api(ApiPaths.HOT_KEY_UPLOAD), "category_id" to categoryId, "keyboard" to keyboard, "hotkey_name" to name)
}
