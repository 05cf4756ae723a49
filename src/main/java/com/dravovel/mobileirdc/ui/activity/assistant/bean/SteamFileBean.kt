/*
 * Holds one optional time string and nothing else.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.bean

class SteamFileBean(val time: String?)
