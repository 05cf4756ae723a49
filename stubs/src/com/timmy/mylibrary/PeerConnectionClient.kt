// Stand-in for the developer's AppRTC module (com.timmy.mylibrary): the peer connection client. It writes a plain
// offer from the parameters, takes the answer and the remote candidate (the machine's address), and over that address
// opens the data path (a WebSocket) on which the cloud machine sends frames and receives the data-channel input.
// Frames go to the remote sinks; events reach PeerConnectionEvents on the main thread. It answers the machine's pings
// with the frames received, and reports the machine's stats with its own counts (frame rate, frames and bytes
// received, packets lost) as a StatsReport.
package com.timmy.mylibrary

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.timmy.mylibrary.callback.ProxyVideoSink
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

class DataChannelParameters(
    val ordered: Boolean, val maxRetransmitTimeMs: Int, val maxRetransmits: Int,
    val protocol: String, val negotiated: Boolean, val id: Int,
)

class PeerConnectionParameters(
    val videoCallEnabled: Boolean, val loopback: Boolean, val tracing: Boolean,
    val videoWidth: Int, val videoHeight: Int, val videoFps: Int, val videoMaxBitrate: Int,
    val videoCodec: String, val videoCodecHwAcceleration: Boolean, val videoFlexfecEnabled: Boolean,
    val audioStartBitrate: Int, val audioCodec: String, val noAudioProcessing: Boolean, val aecDump: Boolean,
    val saveInputAudioToFile: Boolean, val useOpenSLES: Boolean, val disableBuiltInAEC: Boolean,
    val disableBuiltInAGC: Boolean, val disableBuiltInNS: Boolean, val disableWebRtcAGCAndHPF: Boolean,
    val enableRtcEventLog: Boolean, val dataChannelParameters: DataChannelParameters?,
)

