/*
 * Ties a room-signaling client to a peer-connection client and passes most of their events on to a
 * ConnectControlHelpListener. connect() builds the codec and data-channel parameters, creates both
 * clients with this controller as their callback, creates the peer-connection factory and then
 * joins the room. When signaling parameters arrive, the peer connection is created with the proxy
 * sinks from bindSurfaceViews and an offer is made. The local SDP and ICE candidates go out
 * through signaling, and the remote SDP goes into the peer connection. disconnect() tears
 * everything down once, on the main thread.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.timmy.mylibrary.AppRTCAudioManager
import com.timmy.mylibrary.AppRTCClient
import com.timmy.mylibrary.DataChannelParameters
import com.timmy.mylibrary.MySurfaceViewRenderer
import com.timmy.mylibrary.PeerConnectionClient
import com.timmy.mylibrary.PeerConnectionParameters
import com.timmy.mylibrary.RoomSignalingClient
import com.timmy.mylibrary.callback.ProxyVideoSink

import java.math.BigInteger
import java.util.Vector

import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.WebrtcLog

//webrtc流程控制类
class WebRtcCallController : ConnectController, AppRTCClient.SignalingEvents,
    PeerConnectionClient.PeerConnectionEvents {

    /**
     * Created in connect and set to null by disconnect, so later calls through the safe-call
     * operator do nothing.
     */
    private var appRtcClient: RoomSignalingClient? = null
    private var peerConnectionClient: PeerConnectionClient? = null
    private var appRTCAudioManager: AppRTCAudioManager? = null
    private var mContext: Context? = null
    /**
     * Proxy sinks built by bindSurfaceViews. onSignalingParameters passes a copy of them to
     * createPeerConnection.
     */
    private val remoteSinks: Vector<ProxyVideoSink> = Vector()
    private val positionVector: Vector<BigInteger> = Vector()
    /**
     * Set in connect and cleared by stop. While it is null, every forwarded event is dropped.
     */
    private var connectControlListener: ConnectControlHelpListener? = null

    override fun connect(
        context: Context,
        wsUrl: String,
        roomId: Long,
        eglBase: EglBase,
        cotrunSwitch: Int,
        connectControlHelpListener: ConnectControlHelpListener
    ) {
        mContext = context
        connectControlListener = connectControlHelpListener

        //硬件编解码配置
        var codeMode = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        val dataChannelParameters = createDataChannelParameters()
        // A stored codec mode of 0 or 3, or any value not listed, passes true as usehw. Modes 1, 2
        // and 4 pass false; for example, a stored 2 gives false.
        val peerConnectionParameters = createPeerConnectionParameters(
            dataChannelParameters,
            when (codeMode) {
                0, 3 -> true
                1, 2, 4 -> false
                else -> true
            }
        )
        // Both clients report back to the overrides in this class, so signaling and peer events
        // come back here.
        appRtcClient = RoomSignalingClient(this)
        peerConnectionClient = PeerConnectionClient(
            context.applicationContext,
            eglBase,
            peerConnectionParameters,
            this
        )
        val options = PeerConnectionFactory.Options()
        // The factory must exist before onSignalingParameters calls createPeerConnection.
        peerConnectionClient?.createPeerConnectionFactory(options)
        // Only a switch value of exactly 1 lets the stored coturn server be used. 0 or any other
        // value leaves it out.
        connectToRoom(wsUrl, roomId, cotrunSwitch == 1)
    }

    override fun stop() {
        // Only the listener is dropped. Both clients stay alive and keep driving the connection,
        // but nothing is reported.
        connectControlListener = null
    }

    override fun release() {

    }

    override fun onDisconnectRequest() {
        disconnect()
    }

    override fun onCallConnected() {
        connectControlListener?.onCallConnected()
    }

    override fun onInfoMessage(message: String?) {
        // Null and empty messages are dropped and never reach the listener.
        if (!message.isNullOrEmpty()) {
            connectControlListener?.onInfoMessage(message)
        }
    }

    override fun onSpeedMessage(message: String?) {
        message?.run {
            // Messages containing "speed_switch" are forwarded as received; all others pass
            // through base64 decoding and then bytes-to-string first.
            if (message.contains("speed_switch")) {
                connectControlListener?.onSpeedMessage(message)
            } else {
                val decodedMessage = EncodeUtils.base64Decode(message)
                val jsonString = ConvertUtils.bytes2String(decodedMessage)
                connectControlListener?.onSpeedMessage(jsonString)
            }
        }
    }

    override fun disconnect() {
        // Teardown runs on the main thread; calls from other threads are posted to the main
        // handler. The disconnected flag makes it happen once, and since the flag is never reset,
        // this controller cannot be used again.
        if (ThreadUtils.isMainThread()) {
            if (!disconnected) {
                disconnected = true
                // The room is left first, then the peer connection is closed and disposed. The
                // sinks are cleared so they no longer hold the views.
                appRtcClient?.disconnectFromRoom()
                peerConnectionClient?.close(false, 0)
                peerConnectionClient?.dispose()
                remoteSinks.clear()
                appRtcClient = null
                peerConnectionClient = null
            }
        } else {
            // The flag is checked again when the posted block runs, so several queued posts still
            // tear down only once.
            ThreadUtils.getMainHandler().post {
                if (!disconnected) {
                    disconnected = true
                    appRtcClient?.disconnectFromRoom()
                    peerConnectionClient?.close(false, 0)
                    peerConnectionClient?.dispose()
                    remoteSinks.clear()
                    appRtcClient = null
                    peerConnectionClient = null
                }
            }
        }
    }

    override fun onStateChange(message: String?) {
        message?.let { connectControlListener?.onStateChange(message) }
    }

    override fun onSessionEnded() {
        connectControlListener?.onSessionEnded()
    }

    override fun pause() {
        // Only audio is turned off. setAudioEnabled(true) turns it back on.
        peerConnectionClient?.setAudioEnabled(false)
    }

    override fun onConnected() {
    }

    override fun onLocalDescription(sdp: SessionDescription?) {
        connectControlListener?.onLocalDescription(sdp)
        // The SDP made by createOffer in onSignalingParameters is sent to the room as the offer.
        appRtcClient?.sendOfferSdp(sdp)
    }

    override fun onRelayServer(server: String) {
        connectControlListener?.onRelayServer(server)
    }

    override fun onLocalIceCandidate(candidate: IceCandidate?) {
        connectControlListener?.onLocalIceCandidate(candidate)
        peerConnectionClient?.addRemoteIceCandidate(candidate)
    }

    override fun onConnectedToRoomError() {
        connectControlListener?.onConnectedToRoomError()
        logMessage("onChannelError: onConnectedToRoomErr")
    }

    override fun onChannelError(description: String) {
        logMessage("onChannelError: $description")
        connectControlListener?.onChannelError(description)
    }

    override fun onStatsReport(reports: Array<StatsReport?>?) {
        connectControlListener?.onStatsReport(reports)
    }

    override fun onRemoteDescription(sdp: SessionDescription?) {
        connectControlListener?.onRemoteDescription(sdp)
        // The remote description from signaling is applied to the peer connection.
        peerConnectionClient?.setRemoteDescription(sdp)
    }

    override fun onChannelConnected() {
        connectControlListener?.onChannelConnected()
    }

    override fun onSignalingReady() {
        connectControlListener?.onSignalingReady()
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        connectControlListener?.onIceCandidate(candidate)
        // Candidates found by the peer connection are sent to the remote side through signaling.
        appRtcClient?.sendLocalIceCandidate(candidate)
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>?) {
        appRtcClient?.sendLocalIceCandidateRemovals(candidates)
    }

    override fun onConnectError(description: String) {
        connectControlListener?.onConnectError(description)
    }

    override fun addRemoteIceCandidates(candidates: Array<out IceCandidate>?) {
        peerConnectionClient?.removeRemoteIceCandidates(candidates)
    }

    override fun setAudioEnabled(enabled: Boolean) {
        peerConnectionClient?.setAudioEnabled(enabled)
    }

    override fun bindSurfaceViews(positions: java.util.Vector<BigInteger>, views: java.util.Vector<MySurfaceViewRenderer>) {
        // Each call replaces the previous positions and sinks rather than adding to them.
        this.positionVector.clear()
        this.positionVector.addAll(positions)
        this.remoteSinks.clear()
        for (view in views) {
            // Each view gets its own sink, in the same order as the views vector.
            val proxyVideoSink = ProxyVideoSink()
            proxyVideoSink.setTarget(view)
            this.remoteSinks.add(proxyVideoSink)
        }
    }

    override fun sendDataByText(byteArray: ByteArray, ordered: Boolean) {
        peerConnectionClient?.sendData(byteArray, ordered)
    }

    override fun reconnect() {
        // Only close(true, 100) is called; unlike disconnect, neither client is disposed or set to
        // null here.
        peerConnectionClient?.close(true, 100)
    }


    override fun startInput() {
        peerConnectionClient?.startInput()
    }

    override fun onVideoStopped() {
        connectControlListener?.onVideoStateChanged(false)
    }

    override fun onVideoStarted() {
        connectControlListener?.onVideoStateChanged(true)
    }

    override fun onSignalingParameters(params: AppRTCClient.SignalingParameters?) {
        connectControlListener?.onSignalingParametersReceived()
        // The peer connection gets a snapshot of remoteSinks, so views bound after this point are
        // not used for this connection.
        this.signalingParameters = params
        peerConnectionClient?.createPeerConnection(
            null,
            remoteSinks.toList(),
            null, params
        )
        logMessage("Creating OFFER...")
        // The offer is created only after the peer connection exists; its SDP arrives in
        // onLocalDescription.
        peerConnectionClient?.createOffer()
    }

    private var signalingParameters: AppRTCClient.SignalingParameters? = null
    /**
     * Set to the wall-clock time when connectToRoom starts.
     */
    private var callStartedTimeMs = 0L
    private var iceConnected = false
    /**
     * Guards disconnect so teardown runs at most once.
     */
    private var disconnected = false

    private fun createDataChannelParameters(): DataChannelParameters {
        return DataChannelParameters(
            true,
            -1,
            -1,
            "",
            false,
            -1
        )
    }

    private fun createPeerConnectionParameters(
        dataChannelParameters: DataChannelParameters?,
        usehw: Boolean
    ): PeerConnectionParameters {
        // The codec names "H264 Baseline" and "OPUS" are fixed. Only usehw and the data-channel
        // parameters change between calls.
        return PeerConnectionParameters(
            true,
            false,
            false,
            0,
            0,
            0,
            0,
            "H264 Baseline",
            usehw, true, 0, "OPUS", false,
            false,
            false, false, false, false,
            false, false, false,
            dataChannelParameters
        )
    }

    // Log |msg|.
    private fun logMessage(msg: String) {
        WebrtcLog.i("message: $msg")
    }

    // Connect to the room, adding the stored coturn server when it is set and enabled.
    private fun connectToRoom(roomName: String, roomId: Long, cotrunSwitch: Boolean) {
        callStartedTimeMs = System.currentTimeMillis()
        // Reads the current connect config from the database synchronously, on the calling thread.
        val localConfig = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        // A config whose coturn field is non-empty, with the switch on, gives three-argument
        // parameters with a one-element server list. A null config, an empty or null coturn, or
        // the switch off gives the two-argument form.
        var connectionParameters: AppRTCClient.RoomConnectionParameters = if (localConfig != null) {
            if (localConfig.coturn.isNullOrEmpty() || !cotrunSwitch) {
                AppRTCClient.RoomConnectionParameters(
                    roomName, roomId
                )
            } else {
                AppRTCClient.RoomConnectionParameters(
                    roomName, roomId, listOf(localConfig.coturn!!)
                )
            }
        } else {
            AppRTCClient.RoomConnectionParameters(
                roomName, roomId
            )
        }

        // Joining the room leads signaling to call onSignalingParameters, which continues the call
        // setup.
        appRtcClient?.connectToRoom(connectionParameters)
    }

}
