/*
 * Declares what a connection implementation must provide: it connects to a room using a shared EGL
 * context and a listener, attaches video renderers, toggles audio, pauses, reconnects,
 * disconnects, stops or releases, and sends raw bytes.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context
import com.timmy.mylibrary.MySurfaceViewRenderer
import java.math.BigInteger
import java.util.Vector
import org.webrtc.EglBase

interface ConnectController {

    /**
     * 连接
     */
    fun connect(
        context: Context,
        roomUrl: String,
        roomId: Long,
        eglBase: EglBase,
        coturnSwitch: Int,
        connectControlHelpListener: ConnectControlHelpListener
    )
    fun bindSurfaceViews(
        positionVector: Vector<BigInteger>,
        surfaceViewRenderers: Vector<MySurfaceViewRenderer>
    )

    fun setAudioEnabled(audioState: Boolean)

    /**
     * 主动断开连接
     */
    fun disconnect()
    fun pause()
    fun reconnect()

    fun startInput()
    fun stop()

    fun release()
    /**
     * Callers that omit ordered pass true.
     */
    fun sendDataByText(toByteArray: ByteArray, ordered: Boolean = true)

}