class PeerConnectionClient(
    private val context: Context,
    private val eglBase: EglBase,
    private val parameters: PeerConnectionParameters,
    private val events: PeerConnectionEvents,
) {
    interface PeerConnectionEvents {
        fun onLocalDescription(sdp: SessionDescription?)
        fun onIceCandidate(candidate: IceCandidate?)
        fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>?)
        fun onConnected()
        fun onCallConnected()
        fun onConnectError(description: String)
        fun onStatsReport(reports: Array<StatsReport?>?)
        fun onVideoStarted()
        fun onVideoStopped()
    }

    private val main = Handler(Looper.getMainLooper())
    private var options: PeerConnectionFactory.Options? = null
    private var sinks: List<ProxyVideoSink> = emptyList()
    private var iceServers: List<String> = emptyList()
    private var dataPath: String? = null
    private var machineAddress: String? = null
    private var dataSocket: WebSocket? = null
    private var videoStarted = false
    private var audioEnabled = true
    @Volatile private var framesReceived = 0L
    @Volatile private var bytesReceived = 0L
    private var framesAtLastStats = 0L

    fun createPeerConnectionFactory(options: PeerConnectionFactory.Options) {
        this.options = options
    }

    fun createPeerConnection(localRender: Any?, remoteSinks: List<ProxyVideoSink>, videoCapturer: Any?, signalingParameters: AppRTCClient.SignalingParameters?) {
        sinks = remoteSinks
        iceServers = signalingParameters?.iceServers.orEmpty()
    }

    /** The offer names the video codec (H264, profile Baseline when asked), the audio codec and the data channel. */
    fun createOffer() {
        val codec = parameters.videoCodec.substringBefore(' ')
        val profile = if (parameters.videoCodec.endsWith("Baseline")) ";profile-level-id=42e01f" else ""
        val sdp = listOf(
            "v=0", "o=- ${System.currentTimeMillis()} 2 IN IP4 127.0.0.1", "s=-",
            "m=video 9 UDP/TLS/RTP/SAVPF 96", "a=rtpmap:96 $codec/90000", "a=fmtp:96 packetization-mode=1$profile",
            "m=audio 9 UDP/TLS/RTP/SAVPF 111", "a=rtpmap:111 ${parameters.audioCodec.lowercase()}/48000/2",
            "m=application 9 UDP/DTLS/SCTP webrtc-datachannel",
        ) + iceServers.map { "a=x-relay:$it" }
        events.onLocalDescription(SessionDescription(SessionDescription.Type.OFFER, sdp.joinToString("\r\n", postfix = "\r\n")))
    }

    /** The answer tells where the machine's data path is; this side then offers its own (host) candidate. */
    fun setRemoteDescription(sdp: SessionDescription?) {
        dataPath = sdp?.description?.lines()?.firstOrNull { it.startsWith("a=x-data-path:") }?.substringAfter(':')
        events.onIceCandidate(IceCandidate("data", 0, "candidate:1 1 tcp 2122260223 127.0.0.1 9 typ host"))
        openDataPath()
    }

    /** A remote candidate "candidate:<f> <c> tcp <p> <ip> <port> typ host" gives the machine's address. */
    fun addRemoteIceCandidate(candidate: IceCandidate?) {
        val fields = candidate?.sdp?.split(' ') ?: return
        if (fields.size > 5) machineAddress = "${fields[4]}:${fields[5]}"
        openDataPath()
    }

    fun removeRemoteIceCandidates(candidates: Array<out IceCandidate>?) {
        if (candidates.orEmpty().any { it.sdp.contains(" ${machineAddress?.replace(':', ' ')} ") }) machineAddress = null
    }

    private fun openDataPath() {
        val address = machineAddress ?: return
        val path = dataPath ?: return
        if (dataSocket != null) return
        dataSocket = OkHttpClient().newWebSocket(Request.Builder().url("ws://$address$path").build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                main.post { events.onConnected(); events.onCallConnected() }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = JSONObject(text)
                bytesReceived += text.length
                when (message.optString("type")) {
                    "ping" -> webSocket.send(JSONObject().put("type", "pong").put("sent", message.getLong("sent")).put("frames", framesReceived).toString())
                    "stats" -> report(message)
                }
                if (message.optString("type") != "frame") return
                framesReceived++
                main.post {
                    sinks.forEach { it.onFrame(message.getString("text"), Color.parseColor(message.getString("color"))) }
                    if (!videoStarted) {
                        videoStarted = true
                        events.onVideoStarted()
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                main.post { if (dataSocket === webSocket) events.onConnectError(t.toString()) }
            }
        })
    }

    /** The machine's round trip and frames sent, with the frames (and their rate since the last report), bytes and packets this side got. */
    private fun report(stats: JSONObject) {
        val frames = framesReceived
        val values = mapOf("googRtt" to stats.getLong("rtt"), "googFrameRateReceived" to frames - framesAtLastStats,
            "framesReceived" to frames, "bytesReceived" to bytesReceived, "packetsLost" to maxOf(0L, stats.getLong("framesSent") - frames))
        framesAtLastStats = frames
        val report = StatsReport("video_recv", "ssrc", System.currentTimeMillis().toDouble(),
            values.map { StatsReport.Value(it.key, it.value.toString()) }.toTypedArray())
        main.post { events.onStatsReport(arrayOf(report)) }
    }

    /** Input over the data channel (ordered or not, it is one path here). */
    fun sendData(data: ByteArray, ordered: Boolean) {
        dataSocket?.send(String(data, Charsets.UTF_8))
    }

    fun startInput() {
        dataSocket?.send(JSONObject().put("type", "start_input").toString())
    }

    fun setAudioEnabled(enabled: Boolean) {
        audioEnabled = enabled
        dataSocket?.send(JSONObject().put("type", "audio").put("enabled", enabled).toString())
    }

    /** Closes the data path; with [reconnect] it is opened again after [delayMs]. */
    fun close(reconnect: Boolean, delayMs: Int) {
        dataSocket?.close(1000, "close")
        dataSocket = null
        if (videoStarted) events.onVideoStopped()
        videoStarted = false
        if (reconnect) main.postDelayed({ openDataPath() }, delayMs.toLong())
    }

    fun dispose() {
        sinks = emptyList()
        machineAddress = null
    }
}
