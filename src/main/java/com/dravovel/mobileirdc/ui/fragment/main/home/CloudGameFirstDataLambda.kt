/*
 * Suspend wrapper forwarding i and s to getPayEntrance with fixed 48.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun cloudGameFirstData(manger: HttpRequestManger, i: Int, s: String) = manger.getPayEntrance(48,i,s)
