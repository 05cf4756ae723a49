package com.dravovel.mobileirdc.ext

import android.view.MotionEvent
import android.view.Window
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Hands each Window.Callback call on to the real callback; a touch or key restarts the idle monitor's countdown. */
class WindowCallbackProxyHandler(private val real: Window.Callback) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        if (method.name == "dispatchKeyEvent" ||
            (method.name == "dispatchTouchEvent" && (args?.get(0) as? MotionEvent)?.action == MotionEvent.ACTION_DOWN)) {
            UserActivityMonitor.instance.update()
        }
        return method.invoke(real, *(args ?: emptyArray()))
    }
}
