// Stand-in for EasyFloat's EasyFloat: the app only dismisses floating windows by tag, and the stand-in shows none,
// so there is never one to remove.
package com.lzf.easyfloat

object EasyFloat {
    @JvmStatic
    fun dismiss(tag: String?) {}
}
