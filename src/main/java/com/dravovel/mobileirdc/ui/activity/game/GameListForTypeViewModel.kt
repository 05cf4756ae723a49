/*
 * Loads game lists, game types and most-played games from the server and publishes them through
 * LiveData fields that the screen observes. It also submits game preorders and sends search-page
 * log events. Each public method launches its own coroutine in rxLifeScope, so calls return at
 * once and results arrive later on the matching LiveData field. Methods do not depend on each
 * other and need no call order; log methods publish nothing.
 */
package com.dravovel.mobileirdc.ui.activity.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.VipStatus
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameOftenPlayListData
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.GameOftenPlayListParser
import com.dravovel.mobileirdc.data.request.GameTypeListParser
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.sendSearchClickLogRequest
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.network.api.AppUrls
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.FormParam

class GameListForTypeViewModel : BaseViewModel() {

    /**
     * Holds the latest page of games for the current type, tag or search; each load replaces the
     * list instead of adding to it.
     */
    var gameListForTypeData = MutableLiveData<List<SpareadGame>>()
    /**
     * Holds the raw server result of the last preorder submission, so the screen can read its
     * status and message.
     */
    var bookingStatus: MutableLiveData<BaseResult<Any?>> = MutableLiveData()

    fun getGameListForTypeData(
        platform: Int,
        type: Int,
        tag: Int,
        count: Int,
        page: Int,
        search: String
    ) {
        rxLifeScope.launch {
            // The stored user record is read first because the VIP level derived from it becomes
            // the last request argument.
            var userInfo = AppDatabase.getDatabase().userDao().findUserInfo()

            val vipLevel = VipStatus.getMemberLevel(userInfo)

            val result = HttpRequestManger.getInstance()
                .getGameListForType(platform, type, tag, count, page, search, vipLevel)

            // If the response has no data, the field is set to null rather than an empty list, so
            // observers must handle null.
            gameListForTypeData.value = result.data?.games
        }
    }


    /**
     * 提交游戏预约
     */
    fun postNewGameBooking(
        gameId: Int,
        gameName: String,
        gamePreorderId: Int,
        contactWay: String = "",
    ) {
        rxLifeScope.launch {
            val result = AppDatabase.getDatabase().userDao().getUserInfo()
            val selfUserId = result.userId

            // An empty contactWay, including the default, falls back to the user's own id:
            // contactWay "" and userId "u1" send "u1" as contact. The id also goes as its own
            // argument.
            bookingStatus.value = HttpRequestManger.getInstance().submitGamePreorder(
                gameId,
                gameName,
                contactWay.ifEmpty { selfUserId },
                gamePreorderId,
                selfUserId,
                "1"
            )
        }
    }


    /**
     * The search events below all go out with code 0.
     */
    fun uploadInput(searchInput: String) {
        rxLifeScope.launch {
            // The typed text is the only payload entry, under the key searchInput.
            val map = HashMap<String, Any>()
            map["searchInput"] = searchInput
            HttpRequestManger.getInstance().reportLog("searchInput", 0, map)
        }
    }

    fun searGameSuccessLog(gameId: Int, searchInput: String) {

        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            map["gameId"] = gameId
            map["searchInput"] = searchInput
            // Pairs the found game's id with the query that found it.
            HttpRequestManger.getInstance().reportLog("search_game_success", 0, map)
        }

    }

    fun sendCloseSearchLog() {

        rxLifeScope.launch {
            // Sends only the event name and code, with no payload map.
            HttpRequestManger.getInstance().sendLogEvent("close_search_page", 0)
        }

    }

    fun sendClickEmptyGameLog() {

        rxLifeScope.launch {
            HttpRequestManger.getInstance().sendLogEvent("search_page_click_empty_game_button", 0)
        }

    }

    /**
     * Sends only the event name multi_search, with no payload or search text.
     */
    fun multiSearch() {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().sendLogEvent("multi_search", 0)
        }
    }


    /**
     *  用户点击上报
     * @param searchInput 搜索字段
     */
    fun clickSearchButton( searchInput: String) {

        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            map["searchInput"] = searchInput
            HttpRequestManger.getInstance().reportLog("click_search_button", 0, map)
        }
    }

    /**
     * Both lists below are filled only by the two loaders that follow, and each load replaces the
     * old value.
     */
    var gameTypeList = MutableLiveData<List<GameTypeData>>()
    var oftenPlayList = MutableLiveData<List<GameOftenPlayListData.Data>>()

    /** The game types (GAME_TYPES) the type chips show. */
    fun getGameTypeList() {
        rxLifeScope.launch {
            // The URL is the API base joined with the path, sent as a GET. A missing data field is
            // stored as null.
            gameTypeList.value = HttpRequestManger.getInstance().send(
                GameTypeListParser(), FormParam(AppUrls.API_BASE_URL + AppUrls.ApiPaths.GAME_TYPES, Method.GET)
            ).data
        }
    }

    /** The most played games (GAME_PLAYTOP) the search page offers before a search. */
    fun getGameOftenPlayList() {
        rxLifeScope.launch {
            // The safe call stores null when the response has no data, instead of throwing.
            oftenPlayList.value = HttpRequestManger.getInstance().send(
                GameOftenPlayListParser(), FormParam(AppUrls.API_BASE_URL + AppUrls.ApiPaths.GAME_PLAYTOP, Method.GET)
            ).data?.list
        }
    }

    /** search_click: [inputStatus] is 1 when a found game was tapped, 0 when the search found none. */
    fun sendSearchClickLog(inputGame: String, inputStatus: Int) {
        // Forwards both values to the shared request function unchanged, inside this ViewModel's
        // scope.
        rxLifeScope.launch { sendSearchClickLogRequest(inputGame, inputStatus) }
    }
}
