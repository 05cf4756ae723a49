package com.dravovel.mobileirdc.ui.activity.mobileirdc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/**
 * What a ConnectController reports to its screen: signalling, the peer connection and the video. Each event does
 * nothing unless the screen overrides it.
 */
interface ConnectControlHelpListener {
    fun onSignalingParametersReceived() {}
    fun onChannelConnected() {}
    fun onSignalingReady() {}
    fun onLocalDescription(sdp: SessionDescription?) {}
    fun onRemoteDescription(sdp: SessionDescription?) {}
    fun onLocalIceCandidate(candidate: IceCandidate?) {}
    fun onIceCandidate(candidate: IceCandidate?) {}
    fun onRelayServer(server: String) {}
    fun onCallConnected() {}
    fun onVideoStateChanged(started: Boolean) {}
    fun onStatsReport(reports: Array<StatsReport?>?) {}
    fun onInfoMessage(message: String?) {}
    fun onSpeedMessage(message: String?) {}
    fun onStateChange(message: String?) {}
    fun onConnectedToRoomError() {}
    fun onChannelError(description: String) {}
    fun onConnectError(description: String) {}
    fun onSessionEnded() {}
}
