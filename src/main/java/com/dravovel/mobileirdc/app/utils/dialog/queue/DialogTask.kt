/*
 * Contract for chainable dialog steps; append and start return a DialogTask for chaining.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

interface DialogTask {
    fun append(action: DialogTask): DialogTask
    fun start(): DialogTask
    fun dismiss()
    fun cancel()
}
