// Stand-in for the app's WebRTC log helper org.webrtc.WebrtcLog (the served webrtc-sdk has no such class): writes to
// the Android log.
package org.webrtc

object WebrtcLog {
    @JvmStatic
    fun i(message: String) {
        android.util.Log.i("WebrtcLog", message)
    }
}
