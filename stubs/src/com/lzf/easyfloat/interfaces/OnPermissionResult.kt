// Stand-in for EasyFloat's permission callback (the floating-window permission's answer).
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
