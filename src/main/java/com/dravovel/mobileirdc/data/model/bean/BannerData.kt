/*
 * One banner: id, type, name, link and picture URLs, sort, status.
 */
package com.dravovel.mobileirdc.data.model.bean

class BannerData(val id: String, val type: Int, val link_url: String, val name: String, val pic_url: String, val sort: Int, val status: Int)
