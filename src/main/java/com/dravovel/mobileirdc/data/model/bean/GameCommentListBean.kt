package com.dravovel.mobileirdc.data.model.bean

/** One comment row: the evaluation, its author (picture, svip/vip time), the comment and the replies to it (next; an admin's first). */
class GameCommentListBean(
    id: Int, isPraise: Int,
    val comment: GameCommentBean,
    val next: List<GameCommentBean>?,
    val userImage: String?,
    val freeTime: Int,
    val vipTime: Int,
    val praiseNum: Int,
) : GameEvaluateBean(id, isPraise)

/** A comment's or reply's author name, text and creation time ("2026-12-15T10:00:00"). */
class GameCommentBean(val username: String?, val comment: String?, val createTime: String)
