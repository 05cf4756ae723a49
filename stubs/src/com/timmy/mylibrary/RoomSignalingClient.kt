// Stand-in for the developer's AppRTC module (com.timmy.mylibrary): the room signalling client. It joins the room over
// a WebSocket (JSON messages: join, joined, offer, answer, candidate, remove-candidates, info, speed, state, bye) and
// hands the room's messages to the SignalingEvents on the main thread.
package com.timmy.mylibrary

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class RoomSignalingClient(private val events: AppRTCClient.SignalingEvents) : AppRTCClient {
    private val main = Handler(Looper.getMainLooper())
    private var socket: WebSocket? = null

    override fun connectToRoom(connectionParameters: AppRTCClient.RoomConnectionParameters) {
        val join = JSONObject().put("type", "join").put("roomId", connectionParameters.roomId)
            .put("iceServers", JSONArray(connectionParameters.iceServers))
        socket = OkHttpClient().newWebSocket(Request.Builder().url(connectionParameters.roomUrl).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(join.toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                main.post { onRoomMessage(JSONObject(text)) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                main.post { if (socket != null) events.onChannelError(t.toString()) }
            }
        })
    }

    private fun onRoomMessage(message: JSONObject) {
        when (message.getString("type")) {
            "joined" -> {
                events.onChannelConnected()
                val servers = message.optJSONArray("iceServers") ?: JSONArray()
                events.onSignalingParameters(AppRTCClient.SignalingParameters(
                    (0 until servers.length()).map { servers.getString(it) }, true, message.optString("clientId")))
                events.onSignalingReady()
            }
            "answer" -> events.onRemoteDescription(SessionDescription(SessionDescription.Type.ANSWER, message.getString("sdp")))
            "candidate" -> events.onLocalIceCandidate(candidate(message))
            "remove-candidates" -> {
                val list = message.getJSONArray("candidates")
                events.addRemoteIceCandidates(Array(list.length()) { candidate(list.getJSONObject(it)) })
            }
            "relay" -> events.onRelayServer(message.getString("server"))
            "info" -> events.onInfoMessage(message.optString("message"))
            "speed" -> events.onSpeedMessage(message.optString("message"))
            "state" -> events.onStateChange(message.optString("message"))
            "error" -> events.onConnectedToRoomError()
            "bye" -> events.onSessionEnded()
        }
    }

    private fun candidate(json: JSONObject) = IceCandidate(json.getString("sdpMid"), json.getInt("sdpMLineIndex"), json.getString("candidate"))

    private fun json(candidate: IceCandidate) = JSONObject().put("sdpMid", candidate.sdpMid)
        .put("sdpMLineIndex", candidate.sdpMLineIndex).put("candidate", candidate.sdp)

    override fun sendOfferSdp(sdp: SessionDescription?) {
        sdp?.let { socket?.send(JSONObject().put("type", "offer").put("sdp", it.description).toString()) }
    }

    override fun sendLocalIceCandidate(candidate: IceCandidate?) {
        candidate?.let { socket?.send(json(it).put("type", "candidate").toString()) }
    }

    override fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate?>?) {
        val list = JSONArray(candidates.orEmpty().filterNotNull().map { json(it) })
        socket?.send(JSONObject().put("type", "remove-candidates").put("candidates", list).toString())
    }

    override fun disconnectFromRoom() {
        val s = socket
        socket = null
        s?.send(JSONObject().put("type", "bye").toString())
        s?.close(1000, "bye")
    }
}
