package com.dravovel.mobileirdc.data.common

/**
 * Answers build-flavour questions by comparing the TIAN_TIAN constant with the other package
 * constants; as the constants stand, isTianTian returns true and every other check, including both
 * sign-in checks, returns false.
 */
object AppPackages {
    const val XIAO_XIONG = "com.dravovel.bear"
    const val TIAN_TIAN = "com.dravovel.tiantian"
    const val LE_XIANG = "com.game.lexiang"

    fun isXiaoXiongOrLeXiang(): Boolean = TIAN_TIAN == XIAO_XIONG || TIAN_TIAN == LE_XIANG
    fun isTianTian(): Boolean = TIAN_TIAN == TIAN_TIAN
    fun isLeXiang(): Boolean = TIAN_TIAN == LE_XIANG

    /** Builds whose channel or package ships without the sign-in reward. */
    fun isSignInDisabledForChannel(): Boolean = isXiaoXiongOrLeXiang()
    fun isSignInDisabledForPackage(): Boolean = isLeXiang()
}
