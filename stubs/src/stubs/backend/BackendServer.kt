// Stand-in for the app's backend (API, log, config/update and IP-lookup hosts, and the WeChat
// sign-in answers the app reads): a JDK HttpServer that answers each path the app calls with the
// JSON shape the app parses, from the request, a little in-memory state and catalogue.json.
// Unknown paths get HTTP 404 with code -1.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.UUID

class BackendServer {
    private class Fail(val code: Int, message: String) : Exception(message)

    private class User(val id: String, var phone: String) {
        var nickname = "user$id"
        var headImg = ""
        var openId = ""
        var signedDays = 0
        var signedOn = -1L
        var cancelling = false
        var idCard = ""
        /** How many of the messages the user's message list has already shown. */
        var messagesRead = 0
        val orders = mutableListOf<Map<String, Any?>>()
        val cards = mutableListOf<MutableMap<String, Any?>>()
        val keyboards = mutableListOf<Any?>()
        val often = mutableListOf<Int>()
        val oftenModes = mutableMapOf<Int, String>()
        val rooms = mutableListOf<String>()
        val preorders = mutableSetOf<String>()
        val collects = mutableListOf<Map<String, Any?>>()
        val saves = mutableMapOf<String, String>()
        /** Play time in seconds; a session spends the free time first. */
        var freeTime = 0L
        var vipTime = 0L

        /** Takes [seconds] of play time and answers what is left; null for a user who has none (not counted). */
        fun spend(seconds: Int): Long? {
            if (freeTime + vipTime <= 0) return null
            val fromFree = minOf(freeTime, seconds.toLong())
            freeTime -= fromFree
            vipTime = maxOf(0, vipTime - (seconds - fromFree))
            return freeTime + vipTime
        }
    }

    private class Req(val path: String, val method: String, val params: Map<String, String>, val body: String, val user: User?) {
        fun p(key: String) = params[key] ?: throw Fail(-1, "missing $key")
        fun me() = user ?: throw Fail(401, "not logged in")
    }

    private val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    /** The catalogue's data, read afresh by each answer (a test may change an entry). */
    val catalogue: JsonObject = javaClass.getResourceAsStream("catalogue.json")!!.reader(Charsets.UTF_8)
        .use { gson.fromJson(it, JsonObject::class.java) }
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, User>()
    private val smsCodes = mutableMapOf<String, String>()
    private val spentCdKeys = mutableSetOf<String>()
    private var server: HttpServer? = null

    /** Streaming session: the dispatch and cloud machines (WebSocket port), and the names the HTTP-DNS lookup knows. */
    val machine = CloudMachine({ token -> synchronized(this) { tokens[token]?.id } }) { id, seconds -> synchronized(this) { users[id]?.spend(seconds) } }

    /** Gives the user of [phone] play time (seconds), as buying it would. */
    fun setPlayTime(phone: String, freeTime: Long, vipTime: Long) = synchronized(this) {
        users.values.first { it.phone == phone }.also { it.freeTime = freeTime; it.vipTime = vipTime }; Unit
    }
    @Suppress("UNCHECKED_CAST")
    val hosts: MutableMap<String, String> = (cat("hosts") as Map<String, String>).toMutableMap()

    /** Whether the servers answer pings (false: a network on which none is reachable). */
    @Volatile var serversAnswerPings = true

    /** Every log event received (log_act, code and data, the event's fields as a map), oldest first; read while it grows. */
    val logEvents: MutableList<Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    /** The calendar day (a user signs in once a day); [nextDay] turns it over, as midnight would. */
    private var daysAhead = 0L
    private val today get() = java.time.LocalDate.now().toEpochDay() + daysAhead

    fun nextDay() = synchronized(this) { daysAhead++ }

