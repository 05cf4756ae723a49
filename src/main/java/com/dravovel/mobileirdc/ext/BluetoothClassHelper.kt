/*
 * Classifies a remote device from its BluetoothClass. isProfileSupported judges whether a profile
 * is likely offered, first from the class's service bits and then from its device class.
 * getPeripheralType maps a peripheral's device class to a small numeric kind. Neither method keeps
 * state, so calls can come in any order.
 */
package com.dravovel.mobileirdc.ext

import android.bluetooth.BluetoothClass
import com.blankj.utilcode.util.LogUtils

object BluetoothClassHelper {
    const val PROFILE_A2DP = 1
    const val PROFILE_HEADSET = 0
    const val PROFILE_OPP = 2
    const val PROFILE_HID = 3
    const val PROFILE_PANU = 4
    const val PROFILE_NAP = 5
    const val PROFILE_A2DP_SINK = 6

    /**
     * Device-class values for the peripheral major class. The first also serves as the major-class
     * value compared in getPeripheralType.
     */
    const val PERIPHERAL_NON_KEYBOARD_NON_POINTING: Int = 0x500
    const val PERIPHERAL_KEYBOARD = 0x540
    const val PERIPHERAL_POINTING = 0x580
    const val PERIPHERAL_KEYBOARD_POINTING = 0x5C0

    fun isProfileSupported(bluetoothClass: BluetoothClass, profile: Int): Boolean {
        // A matching service bit returns true at once. Otherwise control falls through to the
        // device-class check, so an A2DP query succeeds for any class with RENDER set, whatever
        // its device kind.
        when (profile) {
            PROFILE_HEADSET -> if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) return true
            PROFILE_OPP -> if (bluetoothClass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) return true
            PROFILE_A2DP -> if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) return true
            PROFILE_A2DP_SINK -> if (bluetoothClass.hasService(BluetoothClass.Service.CAPTURE)) return true
        }
        return when (profile) {
            PROFILE_HEADSET -> when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET,
                BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE,
                BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> true

                else -> false
            }

            PROFILE_A2DP_SINK -> when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX,
                BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO,
                BluetoothClass.Device.AUDIO_VIDEO_VCR -> true

                else -> false
            }

            PROFILE_A2DP -> when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER,
                BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES,
                BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO,
                BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO -> true

                else -> false
            }

            PROFILE_OPP -> when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.PHONE_UNCATEGORIZED,
                BluetoothClass.Device.PHONE_CELLULAR,
                BluetoothClass.Device.PHONE_CORDLESS,
                BluetoothClass.Device.PHONE_SMART,
                BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY,
                BluetoothClass.Device.PHONE_ISDN,
                BluetoothClass.Device.COMPUTER_UNCATEGORIZED,
                BluetoothClass.Device.COMPUTER_DESKTOP,
                BluetoothClass.Device.COMPUTER_SERVER,
                BluetoothClass.Device.COMPUTER_LAPTOP,
                BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA,
                BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA,
                BluetoothClass.Device.COMPUTER_WEARABLE -> true

                else -> false
            }

            // True when both bits of 0x0500 are set. A keyboard class of 0x540 gives 0x540 and
            // 0x500 = 0x500, so it matches.
            PROFILE_HID -> (bluetoothClass.deviceClass and 0x0500) == PERIPHERAL_NON_KEYBOARD_NON_POINTING
            // PANU and NAP share one test, which passes on either the networking service bit or
            // the masked networking major class.
            PROFILE_PANU, PROFILE_NAP -> if (bluetoothClass.hasService(BluetoothClass.Service.NETWORKING) ||
                (bluetoothClass.deviceClass and 0x0300) == BluetoothClass.Device.Major.NETWORKING
            ) {
                true
            } else false

            else -> false
        }
    }

    /**
     * 判断蓝牙连接的设备类型
     */
    fun getPeripheralType(bc: BluetoothClass?): Int {
        // Kinds returned are 0 for a null class or a non-peripheral major class, 1 for a keyboard,
        // 2 for a pointing device and 3 for any other peripheral subclass.
        var deviceType = 0
        if (bc == null) {
            return deviceType
        }
        // Only peripheral classes are examined, and PERIPHERAL_NON_KEYBOARD_NON_POINTING is used
        // here as the major-class value. A class of 0x500 itself, with neither keyboard nor
        // pointing bits, lands in the else branch and yields 3.
        if (bc.majorDeviceClass == PERIPHERAL_NON_KEYBOARD_NON_POINTING) {
            deviceType = when (bc.deviceClass) {
                PERIPHERAL_POINTING -> {
                    LogUtils.dTag("外设信息", "当前蓝牙连接设备是鼠标")
                    2 //鼠标
                }

                PERIPHERAL_KEYBOARD, PERIPHERAL_KEYBOARD_POINTING -> {
                    LogUtils.dTag("外设信息", "当前蓝牙连接设备是键盘")
                    1 //键盘
                }

                else -> {
                    LogUtils.dTag("外设信息", "当前蓝牙连接设备是手柄")
                    3 //手柄
                }
            }
        }

        return deviceType
    }
}
