/*
 * Holds two fixed tables, built when the object is first accessed, that turn Android KeyEvent key
 * codes into two unrelated numeric code sets: keyCommand and tencentKeyCommand. Callers pick a
 * table and call get with an Android code; SparseArray.get returns null for any key the table does
 * not list, so the caller must handle unmapped keys. Both tables list the same Android keys, but a
 * number only has meaning next to the table it came from: 76 is the up arrow in keyCommand but the
 * letter L in tencentKeyCommand.
 */
package com.dravovel.mobileirdc.app.utils

import android.util.SparseArray
import android.view.KeyEvent

/**
 * Both SparseArray fields are public and mutable, so any put made through them changes the mapping
 * seen by every caller.
 */
object KeyCodeMap {

    // Main keyboard mapping: Android key code to remote key code
    val keyCommand: SparseArray<Int> = SparseArray<Int>().apply {
        // Number keys
        put(KeyEvent.KEYCODE_0, 36)
        // keyCommand numbers the digits after the letters: 1 to 9 become 27 to 35, and 0 comes
        // last as 36.
        put(KeyEvent.KEYCODE_1, 27)
        put(KeyEvent.KEYCODE_2, 28)
        put(KeyEvent.KEYCODE_3, 29)
        put(KeyEvent.KEYCODE_4, 30)
        put(KeyEvent.KEYCODE_5, 31)
        put(KeyEvent.KEYCODE_6, 32)
        put(KeyEvent.KEYCODE_7, 33)
        put(KeyEvent.KEYCODE_8, 34)
        put(KeyEvent.KEYCODE_9, 35)

        // Arrow keys
        put(KeyEvent.KEYCODE_DPAD_UP, 76)
        // Arrow order in this table is left 74, right 75, up 76, down 77.
        put(KeyEvent.KEYCODE_DPAD_DOWN, 77)
        put(KeyEvent.KEYCODE_DPAD_LEFT, 74)
        put(KeyEvent.KEYCODE_DPAD_RIGHT, 75)

        // Function keys
        put(KeyEvent.KEYCODE_F1, 37)
        // F1 to F12 run without gaps from 37 to 48, continuing straight after digit 0 at 36.
        put(KeyEvent.KEYCODE_F2, 38)
        put(KeyEvent.KEYCODE_F3, 39)
        put(KeyEvent.KEYCODE_F4, 40)
        put(KeyEvent.KEYCODE_F5, 41)
        put(KeyEvent.KEYCODE_F6, 42)
        put(KeyEvent.KEYCODE_F7, 43)
        put(KeyEvent.KEYCODE_F8, 44)
        put(KeyEvent.KEYCODE_F9, 45)
        put(KeyEvent.KEYCODE_F10, 46)
        put(KeyEvent.KEYCODE_F11, 47)
        put(KeyEvent.KEYCODE_F12, 48)

        // Alphabet keys
        put(KeyEvent.KEYCODE_A, 1)
        // Letters follow alphabet order, so a letter's code is its position: KEYCODE_M is the 13th
        // letter and maps to 13.
        put(KeyEvent.KEYCODE_B, 2)
        put(KeyEvent.KEYCODE_C, 3)
        put(KeyEvent.KEYCODE_D, 4)
        put(KeyEvent.KEYCODE_E, 5)
        put(KeyEvent.KEYCODE_F, 6)
        put(KeyEvent.KEYCODE_G, 7)
        put(KeyEvent.KEYCODE_H, 8)
        put(KeyEvent.KEYCODE_I, 9)
        put(KeyEvent.KEYCODE_J, 10)
        put(KeyEvent.KEYCODE_K, 11)
        put(KeyEvent.KEYCODE_L, 12)
        put(KeyEvent.KEYCODE_M, 13)
        put(KeyEvent.KEYCODE_N, 14)
        put(KeyEvent.KEYCODE_O, 15)
        put(KeyEvent.KEYCODE_P, 16)
        put(KeyEvent.KEYCODE_Q, 17)
        put(KeyEvent.KEYCODE_R, 18)
        put(KeyEvent.KEYCODE_S, 19)
        put(KeyEvent.KEYCODE_T, 20)
        put(KeyEvent.KEYCODE_U, 21)
        put(KeyEvent.KEYCODE_V, 22)
        put(KeyEvent.KEYCODE_W, 23)
        put(KeyEvent.KEYCODE_X, 24)
        put(KeyEvent.KEYCODE_Y, 25)
        put(KeyEvent.KEYCODE_Z, 26)

        // Special keys
        put(KeyEvent.KEYCODE_ESCAPE, 49)
        put(KeyEvent.KEYCODE_TAB, 50)
        put(KeyEvent.KEYCODE_SHIFT_LEFT, 52)
        // Right-hand modifiers get their own codes here (shift 87, ctrl 88, alt 89), distinct from
        // the left-hand 52, 51 and 81; tencentKeyCommand merges each pair instead.
        put(KeyEvent.KEYCODE_SHIFT_RIGHT, 87)
        put(KeyEvent.KEYCODE_CAPS_LOCK, 120)
        put(KeyEvent.KEYCODE_CTRL_LEFT, 51)
        put(KeyEvent.KEYCODE_CTRL_RIGHT, 88)
        put(KeyEvent.KEYCODE_ALT_LEFT, 81)
        put(KeyEvent.KEYCODE_ALT_RIGHT, 89)
        put(KeyEvent.KEYCODE_COMMA, 112)
        put(KeyEvent.KEYCODE_PERIOD, 113)
        put(KeyEvent.KEYCODE_ENTER, 54)
        // Main and numpad Enter stay distinguishable in this table, as 54 and 121.
        put(KeyEvent.KEYCODE_NUMPAD_ENTER, 121)
        put(KeyEvent.KEYCODE_DEL, 61)
        put(KeyEvent.KEYCODE_GRAVE, 111)
        put(KeyEvent.KEYCODE_MINUS, 103)
        put(KeyEvent.KEYCODE_EQUALS, 104)
        put(KeyEvent.KEYCODE_LEFT_BRACKET, 105)
        put(KeyEvent.KEYCODE_RIGHT_BRACKET, 106)
        put(KeyEvent.KEYCODE_BACKSLASH, 107)
        put(KeyEvent.KEYCODE_SEMICOLON, 109)
        put(KeyEvent.KEYCODE_APOSTROPHE, 110)
        put(KeyEvent.KEYCODE_SLASH, 114)

        // Other keys
        put(KeyEvent.KEYCODE_INSERT, 55)
        put(KeyEvent.KEYCODE_MOVE_HOME, 58)
        put(KeyEvent.KEYCODE_MOVE_END, 59)
        put(KeyEvent.KEYCODE_PAGE_UP, 56)
        put(KeyEvent.KEYCODE_PAGE_DOWN, 57)
        put(KeyEvent.KEYCODE_FORWARD_DEL, 61)
        put(KeyEvent.KEYCODE_SCROLL_LOCK, 79)
        put(KeyEvent.KEYCODE_BREAK, 60)

        // Numpad keys
        put(KeyEvent.KEYCODE_NUM_LOCK, 83)
        put(KeyEvent.KEYCODE_NUMPAD_0, 91)
        put(KeyEvent.KEYCODE_NUMPAD_1, 92)
        put(KeyEvent.KEYCODE_NUMPAD_2, 93)
        put(KeyEvent.KEYCODE_NUMPAD_3, 94)
        put(KeyEvent.KEYCODE_NUMPAD_4, 95)
        put(KeyEvent.KEYCODE_NUMPAD_5, 96)
        put(KeyEvent.KEYCODE_NUMPAD_6, 97)
        put(KeyEvent.KEYCODE_NUMPAD_7, 98)
        put(KeyEvent.KEYCODE_NUMPAD_8, 99)
        put(KeyEvent.KEYCODE_NUMPAD_9, 100)
        put(KeyEvent.KEYCODE_NUMPAD_DOT, 122)
        // KEYCODE_ENTER was already put above with 54. SparseArray.put replaces the value of an
        // existing key, so this entry keeps 54; if the two puts ever disagree, this later one
        // wins.
        put(KeyEvent.KEYCODE_ENTER, 54)
        put(KeyEvent.KEYCODE_NUMPAD_ADD, 118)
        put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 117)
        put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, 115)
        put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 116)
        // Space is listed among the numpad keys but is the ordinary space bar, and its 80 appears
        // nowhere else in keyCommand.
        put(KeyEvent.KEYCODE_SPACE, 80)
    } // keyCommand

    // Tencent keyboard mapping
    val tencentKeyCommand: SparseArray<Int> = SparseArray<Int>().apply {
        // Number keys
        put(KeyEvent.KEYCODE_0, 48)
        // Digits 0 to 9 map to 48 to 57 in order, so zero comes first here, unlike in keyCommand.
        put(KeyEvent.KEYCODE_1, 49)
        put(KeyEvent.KEYCODE_2, 50)
        put(KeyEvent.KEYCODE_3, 51)
        put(KeyEvent.KEYCODE_4, 52)
        put(KeyEvent.KEYCODE_5, 53)
        put(KeyEvent.KEYCODE_6, 54)
        put(KeyEvent.KEYCODE_7, 55)
        put(KeyEvent.KEYCODE_8, 56)
        put(KeyEvent.KEYCODE_9, 57)

        // Arrow keys
        put(KeyEvent.KEYCODE_DPAD_UP, 38)
        // Arrow order here is left 37, up 38, right 39, down 40, unlike keyCommand's left, right,
        // up, down.
        put(KeyEvent.KEYCODE_DPAD_DOWN, 40)
        put(KeyEvent.KEYCODE_DPAD_LEFT, 37)
        put(KeyEvent.KEYCODE_DPAD_RIGHT, 39)

        // Function keys
        put(KeyEvent.KEYCODE_F1, 112)
        // F1 to F12 span 112 to 123 without gaps.
        put(KeyEvent.KEYCODE_F2, 113)
        put(KeyEvent.KEYCODE_F3, 114)
        put(KeyEvent.KEYCODE_F4, 115)
        put(KeyEvent.KEYCODE_F5, 116)
        put(KeyEvent.KEYCODE_F6, 117)
        put(KeyEvent.KEYCODE_F7, 118)
        put(KeyEvent.KEYCODE_F8, 119)
        put(KeyEvent.KEYCODE_F9, 120)
        put(KeyEvent.KEYCODE_F10, 121)
        put(KeyEvent.KEYCODE_F11, 122)
        put(KeyEvent.KEYCODE_F12, 123)

        // Alphabet keys
        put(KeyEvent.KEYCODE_A, 65)
        // Letters span 65 to 90, so a letter's code is 64 plus its alphabet position: KEYCODE_M
        // gives 64 + 13 = 77.
        put(KeyEvent.KEYCODE_B, 66)
        put(KeyEvent.KEYCODE_C, 67)
        put(KeyEvent.KEYCODE_D, 68)
        put(KeyEvent.KEYCODE_E, 69)
        put(KeyEvent.KEYCODE_F, 70)
        put(KeyEvent.KEYCODE_G, 71)
        put(KeyEvent.KEYCODE_H, 72)
        put(KeyEvent.KEYCODE_I, 73)
        put(KeyEvent.KEYCODE_J, 74)
        put(KeyEvent.KEYCODE_K, 75)
        put(KeyEvent.KEYCODE_L, 76)
        put(KeyEvent.KEYCODE_M, 77)
        put(KeyEvent.KEYCODE_N, 78)
        put(KeyEvent.KEYCODE_O, 79)
        put(KeyEvent.KEYCODE_P, 80)
        put(KeyEvent.KEYCODE_Q, 81)
        put(KeyEvent.KEYCODE_R, 82)
        put(KeyEvent.KEYCODE_S, 83)
        put(KeyEvent.KEYCODE_T, 84)
        put(KeyEvent.KEYCODE_U, 85)
        put(KeyEvent.KEYCODE_V, 86)
        put(KeyEvent.KEYCODE_W, 87)
        put(KeyEvent.KEYCODE_X, 88)
        put(KeyEvent.KEYCODE_Y, 89)
        put(KeyEvent.KEYCODE_Z, 90)

        // Special keys
        put(KeyEvent.KEYCODE_ESCAPE, 27)
        put(KeyEvent.KEYCODE_TAB, 9)
        put(KeyEvent.KEYCODE_SHIFT_LEFT, 16)
        // Left and right shift share 16, as ctrl shares 17 and alt shares 18, so a value from this
        // table cannot tell which side was pressed.
        put(KeyEvent.KEYCODE_SHIFT_RIGHT, 16)
        put(KeyEvent.KEYCODE_CAPS_LOCK, 20)
        put(KeyEvent.KEYCODE_CTRL_LEFT, 17)
        put(KeyEvent.KEYCODE_CTRL_RIGHT, 17)
        put(KeyEvent.KEYCODE_ALT_LEFT, 18)
        put(KeyEvent.KEYCODE_ALT_RIGHT, 18)
        put(KeyEvent.KEYCODE_COMMA, 188)
        put(KeyEvent.KEYCODE_PERIOD, 190)
        put(KeyEvent.KEYCODE_ENTER, 13)
        // Numpad Enter also maps to 13, so it cannot be told apart from main Enter here.
        put(KeyEvent.KEYCODE_NUMPAD_ENTER, 13)
        put(KeyEvent.KEYCODE_DEL, 8)
        put(KeyEvent.KEYCODE_GRAVE, 192)
        put(KeyEvent.KEYCODE_MINUS, 189)
        put(KeyEvent.KEYCODE_EQUALS, 187)
        put(KeyEvent.KEYCODE_LEFT_BRACKET, 219)
        put(KeyEvent.KEYCODE_RIGHT_BRACKET, 221)
        put(KeyEvent.KEYCODE_BACKSLASH, 220)
        put(KeyEvent.KEYCODE_SEMICOLON, 186)
        put(KeyEvent.KEYCODE_APOSTROPHE, 222)
        put(KeyEvent.KEYCODE_SLASH, 191)

        // Other keys
        put(KeyEvent.KEYCODE_INSERT, 45)
        put(KeyEvent.KEYCODE_MOVE_HOME, 36)
        put(KeyEvent.KEYCODE_MOVE_END, 35)
        put(KeyEvent.KEYCODE_PAGE_UP, 33)
        put(KeyEvent.KEYCODE_PAGE_DOWN, 34)
        put(KeyEvent.KEYCODE_FORWARD_DEL, 46)
        put(KeyEvent.KEYCODE_SCROLL_LOCK, 145)
        put(KeyEvent.KEYCODE_BREAK, 19)

        // Numpad keys
        put(KeyEvent.KEYCODE_NUM_LOCK, 12)
        // Numpad digits 0 to 9 span 96 to 105, separate from the top-row digits at 48 to 57.
        put(KeyEvent.KEYCODE_NUMPAD_0, 96)
        put(KeyEvent.KEYCODE_NUMPAD_1, 97)
        put(KeyEvent.KEYCODE_NUMPAD_2, 98)
        put(KeyEvent.KEYCODE_NUMPAD_3, 99)
        put(KeyEvent.KEYCODE_NUMPAD_4, 100)
        put(KeyEvent.KEYCODE_NUMPAD_5, 101)
        put(KeyEvent.KEYCODE_NUMPAD_6, 102)
        put(KeyEvent.KEYCODE_NUMPAD_7, 103)
        put(KeyEvent.KEYCODE_NUMPAD_8, 104)
        put(KeyEvent.KEYCODE_NUMPAD_9, 105)
        put(KeyEvent.KEYCODE_NUMPAD_DOT, 110)
        // Repeats the KEYCODE_ENTER entry with the same 13, so this put leaves the table
        // unchanged.
        put(KeyEvent.KEYCODE_ENTER, 13)
        put(KeyEvent.KEYCODE_NUMPAD_ADD, 107)
        put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, 109)
        put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, 111)
        put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, 106)
        put(KeyEvent.KEYCODE_SPACE, 32)
    } // tencentKeyCommand

}
