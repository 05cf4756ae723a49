/*
 * Gathers stateless helpers used across the app: screen, view-geometry and keyboard helpers,
 * bitmap decoding and sizing, date truncation, byte-size text, gamepad detection and chip-name
 * checks. It also stores and checks a hashed password in shared preferences and tests pressed-key
 * byte lists against entries of KeyCommandMappingByWebRTC.getKeyCodeMap(). The chip checks read
 * /proc/cpuinfo through getHardwareName on every call, and getFpsLimit builds on them, so each FPS
 * lookup rereads that file. decodeSampledBitmap depends on calculateInSampleSize, which reads only
 * outWidth and outHeight, so the options must first pass through a bounds-only decode.
 */
package com.dravovel.mobileirdc.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Process
import android.util.Base64
import android.util.DisplayMetrics
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import java.lang.Character.UnicodeBlock
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CommonUtils {

    /**
     * Tries the joystick source first and falls back to the gamepad source; returns null only when
     * the device reports the axis for neither.
     */
    private fun findMotionRange(device: InputDevice, axis: Int): InputDevice.MotionRange? {
        return device.getMotionRange(axis, InputDevice.SOURCE_JOYSTICK) ?: device.getMotionRange(
            axis,
            InputDevice.SOURCE_GAMEPAD
        )
    }

    /**
     * The returned instant is today at hour:minute:00.000 in the default time zone; the date
     * argument does not affect the result.
     */
    fun getTimeOfDayMillis(date: Int = 1, hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Returns null for a null window; otherwise index 0 holds the width and index 1 the height, in
     * pixels. getRealMetrics reports the full display, including areas covered by system bars.
     */
    fun getScreenSize(window: Window?): Array<Int?>? {
        return window?.let {
            val display: Array<Int?> = arrayOfNulls(2)
            val dm = DisplayMetrics()
            val windowManager = it.windowManager
            val defaultDisplay = windowManager.defaultDisplay
            defaultDisplay.getRealMetrics(dm)
            display[0] = dm.widthPixels
            display[1] = dm.heightPixels
            display
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because the window token is taken from
     * the focused view.
     */
    fun hideSoftKeyboard( activity: Activity ) {
        val view = activity.currentFocus
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            inputManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Besides CJK ideographs, this also accepts the general punctuation and half/full-width forms
     * blocks, so an em dash returns true. A Char is one UTF-16 unit, so ideographs outside the
     * Basic Multilingual Plane arrive as surrogates and return false.
     */
    fun isChineseCharacter(c: Char): Boolean {
        val ub = UnicodeBlock.of(c)
        return (ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === UnicodeBlock.GENERAL_PUNCTUATION || ub === UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
    }

    /**
     * Accepts only ASCII A–Z (65–90) and a–z (97–122), so a letter such as 'é' returns false.
     */
    fun isLetter(c: Char): Boolean {
        return if (65 <= c.toInt() && 90 >= c.toInt()) {
            true
        } else 97 <= c.toInt() && 122 >= c.toInt()
    }

    /**
     * Uses screen coordinates and the measured size, so x and y must also be screen coordinates.
     * Both ranges are inclusive, which makes a point on the right or bottom edge count as inside.
     * The float coordinates are truncated toward zero before the comparison.
     */
    fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val position = IntArray(2)
        view.getLocationOnScreen(position)
        val left = position[0]
        val top = position[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y.toInt() in top..bottom && x.toInt() in left..right
    }

    /**
     * Checks by a hard-coded package id, not by any capability of the app.
     */
    fun isWeChatInstalled(): Boolean {
        return AppUtils.isAppInstalled("com.tencent.mm")
    }

    /**
     * Returns true as soon as startActivity does not throw. When no app handles the URI, the
     * exception is caught, a short toast is shown and false is returned. NEW_TASK lets a
     * non-activity context start the activity.
     */
    fun openQqQrCode( context: Context,  key: String  ): Boolean {
        var result = false
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            result = true
        } catch (ex: java.lang.Exception) {
            ToastUtils.showShort("未安装手Q或安装的版本不支持")
        }

        return result
    }

    /**
     * Stores the lowercase MD5 hex of the input rather than the input itself;
     * verifyTeenagersPassword must hash the same way for a match.
     */
    fun saveTeenagersPassword(teenagersPassword: String) {
        SPStaticUtils.put(
            "teenagers_key",
            EncryptUtils.encryptMD5ToString(teenagersPassword).lowercase(Locale.ROOT)
        )
    }

    /**
     * Hashes and lowercases the candidate just as saveTeenagersPassword does, then compares it
     * with the stored string.
     */
    fun verifyTeenagersPassword(teenagersPassword: String): Boolean {
        return SPStaticUtils.getString("teenagers_key") == EncryptUtils.encryptMD5ToString(teenagersPassword).lowercase(Locale.ROOT)
    }

    /**
     * Expects a data-URI style string and decodes only the part after the first comma. When there
     * is no comma, the index error is caught and null is returned. Undecodable image bytes also
     * give null.
     */
    fun base64ToBitmap(base64String: String): Bitmap? {
        var bitmap: Bitmap?
        try {
            val base64 = base64String.split(",")[1]
            val bytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            bitmap = null
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * True when there is no activity or it is finishing or destroyed; callers use it before
     * touching the activity's UI.
     */
    fun isActivityUnusable( activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * Uses 1024-based units and one decimal place: 1536 gives "1.5 KB" and 1023 gives "1023.0 B".
     * Negative input returns a message string instead of a size. String.format uses the default
     * locale, so the decimal separator can differ between devices.
     */
    @SuppressLint("DefaultLocale")
    fun formatByteSize(byteValue: Long): String? {
        val fileSizeString: String
        val kb: Long = 1024
        val mb = kb * 1024
        val gb = mb * 1024
        fileSizeString = if (byteValue < 0) {
            "shouldn't be less than zero!"
        } else if (byteValue < kb) {
            String.format("%.1f B", byteValue.toDouble())
        } else if (byteValue < mb) {
            String.format("%.1f KB", byteValue.toDouble() / kb)
        } else if (byteValue < gb) {
            String.format("%.1f MB", byteValue.toDouble() / mb)
        } else {
            String.format("%.1f GB", byteValue.toDouble() / gb)
        }
        return fileSizeString
    }

    /**
     * Returns a power of two that keeps both sampled dimensions at or above the request. Example:
     * 4000x3000 requested at 1000x750 gives halves of 2000x1500; 1 becomes 2 and then 4, and at 4
     * the test 500 >= 1000 fails, so the result is 4. An image already within the request returns
     * 1.
     */
    fun calculateInSampleSize(options: Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * True when the default list holds the byte mapped for entry 40 and the special list holds the
     * byte for entry 81 or 89. Order and duplicates do not matter. A missing map entry leaves its
     * flag false.
     */
    fun isCtrlEnterCombo(defaultPressKeyList: List<Byte>, specialPressKeyList: List<Byte>): Boolean {
        var isDefaultKey = false
        var isSpecialKey = false

        for (item in defaultPressKeyList) {
            KeyCommandMappingByWebRTC.getKeyCodeMap()[40]?.let {
                if (item == it) {
                    isDefaultKey = true
                }
            }
        }

        for (item in specialPressKeyList) {
            KeyCommandMappingByWebRTC.getKeyCodeMap()[81]?.let {
                if (item == it) {
                    isSpecialKey = true
                }
            }

            KeyCommandMappingByWebRTC.getKeyCodeMap()[89]?.let {
                if (item == it) {
                    isSpecialKey = true
                }
            }
        }

        return isSpecialKey && isDefaultKey
    }

    /**
     * Same matching as isCtrlEnterCombo, except that the default list must contain the byte mapped
     * for entry 50.
     */
    fun isCtrlComboPressed(defaultPressKeyList: List<Byte>, specialPressKeyList: List<Byte>): Boolean {
        var isDefaultKey = false
        var isSpecialKey = false

        for (item in defaultPressKeyList) {
            KeyCommandMappingByWebRTC.getKeyCodeMap()[50]?.let {
                if (item == it) {
                    isDefaultKey = true
                }
            }
        }

        for (item in specialPressKeyList) {
            KeyCommandMappingByWebRTC.getKeyCodeMap()[81]?.let {
                if (item == it) {
                    isSpecialKey = true
                }
            }

            KeyCommandMappingByWebRTC.getKeyCodeMap()[89]?.let {
                if (item == it) {
                    isSpecialKey = true
                }
            }
        }

        return isSpecialKey && isDefaultKey
    }

    /**
     * Three conditions must all hold: the default list contains the byte for entry 61 or 86, and
     * the special list contains both a byte for 81 or 89 and a byte for 51 or 88. One special-list
     * element can set both special flags only if the map gives two of those entries the same byte.
     */
    fun isTripleKeyCombo(defaultPressKeyList: List<Byte>, specialPressKeyList: List<Byte>): Boolean {
        var isDefaultKey = false
        var isSpecialKey = false
        var isSpecialKeySecond = false

        for (item in defaultPressKeyList) {
            KeyCommandMappingByWebRTC.getKeyCodeMap()[61]?.let {
                if (item == it) {
                    isDefaultKey = true
                }
            }

            KeyCommandMappingByWebRTC.getKeyCodeMap()[86]?.let {
                if (item == it) {
                    isDefaultKey = true
                }
            }
        }

        for (item in specialPressKeyList) {

            KeyCommandMappingByWebRTC.getKeyCodeMap()[81]?.let {
                if (item == it) {
                    isSpecialKey = true
                }
            }

            KeyCommandMappingByWebRTC.getKeyCodeMap()[89]?.let {
                if (item == it) {
                    isSpecialKey = true
                }
            }

            KeyCommandMappingByWebRTC.getKeyCodeMap()[51]?.let {
                if (item == it) {
                    isSpecialKeySecond = true
                }
            }

            KeyCommandMappingByWebRTC.getKeyCodeMap()[88]?.let {
                if (item == it) {
                    isSpecialKeySecond = true
                }
            }
        }

        return isSpecialKey && isSpecialKeySecond && isDefaultKey
    }

    /**
     * Returns at the first element that equals the byte mapped for entry 53 or 90. An empty list
     * gives false.
     */
    fun containsSpecialKey(specialKeyCodeArray: List<Byte>): Boolean {
        for (item in specialKeyCodeArray) {
            KeyCommandMappingByWebRTC.getKeyCodeMap()[53]?.let {
                if (item == it) {
                    return true
                }
            }

            KeyCommandMappingByWebRTC.getKeyCodeMap()[90]?.let {
                if (item == it) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any parse failure or exception yields false. A null parse result is treated as no cards. Ids
     * match only as whole tokens, so gameId 34 does not match "12;345".
     */
    fun isGameIdInCards(userCardData: String, gameId: Int): Boolean {
        return runCatching {
            val cards: List<UseCardData>? =
                GsonUtils.fromJson(userCardData, GsonUtils.getListType(UseCardData::class.java))
            // Cards of kind 5 hold a ';'-separated list of game ids
            (cards ?: arrayListOf()).filter {
                it.kind == 5
            }.any { it.gameIds.split(";").contains(gameId.toString()) }
        }.getOrDefault(false)
    }

    /**
     * The fallback value "unknow" is non-empty but does not start with "mt", so a failed read
     * gives false.
     */
    fun isMediaTekChip(): Boolean {
        val hardwareName = getHardwareName()
        return hardwareName.isNotEmpty() && hardwareName.startsWith("mt", ignoreCase = true)
    }

    /**
     * Same test as isMediaTekChip, but names ending in "mt6885z", compared without regard to case,
     * are excluded.
     */
    fun isSupportedMediaTek(): Boolean {
        val hardwareName = getHardwareName()
        return hardwareName.isNotEmpty() && hardwareName.startsWith("mt", ignoreCase = true) && !hardwareName.endsWith("mt6885z",true)
    }

    /**
     * Both rectangles are built from screen positions and measured sizes. Rect.intersect needs a
     * strictly positive overlap, so views that only touch at an edge are not overlapping. Only the
     * local packageViewRect is modified by intersect.
     */
    fun isViewsOverlapping(packageView: View, customView: View): Boolean {
        val packageViewLocation = IntArray(2)
        val customViewLocation = IntArray(2)

        packageView.getLocationOnScreen(packageViewLocation)
        customView.getLocationOnScreen(customViewLocation)

        val packageViewRect = Rect(
            packageViewLocation[0],
            packageViewLocation[1],
            packageViewLocation[0] + packageView.measuredWidth,
            packageViewLocation[1] + packageView.measuredHeight
        )

        val customViewRect = Rect(
            customViewLocation[0],
            customViewLocation[1],
            customViewLocation[0] + customView.measuredWidth,
            customViewLocation[1] + customView.measuredHeight
        )

        return packageViewRect.intersect(customViewRect)
    }

    /**
     * The same Options object carries the first decode's outWidth and outHeight into
     * calculateInSampleSize and then carries the chosen sample size into the second decode.
     */
    fun decodeSampledBitmap(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap {

        // First decode with inJustDecodeBounds=true to check dimensions
        return Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, this)

            // Calculate inSampleSize
            inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

            // Decode bitmap with inSampleSize set
            inJustDecodeBounds = false

            // Decodes at the reduced size. For example, an inSampleSize of 4 turns a 4000x3000
            // resource into about 1000x750.
            BitmapFactory.decodeResource(res, resId, this)
        }
    }

    /**
     * True only for a device with a joystick or gamepad source that also reports an X or a Y
     * motion range; a device exposing only buttons is not counted.
     */
    @SuppressLint("MissingPermission")
    fun hasGamepad(): Boolean {
        val ids = InputDevice.getDeviceIds()
        for (i in ids.indices) {
            val device = InputDevice.getDevice(ids[i])
            if (device != null
                    && (device.sources and InputDevice.SOURCE_JOYSTICK != 0 || device.sources and InputDevice.SOURCE_GAMEPAD != 0)) {
                val motionRangeX = findMotionRange(device, MotionEvent.AXIS_X)
                val motionRangeY = findMotionRange(device, MotionEvent.AXIS_Y)
                if (null != motionRangeX || null != motionRangeY) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Changes the drawable's bounds to the requested size; the change stays on the drawable after
     * the call.
     */
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap? {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Inspects only the final line of /proc/cpuinfo. A name is returned only when that line
     * contains "Hardware" and splits into exactly two parts on ':'. In every other case, including
     * an empty read, the result is "unknow".
     */
    fun getHardwareName(): String {
        val contents = FileIOUtils.readFile2List("/proc/cpuinfo")
        if (contents.isEmpty()) return "unknow"
        val hardwareLine = contents[contents.lastIndex]
        if (hardwareLine.contains("Hardware")) {
            val split: List<String> = hardwareLine.split(":")
            if (split.lastIndex == 1) {
                return split[1].trim()
            }
        }
        return "unknow"
    }

    /**
     * Truncates to midnight in the default time zone, so a time of 15:42 becomes 00:00 of the same
     * day.
     */
    fun getDayStartFromMillis(millis: Long): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date(millis)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Same truncation as getDayStartFromMillis, but it starts from a Date.
     */
    fun getDayStart(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Supported MediaTek chips and auto mode are fixed at 30. Otherwise the saved "fps" preference
     * is used, with a default of 30.
     */
    fun getFpsLimit(isAuto: Boolean = false): Int {
       return if (isSupportedMediaTek() || isAuto) {
           30
       } else {
           SPStaticUtils.getInt("fps", 30)
       }
    }

    @Throws(IllegalAccessException::class)
    fun toFieldMap(obj: Any): HashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val clazz: Class<*> = obj.javaClass
        for (field in clazz.declaredFields) {
            field.isAccessible = true
            val fieldName: String = field.getName()
            val value: Any = field.get(obj)?:""
            map[fieldName] = value
        }
        return map
    }

    /**
     * If several entries share the pid, the last one wins. A null process list, or any other
     * failure, is caught and leaves the result null.
     */
    fun getCurrentProcessName(context: Context): String? {
        var processName: String? = null
        val pid = Process.myPid()
        try {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (processInfo: ActivityManager.RunningAppProcessInfo in activityManager.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return processName
    }

    /**
     * The id is the current time in milliseconds, so two banners created in the same millisecond
     * share an id.
     */
    fun createDailyWorkBanner(): BannerData {
        return BannerData(System.currentTimeMillis().toString(), 0,
            "https://h5.app.example/xh5Android/index.html#/dailyWork",  "签到领取畅游币", "", 0, 1
        )
    }

    /**
     * Uses the same id scheme and fixed values as createDailyWorkBanner; only the URL and title
     * come from the caller.
     */
    fun createBanner(url: String, titleName: String): BannerData {
        return BannerData(System.currentTimeMillis().toString(), 0,  url, titleName, "", 0, 1)
    }
}
