/*
 * Forwards each game-comment call unchanged to the injected HttpRequestManger and returns its
 * BaseResult. It adds no caching, retries or error handling, so any exception from the request
 * manager reaches the caller.
 */
package com.dravovel.mobileirdc.session

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/** The game comments' calls on the backend (GAME_EVALUATE*), for GameCommentRepository. */
class GameCommentRemoteDataSource(private val httpRequestManger: HttpRequestManger) {

    /**
     * The score is sent as given, with no range check.
     */
    suspend fun publishGameEvaluate(gameId: Int, evaluate: String, gameName: String, gameLogo: String, score: Int): BaseResult<String> =
        httpRequestManger.publishGameEvaluate(gameId, evaluate, gameName, gameLogo, score)

    /**
     * Both values pass through unchecked, and the server decides what each status means.
     */
    suspend fun setPraiseState(status: Int, evaluateId: Int): BaseResult<String> = httpRequestManger.setGameEvaluatePraise(status, evaluateId)

    suspend fun gameEvaluateReply(
        gameId: Int, evaluate: String, gameName: String, gameLogo: String, username: String, evaluateParentId: Int,
    ): BaseResult<String> = httpRequestManger.gameEvaluateReply(gameId, evaluate, gameName, gameLogo, username, evaluateParentId)

    /**
     * pageIndex and pageSize go to the server as given, with no bounds checked here.
     */
    suspend fun getGameEvaluateList(gameId: Int, pageIndex: Int, pageSize: Int): BaseResult<GameEvaluateBeanList> =
        httpRequestManger.getGameEvaluateList(gameId, pageIndex, pageSize)

    suspend fun getGameEvaluateDetail(evaluateId: Int): BaseResult<GameEvaluateBean> = httpRequestManger.getGameEvaluateDetail(evaluateId)
}
