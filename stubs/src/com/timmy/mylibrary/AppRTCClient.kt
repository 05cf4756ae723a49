// Stand-in for the developer's AppRTC module (com.timmy.mylibrary): the room signalling contract the streaming
// screen's controller uses. The room and the cloud machine behind it are played by the backend stand-in.
package com.timmy.mylibrary

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

interface AppRTCClient {
    fun connectToRoom(connectionParameters: RoomConnectionParameters)
    fun sendOfferSdp(sdp: SessionDescription?)
    fun sendLocalIceCandidate(candidate: IceCandidate?)
    fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate?>?)
    fun disconnectFromRoom()

    /** The room to join (its signalling URL and id) and the relay (TURN) servers to offer. */
    class RoomConnectionParameters(val roomUrl: String, val roomId: Long, val iceServers: List<String> = emptyList())

    /** What the room answers on joining: its relay servers and whether this side makes the offer. */
    class SignalingParameters(val iceServers: List<String>, val initiator: Boolean, val clientId: String)

    /** Events of the room signalling, delivered on the main thread. */
    interface SignalingEvents {
        fun onChannelConnected()
        fun onSignalingParameters(params: SignalingParameters?)
        fun onSignalingReady()
        fun onRemoteDescription(sdp: SessionDescription?)
        /** A candidate of the remote side, received over signalling. */
        fun onLocalIceCandidate(candidate: IceCandidate?)
        /** Candidates the remote side withdrew. */
        fun addRemoteIceCandidates(candidates: Array<out IceCandidate>?)
        fun onRelayServer(server: String)
        fun onInfoMessage(message: String?)
        fun onSpeedMessage(message: String?)
        fun onStateChange(message: String?)
        fun onConnectedToRoomError()
        fun onChannelError(description: String)
        fun onDisconnectRequest()
        fun onSessionEnded()
    }
}
