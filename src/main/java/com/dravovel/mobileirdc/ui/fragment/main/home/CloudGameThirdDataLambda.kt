/*
 * Suspend wrapper forwarding i and s to getPayEntrance with fixed 50.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun cloudGameThirdData(manger: HttpRequestManger, i: Int, s: String) = manger.getPayEntrance(50,i,s)
