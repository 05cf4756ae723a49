/*
 * Wraps a nullable list of cards, each one a CardInfoBean.
 */
package com.dravovel.mobileirdc.data.model.bean

class AllCardList(val list: List<CardInfoBean>?)
