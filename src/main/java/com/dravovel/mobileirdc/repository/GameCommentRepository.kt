/*
 * Wraps the game-comment network calls for coroutine callers: each suspend method switches to
 * Dispatchers.IO with withContext, forwards its arguments to the injected
 * GameCommentRemoteDataSource and returns its BaseResult unchanged. Before publishing or replying,
 * the comment text is passed through StringMasker.replaceSensitiveWords with '*'. The praise call
 * works out the status to send from the bean.
 */
package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.app.utils.StringMasker
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.session.GameCommentRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameCommentRepository(
    private val gameCommentRemoteDataSource: GameCommentRemoteDataSource
) {

    companion object {
        /**
         * Builds the default wiring: a remote data source over the HttpRequestManger singleton.
         * Other callers can pass their own data source to the constructor instead.
         */
        fun create(): GameCommentRepository {
            return GameCommentRepository(
                GameCommentRemoteDataSource(
                    HttpRequestManger.getInstance()
                )
            )
        }
    }


    //发表游戏评论
    suspend fun publishGameEvaluate(
        gameId: Int,
        evaluate: String,
        gameName: String,
        gameLogo: String,
        score: Int
    ): BaseResult<String> = withContext(Dispatchers.IO) {
        // Only the evaluate text is masked. gameName and gameLogo are sent as given.
        gameCommentRemoteDataSource.publishGameEvaluate(
            gameId,
            StringMasker.replaceSensitiveWords(evaluate, '*'),
            gameName, gameLogo, score
        )
    }

    //点赞/取消点赞
    suspend fun setPraiseState(
        gameEvaluateBean: GameEvaluateBean,
    ): BaseResult<String> = withContext(Dispatchers.IO) {
        // Request the opposite of the current praise state
        var status = if (gameEvaluateBean.isPraise == 2) {
            // Example: isPraise 2 yields status 1.
            1
        } else {
            // Any other isPraise value, such as 1 or 0, yields status 2. The bean itself is not
            // changed here, so a caller must refresh isPraise before toggling again.
            2
        }
        gameCommentRemoteDataSource.setPraiseState(status, gameEvaluateBean.id)
    }

    //评论回复
    suspend fun gameEvaluateReply(
        gameId: Int,
        evaluate: String,
        game_name: String,
        game_logo: String,
        username: String,
        evaluate_parent_id: Int
    ): BaseResult<String> = withContext(Dispatchers.IO) {
        // As with publishing, only evaluate is masked. username and evaluate_parent_id are
        // forwarded unchanged.
        gameCommentRemoteDataSource.gameEvaluateReply(
            gameId,
            StringMasker.replaceSensitiveWords(evaluate, '*'),
            game_name, game_logo, username, evaluate_parent_id
        )
    }

    //获取评论list
    suspend fun getGameEvaluateList(
        gameId: Int,
        pageIndex: Int,
        pageSize: Int
    ): BaseResult<GameEvaluateBeanList> = withContext(Dispatchers.IO) {
        // pageIndex and pageSize go to the data source without any checks.
        gameCommentRemoteDataSource.getGameEvaluateList(
            gameId,
            pageIndex,
            pageSize
        )
    }

    //获取评论详情
    suspend fun getGameEvaluateDetail(
        evaluateId: Int,
    ): BaseResult<GameEvaluateBean> = withContext(Dispatchers.IO) {
        gameCommentRemoteDataSource.getGameEvaluateDetail(evaluateId)
    }
}
