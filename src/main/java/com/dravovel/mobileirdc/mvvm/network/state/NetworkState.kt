package com.dravovel.mobileirdc.mvvm.network.state

/**
 * 网络变化状态
 */
class NetworkState(var isSuccess: Boolean = true)
