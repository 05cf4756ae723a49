package com.dravovel.mobileirdc.ext

import java.util.Random
import kotlin.math.abs

/**
 * 生成随机数
 */
object RandomUtils {

    /**
     * 从[min, max]范围内取出[n]个不重复的随机整数组成[IntArray]，参数不合法时返回 null
     *@param min 最小值
     *@param max 最大值
     *@param n 随机个数
     *@return [IntArray]
     */
    @JvmStatic
    fun randomDistinctInRange(min: Int, max: Int, n: Int): IntArray? {
        // n may equal the range size, which returns a permutation of the whole range.
        if (max < min || n > max - min + 1) {
            return null
        }

        // initialize an array and fill it
        val output = IntArray(n)
        val set = IntArray(max - min + 1)
        for (i in min..max) {
            set[i - min] = i
        }

        // Pick a random remaining value for the current position, then move the
        // last remaining value into the picked slot so it can still be chosen.
        val random = Random()
        // j is the last still-unpicked slot. It shrinks by one per pick, so picks never repeat.
        // For example, min=3, max=7 gives j=4.
        var j = max - min
        for (count in 0 until n) {
            val r = random.nextInt()
            // abs keeps the index non-negative
            val index = abs(r % (j + 1))
            // copy the value to the current position
            output[count] = set[index]
            // copy the highest unused value over the top of the used one
            set[index] = set[j--]
        }
        return output
    }

    /**
     * Unknown codes map to an empty string, not null.
     */
    fun getButtonName(code: Int): String {
        return when (code) {
            25 -> "A"
            24 -> "B"
            22 -> "X"
            23 -> "Y"
            30 -> "LB"
            32 -> "RB"
            21 -> "LS"
            20 -> "RS"
            27 -> "SELECT"
            26 -> "START"
            31 -> "LT"
            33 -> "RT"
            else -> ""
        }
    }
}
