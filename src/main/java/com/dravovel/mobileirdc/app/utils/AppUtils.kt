/*
 * Holds static helpers for the UI layer: a notification-permission check that calls back only when
 * notifications are off, emoji detection and replacement, APK file validation, and focusing an
 * EditText. replaceEmoji runs containsEmoji first and returns the input untouched when it finds
 * nothing, then rewrites chars using isValidXmlChar.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.LogUtils
import com.umeng.socialize.utils.ContextUtil

class AppUtils {

    companion object {

        @JvmStatic
        fun checkNotificationEnabled(
            context: Context,
            pushOpenListener: PushOpenListener
        ) {
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            val isOpened= notificationManagerCompat.areNotificationsEnabled()
            // When enabled, only a device log line is written and the listener is not called.
            if (isOpened){
                LogUtils.d("通知权限已经被打开\n手机型号:${Build.MODEL}\nSDK版本:${Build.VERSION.SDK_INT}\n系统版本:${Build.VERSION.RELEASE}\n软件包名:${ContextUtil.getPackageName()}")

            }else{
                pushOpenListener.onOpen()
                LogUtils.d("通知权限没有被开启，点击去开启")

            }
        }

        @JvmStatic
        fun containsEmoji(source: String): Boolean {
            val len = source.length
            for (i in 0 until len) {
                val codePoint = source[i]
                if (codePoint.isHighSurrogate()) {
                    // Needs a following char, so a high surrogate in the last position is skipped.
                    if (source.length > 1 && i < source.length - 1) {
                        // Combines a surrogate pair into one code point, e.g. 0xD83D then 0xDE00
                        // gives 0x200 + 0x3D*0x400 + 0x10000 = 0x1F600, inside the range below.
                        val uc = (source[i + 1].code - 0xdc00) + (codePoint.code - 0xd800) * 0x400 + 0x10000
                        if (uc in 0x1d000..0x1f77f) {
                            return true
                        }
                    }
                } else {
                    // Single chars are matched against fixed BMP ranges and values; U+263B is
                    // excluded from the first range.
                    if (codePoint in '\u2100'..'\u27ff' && codePoint != '\u263b') {
                        return true
                    }
                    if (codePoint in '\u2B05'..'\u2b07') {
                        return true
                    }
                    if (codePoint in '\u2934'..'\u2935') {
                        return true
                    }
                    if (codePoint in '\u3297'..'\u3299') {
                        return true
                    }
                    if (codePoint == '\u00a9' || codePoint == '\u00ae' || codePoint == '\u303d' || codePoint == '\u3030'
                        || codePoint == '\u2b55' || codePoint == '\u2b1c' || codePoint == '\u2b1b'
                        || codePoint == '\u2b50' || codePoint == '\u231a'
                    ) {
                        return true
                    }
                    // Any char followed by U+20E3 counts, whatever the char itself is.
                    if (source.length > 1 && i < source.length - 1) {
                        if (source[i + 1] == '\u20e3') {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * 将emoji表情逐个字符替换成1
         * @param source
         * @return 没有替换任何字符时返回原字符串
         */
        @JvmStatic
        fun replaceEmoji(source: String): String? {
            // Also returns early for an empty string, since containsEmoji finds nothing, so buf is
            // non-null after the loop below.
            if (!containsEmoji(source)) {
                return source
            }
            // 到这里铁定包含emoji表情了
            // 已编辑的
            var buf: StringBuilder?  = null
            val len = source.length
            for (i in 0 until len) {
                val codePoint = source[i]
                // Works per UTF-16 char, so the 0x10000+ branch of isValidXmlChar never matches:
                // each half of a surrogate pair is replaced, turning one emoji into "11", while
                // BMP symbols that containsEmoji matched, such as U+00A9, are kept.
                if (isValidXmlChar(codePoint)) {
                    if (buf == null) {
                        buf = StringBuilder(source.length)
                    }
                    buf.append(codePoint)
                } else {
                    if (buf == null) {
                        buf = StringBuilder(source.length)
                    }
                    buf.append('1')
                }
            }
            // Returns the original instance when every char was kept.
            return if (null == buf || buf.toString() == source) {
                source
            } else {
                buf.toString()
            }
        }

        /**
         * 判断文件是否是apk
         * @param context
         * @param filePath
         * @return true 是apk；false 不是apk；
         */
        @JvmStatic
        fun isApkValid(context: Context, filePath: String): Boolean {
            return try {
                val packageManager = context.packageManager
                // A null result from the archive parse, or any exception, both yield false.
                val packageInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
                packageInfo != null
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun focusEditText(editText: EditText) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }

        /**
         * Char codes top out at 0xFFFF, so surrogates 0xD800-0xDFFF, 0xFFFE, 0xFFFF and control
         * chars other than tab, LF, CR and NUL fail.
         */
        private  fun isValidXmlChar(codePoint: Char): Boolean {
            return codePoint.code == 0x0 || codePoint.code == 0x9 || codePoint.code == 0xA || codePoint.code == 0xD
                    || (codePoint.code >= 0x20 && codePoint.code <= 0xD7FF)
                    || codePoint.code >= 0xE000 && codePoint.code <= 0xFFFD
                    || (codePoint.code >= 0x10000) && (codePoint.code <= 0x10FFFF)
        }
    }

    interface PushOpenListener {
        fun onOpen()
    }
}