    /** Every game account saved through the assistant (user, game_name, game_account), oldest first. */
    val assistantAccounts: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())
    @Suppress("UNCHECKED_CAST")
    private fun assistantGames() = games().filter { g ->
        (cat("loginModeSwitches") as Map<String, Map<String, Any?>>)[num(g["id"]).toString()]?.get("assistantSwitch")?.let(::num) == 1
    }.map { mapOf("id" to it["id"], "name" to it["name"], "logo" to it["logo"]) }

    /** Every keyboard layout uploaded (category_id, keyboard, hotkey_name), oldest first. */
    val keyboardUploads: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())
    /** Every feedback accepted (content, images, kind), oldest first. */
    val feedbacks: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())

    /** The SMS code last sent to [phone] and not yet used, as the user would read it on the phone. */
    fun smsCode(phone: String): String? = synchronized(this) { smsCodes[phone] }

    private fun cat(key: String): Any? = gson.fromJson(catalogue.get(key), Any::class.java)
    @Suppress("UNCHECKED_CAST")
    private fun catList(key: String) = cat(key) as List<Map<String, Any?>>
    private fun games() = catList("games")
    private fun num(v: Any?) = (v as Number).toInt()

    /** A moment (ms) as the app reads times: "yyyy-MM-dd'T'HH:mm:ss", seconds always written. */
    private fun dateTime(ms: Long) = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(java.util.Date(ms))

    private fun login(phone: String?, openId: String?): Map<String, Any?> {
        var first = 0
        val user = users.values.firstOrNull { phone != null && it.phone == phone }
            ?: users.values.firstOrNull { !openId.isNullOrEmpty() && it.openId == openId }
            ?: User((10000 + users.size + 1).toString(), phone ?: "").also {
                users[it.id] = it
                first = 1
                @Suppress("UNCHECKED_CAST")
                catList("newUserCards").forEach { c -> it.cards.add(c.toMutableMap()) }
            }
        if (!openId.isNullOrEmpty()) user.openId = openId
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return mapOf("user_id" to user.id, "token" to token, "firstLogin" to first)
    }

    private fun checkCode(phone: String, code: String) {
        if (code.isEmpty() || smsCodes[phone] != code) throw Fail(-1, "wrong code")
        smsCodes.remove(phone)
    }

    private class Evaluation(val id: Int, val gameId: Int, val comment: Map<String, Any?>) {
        val replies = mutableListOf<Map<String, Any?>>()
        val praisers = mutableSetOf<String>()
        fun shown(viewer: User?) = mapOf("id" to id, "isPraise" to if (viewer?.id in praisers) 1 else 2, "praiseNum" to praisers.size,
            "comment" to comment, "next" to replies, "userImage" to "", "freeTime" to 0, "vipTime" to 0)
    }
    private val evaluations = mutableListOf<Evaluation>()
    private fun evaluation(id: String) = evaluations.firstOrNull { it.id.toString() == id } ?: throw Fail(-1, "no such evaluation")
    private fun comment(username: String, text: String) =
        mapOf("username" to username, "comment" to text, "createTime" to dateTime(System.currentTimeMillis()))

    private val routes: Map<String, (Req) -> Any?> = mapOf(
        "/api/v1/cloud_pc/app/report" to { r ->
            logEvents.add(r.params + ("data" to gson.fromJson(r.params["data"] ?: "{}", Map::class.java))); null
        },
        "/api/v1/cloud_pc/sms_send" to { r ->
            val phone = r.p("phone")
            if (!phone.matches(Regex("1\\d{10}"))) throw Fail(-1, "bad phone")
            if (r.params["type"] == "3" && users.values.any { it.phone == phone }) throw Fail(-2, "phone already bound")
            smsCodes[phone] = (1000..9999).random().toString()
            println("SMS code for $phone: ${smsCodes[phone]}"); null
        },
        "/api/v1/cloud_pc/check_sms_code" to { r -> checkCode(r.me().phone, r.p("code")); null },
        "/api/v1/cloud_pc/app/login_phone" to { r ->
            // Binding a phone to a QQ/WeChat sign-in: the first try carries no code and is asked for one.
            val openId = r.params["open_id"].takeUnless { it.isNullOrEmpty() } ?: r.params["qid"]
            if (!openId.isNullOrEmpty() && r.p("code").isEmpty()) throw Fail(101, "SMS code needed")
            checkCode(r.p("phone"), r.p("code")); login(r.p("phone"), openId)
        },
        "/api/v1/cloud_pc/app/login_fast" to { r ->
            val openId = r.params["open_id"].takeUnless { it.isNullOrEmpty() } ?: r.params["qid"] ?: ""
            if (users.values.none { it.openId == openId && openId.isNotEmpty() }) throw Fail(100, "bind a phone first")
            login(null, openId)
        },
        "/api/v1/cloud_pc/app/bind_phone" to { r -> checkCode(r.p("phone"), r.p("code")); r.me().phone = r.p("phone"); null },
        "/api/v1/cloud_pc/app/user_info" to { r ->
            val u = r.me()
            mapOf("userId" to u.id, "phone" to u.phone, "nickName" to u.nickname, "headImg" to u.headImg, "userType" to 0, "channel" to "",
                "isRealName" to if (u.idCard.isEmpty()) 0 else 1, "noReadMsgCount" to catList("messages").size - u.messagesRead,
                "freeTime" to u.freeTime, "vipTime" to u.vipTime,
                // When the user's first order was paid (Alipay's notice: PayTask.paidOrders); empty before any.
                "firstPayTime" to u.orders.filter { it["orderNo"] in com.alipay.sdk.app.PayTask.paidOrders }.minOfOrNull { it["time"] as Long }
                    ?.let(::dateTime).orEmpty())
        },
        "/api/v1/cloud_pc/app/user_info_update" to { r ->
            r.me().also { u -> r.params["nickname"]?.let { u.nickname = it }; r.params["head_img"]?.let { u.headImg = it } }; null
        },
        "/api/v1/cloud_pc/app/banner" to { _ -> catList("adverts") },
        "/api/v1/cloud_pc/app/cancellation_submit" to { r -> r.me().cancelling = true; null },
        "/api/v1/cloud_pc/app/cancellation_cancel" to { r -> r.me().cancelling = false; null },
        "/api/v1/cloud_pc/app/cancellation_retrieve" to { r -> gson.toJson(mapOf("is_exists" to r.me().cancelling)) },
        "/api/v1/cloud_pc/app/real_name_authentication" to { r ->
            val card = r.p("id_card")
            if (!card.matches(Regex("\\d{17}[\\dXx]")) || r.p("name").isEmpty()) throw Fail(-1, "invalid identity")
            if (users.values.any { it.idCard == card && it !== r.me() }) throw Fail(-2, "identity bound to another account")
            r.me().idCard = card; null
        },
        "/api/v1/cloud_pc/app/auth_idcard_req" to { r ->
            // The face id (type 2) is given for a well-formed ID number only.
            if (r.params["type"] == "2" && !r.p("id_card").matches(Regex("\\d{17}[\\dXx]"))) throw Fail(-1, "invalid identity")
            r.me(); mapOf("auth_token" to UUID.randomUUID().toString(), "face_id" to UUID.randomUUID().toString())
        },
        "/api/v1/cloud_pc/upload" to { r ->
            mapOf("url" to "/uploads/" + (Regex("filename=\"([^\"]*)\"").find(r.body)?.groupValues?.get(1) ?: "file"))
        },
        "/api/v1/cloud_pc/app/feedback_req" to { r ->
            r.me(); if (r.p("content").isBlank()) throw Fail(-1, "empty feedback"); feedbacks.add(r.params); null
        },
        "/api/v1/cloud_pc/app/get_sign_count" to { r -> mapOf("total" to r.me().signedDays, "curent_total" to r.me().signedDays % 7) },
        "/api/v1/cloud_pc/app/get_signed" to { r -> mapOf("signed" to if (r.me().signedOn == today) 1 else 0, "total" to r.me().signedDays) },
        "/api/v1/cloud_pc/app/sign" to { r ->
            val u = r.me()
            if (u.signedOn == today) throw Fail(-1, "already signed today")
            u.signedOn = today
            u.signedDays++
            mapOf("signDay" to (u.signedDays - 1) % 7 + 1, "total" to u.signedDays)
        },
        "/api/v1/cloud_pc/app/list_charge_order" to { r -> r.me().orders.filter { it["type"] == r.p("type").toInt() } },
        "/api/v1/cloud_pc/app/user_card_list" to { r -> r.me().cards },
        "/api/v1/cloud_pc/app/use_card" to { r ->
            val card = r.me().cards.firstOrNull { num(it["id"]).toString() == r.p("id") && num(it["cardStatus"]) == 0 }
                ?: throw Fail(-1, "no such unused card")
            card["cardStatus"] = 1; "used"
        },
        "/api/v1/cloud_pc/app/convert_cdkey" to { r ->
            val key = r.p("cdkey")
            @Suppress("UNCHECKED_CAST")
            val minutes = (cat("cdkeys") as Map<String, Any?>)[key] ?: throw Fail(-1, "unknown code")
            if (!spentCdKeys.add(key)) throw Fail(-2, "code already redeemed")
            r.me().orders.add(mapOf("type" to 6, "cdkey" to key, "minutes" to minutes, "time" to System.currentTimeMillis()))
            mapOf("minutes" to minutes)
        },
        "/api/v1/cloud_pc/app/product/list" to { r ->
            // Type 0 lists every set meal but the first-recharge ones (type 3), which are offered on their own.
            val list = catList("products").filter { r.params["product_type"].let { t -> (t == null || t == "0") && num(it["product_type"]) != 3 || num(it["product_type"]).toString() == t } }
            Raw(mapOf("code" to 0, "msg" to "ok", "info" to null, "data" to list))
        },
        "/api/v1/cloud_pc/get_product_by_game_id" to { r -> catList("products").filter { num(it["game_id"]).toString() == r.p("game_id") } },
        "/api/v1/cloud_pc/app/pay_entrance_app" to { r ->
            catList("payEntrances").firstOrNull { num(it["position"]).toString() == r.p("position") } ?: throw Fail(-1, "no entrance here")
        },
        "/api/v1/cloud_pc/app/jpush_msg_list" to { r -> r.me().messagesRead = catList("messages").size; cat("messages") },
        // A session's use detail: the seconds its room has run (connect_id is the room's id).
        "/api/v1/cloud_pc/app/use_detail" to { r ->
            r.me(); mapOf("connectId" to r.p("connect_id"), "timeValue" to (r.p("connect_id").toLongOrNull()?.let(machine::usedSeconds) ?: throw Fail(-1, "no such session")))
        },
        "/api/v1/cloud_pc/app/disconnect_save" to { r -> r.me().saves[r.p("game_id")] = System.currentTimeMillis().toString(); r.me().saves[r.p("game_id")] },
        "/api/v1/cloud_pc/app/user_store_operate" to { r ->
            val u = r.me()
            if (r.p("operation") == "1") u.saves[r.p("game_id")] = System.currentTimeMillis().toString()
            // The save of the game, with when it was written; none until one is made.
            mapOf("storeInfo" to u.saves[r.p("game_id")]?.let { time -> mapOf("gameId" to r.p("game_id").toInt(), "updateTime" to dateTime(time.toLong())) })
        },
        "/api/v1/cloud_pc/app/machine_list" to { r -> catList("machines").filter { num(it["roomId"]).toString() == r.p("room_id") } },
        // The queue: operate 1 leaves the user's place in line.
        "/api/v1/cloud_pc/queue_operate" to { r -> if (r.p("operate") != "1" || !machine.leaveQueue(r.me().id)) throw Fail(-1, "not in the queue"); null },
        // The user's cloud PC that still runs, or its frozen place in line: the machine room to reconnect through (none: null).
        "/api/v2/cloud_pc/app/reconnect_state" to { r -> machine.reconnectState(r.me().id) },
        "/api/v1/cloud_pc/app/tecent_game_operate" to { r -> r.me(); mapOf("deviceId" to r.p("session"), "status" to 1) },
        "/api/v1/cloud_pc/app/hot_key_detail/get" to { r ->
            catList("keyboards").firstOrNull { num(it["gameId"]).toString() == r.p("game_id") } ?: throw Fail(-1, "no keyboard for this game")
        },
        "/api/v1/cloud_pc/app/hot_key_detail/my_list" to { r -> r.me().keyboards },
        // The shared keyboards, each marked collected (isCollect) when the caller collected it.
        "/api/v1/cloud_pc/app/hot_key_detail/list" to { r -> catList("keyboards").map { k -> k + ("isCollect" to (r.user?.keyboards?.contains(k) == true)) } },
        "/api/v1/cloud_pc/app/hot_key/collect" to { r ->
            r.me().keyboards.add(catList("keyboards").firstOrNull { num(it["id"]).toString() == r.p("key_id") } ?: throw Fail(-1, "no such keyboard")); null
        },
        "/api/v2/cloud_pc/app/sparead_list" to { _ -> cat("spareads") },
        "/api/v2/cloud_pc/app/sparead_record_list" to { r ->
            // One record per game of each module of the tab, earlier games ranked higher.
            @Suppress("UNCHECKED_CAST")
            val tab = (cat("spareads") as Map<String, List<Map<String, Any?>>>)["spareads"]!!.firstOrNull { num(it["id"]).toString() == r.p("sparead_id") }
                ?: throw Fail(-1, "no such tab")
            val records = catList("modules").filter { num(it["spareadId"]) == num(tab["id"]) }.flatMap { m ->
                val ids = (m["games"] as List<*>).map { num(it) }
                val module = m - "games"
                ids.mapIndexed { i, gameId ->
                    val game = games().first { num(it["id"]) == gameId }
                    mapOf("id" to num(m["id"]) * 100 + i, "gameId" to gameId, "name" to game["name"], "logo" to game["logo"], "type" to 1,
                        "index" to ids.size - i, "sparead" to tab, "spareadId" to tab["id"], "spareadModelId" to m["id"],
                        "spareadModule" to module, "game" to game, "compilationId" to game["compilationId"])
                }
            }
            mapOf("spareadRecords" to records)
        },
        // The ranking tabs with their games; a tab for users with free time ("flag": 1) only when the request's flag is 1.
        "/api/v1/cloud_cron/get_top_ranking_list" to { r ->
            Raw(mapOf("code" to 0, "data" to catList("rankings").filter { num(it["flag"] ?: 0) == 0 || r.params["flag"] == "1" }.map { t ->
                mapOf("id" to t["id"], "name" to t["name"], "gameList" to (t["games"] as List<*>).mapIndexed { i, id ->
                    val game = games().first { num(it["id"]) == num(id) }
                    mapOf("gameId" to game["id"], "gameName" to game["name"], "gameIcon" to game["logo"], "degreeHeat" to game["degreeHeat"],
                        "score" to game["score"], "index" to i + 1)
                })
            }))
        },
        "/api/v2/cloud_pc/app/game/game_preorder/list" to { r ->
            // Entries with a memberLevel go only to members of that level; a game the user booked reads orderStatus 1.
            val booked = users[r.params["self_user_id"]]?.preorders.orEmpty()
            catList("preorders").filter { it["memberLevel"] == null || it["memberLevel"] == r.params["member_level"] }
                .map { it + ("orderStatus" to if (num(it["gameId"]).toString() in booked) 1 else 0) }
        },
        // The collections of a selected-collection module (the module's id is sent as compilation_id).
        "/api/v2/cloud_pc/app/game/compilation/list" to { r -> catList("compilations").filter { num(it["moduleId"]).toString() == r.p("compilation_id") } },
        "/api/v2/cloud_pc/app/game/list" to { r ->
            val search = r.params["search"] ?: ""
            val platform = r.params["platform"]?.toInt() ?: 0
            val count = r.params["count"]?.toInt() ?: 20
            val page = r.params["page"]?.toInt() ?: 1
            val type = r.params["type"]?.toInt() ?: 0
            val tag = r.params["tag"]?.toInt() ?: 0
            val ofType = catList("gameTypes").firstOrNull { num(it["id"]) == type }?.let { t -> (t["games"] as List<*>).map { num(it) } }
            val found = games().filter { (platform <= 0 || num(it["gamePlatformType"]) == platform) && (it["name"] as String).contains(search) }
                .filter { type <= 0 || ofType?.contains(num(it["id"])) == true }
                // A game carries the id of its selected collection (compilationId) as its tag.
                .filter { tag <= 0 || num(it["compilationId"] ?: 0) == tag }
            mapOf("games" to found.drop((page - 1) * count).take(count))
        },
        "/api/v2/cloud_pc/app/game/gametypes" to { _ -> catList("gameTypes").map { mapOf("id" to it["id"], "name" to it["name"]) } },
        "/api/v2/cloud_pc/app/game/playtop" to { _ ->
            mapOf("list" to games().sortedBy { num(it["rank"]) }.map { mapOf("gameId" to it["id"], "name" to it["name"], "logoUrl" to it["logo"]) })
        },
        "/api/v2/cloud_pc/app/game/game_preorder" to { r ->
            if (!r.me().preorders.add(r.p("game_id"))) throw Fail(-1, "already booked"); null
        },
        "/api/v2/cloud_pc/app/game/game_often_list" to { r ->
            r.me().often.map { id ->
                val game = games().first { num(it["id"]) == id }
                mapOf("GameId" to id, "UserId" to r.me().id, "Mode" to r.me().oftenModes[id],
                    "Game" to mapOf("ID" to id, "name" to game["name"], "logo" to game["logo"]))
            }
        },
        "/api/v2/cloud_pc/app/game/game_add_often" to { r ->
            val id = r.p("game_id").toInt()
            r.params["login_mode_type"]?.let { r.me().oftenModes[id] = it }
            r.me().often.remove(id); r.me().often.add(0, id); null
        },
        "/api/v1/cloud_pc/app/collect_room" to { r ->
            val u = r.me()
            if (r.method == "GET") u.rooms.map { mapOf("roomid" to it) } else {
                if (r.p("collect") == "true") u.rooms.add(r.p("room_id")) else u.rooms.remove(r.p("room_id")); null
            }
        },
        "/api/v1/cloud_pc/app/chat_room" to { r -> r.p("operate"); mapOf("rooms" to cat("rooms")) },
        "/api/oauth2/api_ticket" to { r -> Raw(mapOf("ticketList" to listOf(mapOf("ticket" to "ticket-" + r.p("user_id"))))) },
        // WeChat's token for an auth code; an empty code gets WeChat's error answer, which carries neither token nor openid.
        "/sns/oauth2/access_token" to { r ->
            Raw(if (r.p("code").isEmpty()) mapOf("errcode" to 41008, "errmsg" to "missing code")
                else mapOf("access_token" to "wx-" + r.p("code"), "openid" to "wxopen-" + r.p("code")))
        },
        "/sns/userinfo" to { r -> Raw(mapOf("openid" to r.p("openid"), "nickname" to "wechat-" + r.p("openid"))) },
        "/d" to { r -> RawText(r.p("dn").let { if (it.matches(Regex("[\\d.]+"))) it else hosts[it] ?: "" }) },
        // The cloud machine's hang-up (standby): code 1 when the signed-in user asks for a positive time; the machine
        // keeps the user's room for that time.
        "/v1/invoke" to { r ->
            if (r.p("second").toInt() <= 0) throw Fail(-1, "bad hang-up time")
            machine.keep(r.me().id, r.p("second").toInt())
            Raw(mapOf("code" to 1, "info" to "ok", "data" to mapOf("second" to r.p("second").toInt())))
        },
        // Sign-in rewards: each day's rewards of the 7-day cycle.
        "/api/v1/cloud_pc/app/sign_manager" to { _ -> cat("signRewards") },
        // Catalogue: a game collected (GAME_COLLECT_ADD), listed in the user's collections until deleted.
        "/api/v2/cloud_pc/app/game/game_collect_add" to { r ->
            val game = games().firstOrNull { num(it["id"]).toString() == r.p("game_id") } ?: throw Fail(-1, "no such game")
            val collects = r.me().collects
            if (collects.any { it["gameId"] == game["id"] }) throw Fail(-1, "already collected")
            collects.add(mapOf("id" to (collects.maxOfOrNull { num(it["id"]) } ?: 0) + 1, "gameId" to game["id"], "name" to game["name"])); null
        },
        // Catalogue: a game's evaluations, newest first; isPraise is 1 for one the caller praised, else 2.
        "/api/v1/cloud_pc/app/game_evaluate" to { r ->
            val u = r.me()
            if (r.p("evaluate").isBlank()) throw Fail(-1, "empty evaluation")
            evaluations.add(0, Evaluation(evaluations.size + 1, r.p("game_id").toInt(), comment(u.nickname, r.p("evaluate")))); "ok"
        },
        "/api/v1/cloud_pc/app/game_evaluate_reply" to { r ->
            r.me(); evaluation(r.p("evaluate_parent_id")).replies.add(comment(r.p("username"), r.p("evaluate"))); "ok"
        },
        "/api/v1/cloud_pc/app/game_evaluate_praise" to { r ->
            val praisers = evaluation(r.p("id")).praisers
            if (r.p("status") == "1") praisers.add(r.me().id) else praisers.remove(r.me().id); "ok"
        },
        "/api/v1/cloud_pc/app/game_evaluate_list" to { r ->
            val size = r.p("page_size").toInt()
            mapOf("list" to evaluations.filter { it.gameId.toString() == r.p("game_id") }.drop((r.p("page_index").toInt() - 1) * size).take(size)
                .map { it.shown(r.user) })
        },
        "/api/v1/cloud_pc/app/game_evaluate_detail" to { r -> evaluation(r.p("id")).shown(r.user) },
        "/api/v1/cloud_pc/app/get_dlc_list" to { r -> catList("dlcs").filter { num(it["gameId"]).toString() == r.p("game_id") } },
        // Streaming session: the servers (each with the address to ping: a reachable one answers after its delay),
        // the ping answer, and the cloud-phone (Haima) queue, which checks the request's signature.
        "/api/v1/cloud_pc/app/server_list" to { _ ->
            catList("servers").map { s ->
                val delay = num(s["delay"])
                s + ("pingUrl" to if (delay < 0 || !serversAnswerPings) "http://127.0.0.1:1/ping" else "http://127.0.0.1:${server!!.address.port}/ping?delay=$delay")
            }
        },
        "/ping" to { r -> Thread.sleep(r.p("delay").toLong()); RawText("pong") },
        "/queue" to { r ->
            @Suppress("UNCHECKED_CAST")
            val key = (cat("haimaKeys") as Map<String, String>)[r.p("accessKeyId")] ?: throw Fail(-1, "unknown access key")
            val md5 = { t: String -> java.security.MessageDigest.getInstance("MD5").digest(t.toByteArray()).joinToString("") { "%02x".format(it) } }
            val token = md5("key:$key,rand:1,timestamp:${r.p("timestamp")},expiryInterval:${r.p("versionCode")}")
            if (md5("accessKeyId:${r.p("accessKeyId")},encoded:${r.p("encoded")},token:$token") != r.p("sign")) throw Fail(-3, "bad signature")
            val payload = gson.fromJson(String(java.util.Base64.getDecoder().decode(r.p("encoded"))), Map::class.java)
            Raw(mapOf("code" to 0, "details" to mapOf("queueIndex" to 0, "pkgName" to payload["pkgName"])))
        },
        // Payment: an order is created unpaid (type 1) and carries what the pay client signs with; nothing here pays it.
        "/api/v1/cloud_pc/app/pay" to { r ->
            // A cloud PC's hours are ordered as its configuration (cloudPcProducts, by configId).
            val product = (catList("products") + catList("cloudPcProducts")).firstOrNull { num(it["id"]).toString() == r.p("product_id") }
                ?: throw Fail(-1, "no such product")
            val orderNo = "order-" + UUID.randomUUID()
            val resign = when (r.p("pay_type")) {
                "alipay" -> "out_trade_no=$orderNo&total_amount=${product["product_price"]}&subject=${product["product_name"]}"
                "wxpay" -> gson.toJson(mapOf("appid" to "wx-app", "partnerid" to "partner", "prepayid" to orderNo, "package" to "Sign=WXPay",
                    "noncestr" to orderNo.takeLast(8), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "unsigned"))
                else -> throw Fail(-1, "unknown pay type")
            }
            r.me().orders.add(mapOf("type" to 1, "orderNo" to orderNo, "productId" to num(product["id"]), "payType" to r.p("pay_type"), "status" to 0,
                "time" to System.currentTimeMillis(), "uuid" to r.params["uuid"]))
            mapOf("resignData" to resign)
        },
        "/api/v1/cloud_pc/juliang_pay" to { r -> r.me(); r.p("amount"); null },
        // Game-account assistant: the games an account can be bound to (the assistant login mode on), and an account
        // the signed-in user saves for one of them.
        "/api/v1/cloud_pc/app/assistant/configurable_games" to { _ -> mapOf("games" to assistantGames()) },
        "/api/v1/cloud_pc/app/assistant/save_account" to { r ->
            val u = r.me()
            if (r.p("game_account").isBlank() || r.p("game_password").isBlank()) throw Fail(-1, "account and password needed")
            if (assistantGames().none { it["name"] == r.p("game_name") }) throw Fail(-1, "no such game")
            assistantAccounts.add(mapOf("user" to u.id, "game_name" to r.p("game_name"), "game_account" to r.p("game_account"))); null
        },
        // Keyboards: the categories a saved layout may be uploaded to, and the upload (kept in keyboardUploads).
        "/api/v1/cloud_pc/app/hot_key/list" to { _ -> cat("keyboardCategories") },
        "/api/v1/cloud_pc/app/hot_key/upload" to { r ->
            r.me(); if (catList("keyboardCategories").none { num(it["id"]).toString() == r.p("category_id") }) throw Fail(-1, "no such category")
            if (r.p("hotkey_name").isBlank()) throw Fail(-1, "empty name")
            keyboardUploads.add(r.params); "ok"
        },
    )

    /** Prefix routes: the rest of the path is an id. */
    private val prefixRoutes: Map<String, (Req, String) -> Any?> = mapOf(
        "/api/v2/cloud_pc/app/game/game_collect_list/" to { r, userId -> if (userId != r.me().id) throw Fail(-1, "not your list"); r.me().collects },
        "/api/v2/cloud_pc/app/game/game_collect_delete/" to { r, id ->
            if (!r.me().collects.removeIf { num(it["id"]).toString() == id }) throw Fail(-1, "not collected"); null
        },
        // A cloud mobile game's package (XAPK: its APK, manifest and obb), made for the catalogue game of that package name.
        "/mobile/" to { _, file -> RawBytes(xapk(file.removeSuffix(".xapk"))) },
        "/api/v2/cloud_pc/app/game/" to { _, id ->
            val game = games().firstOrNull { num(it["id"]).toString() == id } ?: throw Fail(-1, "no such game")
            // The login modes a game may be started in (assistantSwitch, accountSwitch, noAccountSwitch: 1 = on).
            @Suppress("UNCHECKED_CAST")
            game + ((cat("loginModeSwitches") as Map<String, Map<String, Any?>>)[id] ?: emptyMap())
        },
    )

    /** An answer sent as it is, without the code/info/data envelope. */
    private class Raw(val value: Any?)
    private class RawText(val text: String)
    private class RawBytes(val bytes: ByteArray)

    private fun xapk(pkg: String): ByteArray {
        val game = games().firstOrNull { it["androidApkName"] == pkg && it["androidApkDownloadUrl"] != null } ?: throw Fail(-1, "no such package")
        val version = gson.fromJson(game["androidApkDownloadUrl"] as String, Map::class.java)["versionName"]
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            mapOf("$pkg.apk" to "package $pkg", "manifest.json" to gson.toJson(mapOf("package_name" to pkg, "version_name" to version)),
                "Android/obb/$pkg/main.$pkg.obb" to "obb of $pkg").forEach { (name, text) ->
                zip.putNextEntry(java.util.zip.ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** The answer: v1 parsers read the message as info, v2 ones as msg, so it goes under both. */
    private fun envelope(code: Int, message: String?, data: Any?) =
        gson.toJson(mapOf("code" to code, "info" to message, "msg" to message, "data" to data))

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = LinkedHashMap<String, String>()
        val form = if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) body else ""
        listOfNotNull(ex.requestURI.rawQuery, form).flatMap { it.split('&') }.filter { it.isNotEmpty() }.forEach {
            val kv = it.split('=', limit = 2)
            params[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        var status = 200
        var binary: ByteArray? = null
        val text = synchronized(this) {
            val req = Req(path, ex.requestMethod, params, body, tokens[ex.requestHeaders.getFirst("token") ?: ""])
            val config = catalogue.getAsJsonObject("config").get(path)
            try {
                val route = routes[path]?.let { { it(req) } }
                    ?: prefixRoutes.entries.firstOrNull { path.startsWith(it.key) && path.length > it.key.length }
                        ?.let { (prefix, h) -> { h(req, path.removePrefix(prefix)) } }
                val result = when {
                    route != null -> route()
                    config != null -> RawText(if (config.isJsonPrimitive) config.asString else config.toString())
                    else -> { status = 404; throw Fail(-1, "unknown path $path") }
                }
                when (result) {
                    is RawText -> result.text
                    is RawBytes -> { binary = result.bytes; "" }
                    is Raw -> gson.toJson(result.value)
                    else -> envelope(0, "ok", result)
                }
            } catch (e: Fail) {
                envelope(e.code, e.message, null)
            }
        }
        val bytes = binary ?: text.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Starts listening on [port] (0: a free one) on this machine and returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        machine.start()
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        machine.stop()
    }
}

/** Runs the stand-in on its own: `java stubs.backend.BackendServerKt [port]`. */
fun main(args: Array<String>) {
    val backend = BackendServer()
    val port = backend.start(args.firstOrNull()?.toInt() ?: 8080)
    println("backend stand-in on http://127.0.0.1:$port")
    println("dispatch socket (AppUrls.DISPATCH_SOCKET_PORT) on port " + backend.machine.port)
}
