/*
 * Declares a callback that receives a JSON string when an operation succeeds.
 */
package com.dravovel.mobileirdc.callback

/**
 * description ：JSON回调
 */
public interface JsonCallback {
    fun onSuccess(json: String)
}
