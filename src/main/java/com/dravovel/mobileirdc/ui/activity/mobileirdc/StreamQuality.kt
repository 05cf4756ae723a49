package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.CommonUtils
import com.dravovel.mobileirdc.event.sendPlayHindrance
import com.dravovel.mobileirdc.event.sendRttAbnormalLogRequest
import com.dravovel.mobileirdc.ui.dialog.NetworkAbnormalDialog
import com.lxj.xpopup.core.BasePopupView
import org.json.JSONObject
import org.webrtc.StatsReport

/**
 * Stream quality: the stats WebRtcCallController reports (frame rate, round trip, frames and bytes received, packets
 * lost) go to the fps result, the stutter start/end and the per-minute logs; the cloud machine's state codes: an abnormal
 * round trip is logged and shows the network dialog (its confirm asks the machine for a speed test), an abnormal frame
 * rate is logged.
 */
class StreamQuality(private val session: MobileirdcActivity, private val controller: ConnectController) {
    private val viewModel get() = session.viewModel
    private val handler = Handler(Looper.getMainLooper())
    private val gameId get() = session.getCurrentGame()?.id ?: 0

    /** The last report's values, and the counts the minute began with. */
    private var last = emptyMap<String, String>()
    private var framesAtMinute = 0L
    private var bytesAtMinute = 0L
    private var lostAtMinute = 0L
    private var zeroFpsReports = 0
    private var highFpsCatons = 0
    private var lowFpsCatons = 0

    /** The stutter under way (0: none), with the fps and picture quality set when it began. */
    private var catonStart = 0L
    private var catonFps = 0
    private var catonQuality = 0
    private var fpsAbnormalCount = 0
    private var networkDialog: BasePopupView? = null

    private fun value(name: String) = last[name]?.toLongOrNull() ?: 0L

    fun onStats(reports: Array<StatsReport?>?) {
        last = reports.orEmpty().filterNotNull().flatMap { it.values.asList() }.associate { it.name to it.value }
        val fps = value("googFrameRateReceived").toInt()
        viewModel.postFpsResult(fps, value("bytesReceived"))
        val userFps = CommonUtils.getFpsLimit()
        val quality = SPStaticUtils.getInt("picture_quality", 10000)
        if (fps == 0) zeroFpsReports++
        // No frame in a report starts a stutter (play is hindered); the next frames end it.
        if (fps == 0 && catonStart == 0L) {
            catonStart = SystemClock.uptimeMillis()
            catonFps = userFps
            catonQuality = quality
            if (userFps > 30) highFpsCatons++ else lowFpsCatons++
            viewModel.setMobileIRDCCatonStartLog(gameId, userFps, quality)
            val hindrance = hashMapOf<String, Any>("fps" to fps, "googRtt" to value("googRtt"))
            session.launchLog { sendPlayHindrance(hindrance, 1) }
        } else if (fps > 0 && catonStart != 0L) {
            viewModel.setMobileIRDCCatonEndLog(gameId, catonQuality, catonFps, userFps, quality, SystemClock.uptimeMillis() - catonStart)
            catonStart = 0L
        }
    }

    /** The machine's state: 16385–16388 the round trip, 20481–20484 the frame rate, each at a level. */
    fun onState(message: String?) {
        val code = message?.toIntOrNull() ?: return
        when (code) {
            in 16385..16388 -> {
                session.launchLog { sendRttAbnormalLogRequest(code) }
                if (networkDialog?.parent == null && !session.isFinishing) networkDialog = NetworkAbnormalDialog.create(session, {}) {
                    controller.sendDataByText(JSONObject().put("type", "speed_test").toString().toByteArray())
                }
            }
            in 20481..20484 -> viewModel.sendFPSAbnormalLog(++fpsAbnormalCount, code)
        }
    }

    /** The first frame: its log, and the minute's reports from now on. */
    fun onFirstFrame() {
        viewModel.sendOnFirstFrameLog(1, value("googRtt"), SPStaticUtils.getInt("picture_quality", 10000), CommonUtils.getFpsLimit())
        handler.postDelayed(minute, MINUTE)
    }

    fun stop() = handler.removeCallbacks(minute)

    private val minute = object : Runnable {
        override fun run() {
            val frames = value("framesReceived") - framesAtMinute
            val bytes = value("bytesReceived") - bytesAtMinute
            val lost = (value("packetsLost") - lostAtMinute).toInt()
            val fps = CommonUtils.getFpsLimit()
            viewModel.sendJanusFpsLog(MINUTE * 1_000_000, frames.toInt(), 0, frames.toInt(), frames * 1000f / MINUTE, "", "",
                bytes * 8 / MINUTE, value("googRtt"), SPStaticUtils.getInt("picture_quality", 10000), fps, "open")
            val byMinute = JSONObject().put("framesReceived", frames).put("bytesReceived", bytes).put("packetsLost", lost)
                .put("zeroFpsReports", zeroFpsReports)
            viewModel.sendOnPeerConnectionStatsReadyLog("onPeerConnectionStatsReady", JSONObject(last).toString(), byMinute.toString())
            if (zeroFpsReports > 0) viewModel.sendOneMinuteZeroFps(zeroFpsReports, fps, highFpsCatons, lowFpsCatons)
            if (lost > 0) viewModel.sendPacketsLostInOneMinute(lost, gameId)
            framesAtMinute += frames
            bytesAtMinute += bytes
            lostAtMinute += lost
            zeroFpsReports = 0
            highFpsCatons = 0
            lowFpsCatons = 0
            handler.postDelayed(this, MINUTE)
        }
    }

    companion object {
        private const val MINUTE = 60_000L
    }
}
