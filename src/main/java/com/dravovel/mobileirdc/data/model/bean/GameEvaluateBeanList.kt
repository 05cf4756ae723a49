/*
 * Wraps a nullable list of comment rows (GameCommentListBean).
 */
package com.dravovel.mobileirdc.data.model.bean

class GameEvaluateBeanList(val list: List<GameCommentListBean>?)
