// Part of the backend stand-in: the dispatch and the cloud machines of streaming sessions, on the WebSocket port.
// On the dispatch socket (/ws) a signed-in user asks to start ({"type": "start" or "start_phone", "token", "name", ...});
// it answers the room to join, or, while all its machines are taken, the position in line (0: first), until a session
// ends and the first in line starts. A queued user whose socket closes keeps the place, frozen, until the user asks
// again; a user whose session still runs gets its room again. In the room (/room) it answers the offer and gives its
// candidate; on the data path (/peer/<room>) it sends frames (the session's name on a plain colour) at its frame rate,
// its cursor's image, and keeps every input message it receives. A hang-up keeps a user's room running after a leave
// for its time.
// Each second of a session it counts the user's play time down (telling the room at two minutes left and at none),
// pings the app over the data path and sends what it measured: the round trip and the frames sent (stats), a state
// code when the round trip or the frame rate the app acknowledged changes level, the round trip when the app asks for a
// speed test. latencyMs, frameRate and frameLoss play the network and the screen.
package stubs.backend

import com.google.gson.Gson
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlin.random.Random

/** [spend] takes seconds of a user's play time and answers what is left (null: the user has none to count). */
class CloudMachine(private val userOf: (String) -> String?, private val spend: (String, Int) -> Long? = { _, _ -> null }) {
    private val gson = Gson()
    private val sockets = SocketServer(::open)
    private val nextRoom = AtomicLong(100)
    /** The name shown in each room, by room id, while its session lasts. */
    private val rooms = ConcurrentHashMap<Long, String>()

    /** The user and the start request of each room, and when its session started and ended (ms). */
    private val roomStarts = ConcurrentHashMap<Long, Pair<String, Map<String, Any?>>>()
    private val roomTimes = ConcurrentHashMap<Long, Pair<Long, Long?>>()

    /** A start waiting for a machine: its user, request and dispatch socket (null: frozen, the socket closed). */
    private class Waiting(val user: String, var request: Map<String, Any?>, var session: SocketServer.Session?)
    private val line = mutableListOf<Waiting>()

    /** How many sessions the machines run at once (a setting: -Dstubs.machines); more machines start those in line. */
    var machineCount: Int = Integer.getInteger("stubs.machines", 4)
        set(value) { field = value; startWaiting() }

    val port: Int get() = sockets.port

    /** Every request on the dispatch socket, oldest first. */
    val requests: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    /** The offers and candidates the app sent into its rooms. */
    val offers: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val candidates: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The input the machine received over the data path (the data channel), oldest first. */
    val input: MutableList<String> = CopyOnWriteArrayList()

    /** The rooms whose sessions were left (bye). */
    val leftRooms: MutableList<Long> = CopyOnWriteArrayList()

    /** Until when (ms) a hang-up keeps each user's room. */
    private val keptUntil = ConcurrentHashMap<String, Long>()

    /** A hang-up: for [seconds], [user]'s room outlasts a leave and is what the user's next start joins. */
    fun keep(user: String, seconds: Int) { keptUntil[user] = System.currentTimeMillis() + seconds * 1000L }

    private fun kept(user: String?) = (keptUntil[user ?: ""] ?: 0) > System.currentTimeMillis()

    /** How many times the app opened a data path, and the ones open now. */
    @Volatile var dataPathOpens = 0
    private val dataPaths: MutableList<SocketServer.Session> = Collections.synchronizedList(mutableListOf())

    /** Drops every open data path, as a failing network would. */
    fun dropDataPaths() = synchronized(dataPaths) { dataPaths.forEach { it.close() }; dataPaths.clear() }

    /** Drops the dispatch sockets of those in line, as a failing network would. */
    fun dropDispatch() = synchronized(line) { line.forEach { it.session?.close() } }

    /** The network's delay on the machine's pings (ms), the frames it sends each second, the share of frames lost on the way. */
    @Volatile var latencyMs = 0L
    @Volatile var frameRate = 30
    @Volatile var frameLoss = 0.0

    /** A started session: its user, its room signalling and data path, and what was measured of it. */
    private class Running(val user: String) {
        @Volatile var signal: SocketServer.Session? = null
        @Volatile var path: SocketServer.Session? = null
        var warned = false
        var ended = false
        var framesSent = 0
        var frameShare = 0.0
        var rtt = 0L
        var appFrames = 0L
        var rttLevel = 0
        var fpsLevel = 0
        @Volatile var speedAsked = false
    }
    private val running = ConcurrentHashMap<Long, Running>()
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }

    fun start() {
        sockets.start()
        clock.scheduleAtFixedRate({ runCatching { sendFrames() } }, 33, 33, TimeUnit.MILLISECONDS)
        clock.scheduleAtFixedRate({ runCatching { tick() } }, 1, 1, TimeUnit.SECONDS)
    }

    fun stop() {
        clock.shutdownNow()
        sockets.stop()
    }

    private fun sendFrames() = rooms.forEach { (room, name) ->
        val r = running[room] ?: return@forEach
        val path = r.path ?: return@forEach
        r.frameShare += frameRate / 30.0
        while (r.frameShare >= 1) {
            r.frameShare--
            r.framesSent++
            if (Random.nextDouble() >= frameLoss) path.send(json("type" to "frame", "text" to name, "color" to "#1E6FD9"))
        }
    }

    /** A second of each session: its play time, a ping (delivered after the network's delay) and the stats. */
    private fun tick() = running.values.forEach { r ->
        spend(r.user, 1)?.let { left ->
            // Each notice counts as told once the room's signal, joined, has sent it.
            if (left <= 0 && !r.ended) r.ended = info(r, json("type" to "time_left", "seconds" to 0)) != null
            else if (left <= 120 && !r.warned) r.warned = info(r, json("type" to "time_left", "seconds" to left)) != null
        }
        val path = r.path ?: return@forEach
        val ping = json("type" to "ping", "sent" to System.nanoTime())
        clock.schedule({ path.send(ping) }, latencyMs, TimeUnit.MILLISECONDS)
        path.send(json("type" to "stats", "rtt" to r.rtt, "framesSent" to r.framesSent))
    }

    private fun info(r: Running, message: String) = r.signal?.send(json("type" to "info", "message" to message))

    private fun state(r: Running, code: Int) = r.signal?.send(json("type" to "state", "message" to code.toString()))

    /** The app's answer to a ping: the round trip, and the frames it got since the last one, each graded 0 (fine) to 4. */
    private fun pong(r: Running, m: Map<String, Any?>) {
        r.rtt = (System.nanoTime() - (m["sent"] as Number).toLong()) / 1_000_000
        val frames = (m["frames"] as Number).toLong()
        val fps = frames - r.appFrames
        r.appFrames = frames
        val rttLevel = listOf(100, 200, 300, 500).count { r.rtt >= it }
        if (rttLevel != r.rttLevel) { r.rttLevel = rttLevel; if (rttLevel > 0) state(r, 16389 - rttLevel) }
        val fpsLevel = listOf(20, 15, 10, 5).count { fps < it }
        if (fpsLevel != r.fpsLevel) { r.fpsLevel = fpsLevel; if (fpsLevel > 0) state(r, 20480 + fpsLevel) }
        if (r.speedAsked) {
            r.speedAsked = false
            r.signal?.send(json("type" to "speed", "message" to Base64.getEncoder().encodeToString(json("rtt" to r.rtt).toByteArray())))
        }
    }

    /** The machine's cursor: a white arrow, as a base64 PNG. */
    private fun cursorImage(): String {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = Color.WHITE; fillPolygon(intArrayOf(0, 0, 11), intArrayOf(0, 15, 11), 3); dispose() }
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    private fun json(vararg pairs: Pair<String, Any?>) = gson.toJson(mapOf(*pairs))

    private fun open(session: SocketServer.Session) {
        var room = -1L
        if (session.path.startsWith("/peer/")) {
            room = session.path.removePrefix("/peer/").toLong()
            val name = rooms[room] ?: return run { session.close() }
            dataPathOpens++
            dataPaths.add(session)
            session.send(json("type" to "frame", "text" to name, "color" to "#1E6FD9"))
            running[room]?.let { r ->
                r.path = session
                session.onClose = { if (r.path === session) r.path = null }
                info(r, json("type" to "cursor", "image" to cursorImage()))
            }
        }
        session.onMessage = { text ->
            @Suppress("UNCHECKED_CAST")
            val m = gson.fromJson(text, Map::class.java) as Map<String, Any?>
            when {
                session.path.startsWith("/ws") -> dispatch(session, m)
                session.path.startsWith("/peer/") -> when (m["type"]) {
                    "pong" -> running[room]?.let { pong(it, m) }
                    "speed_test" -> running[room]?.speedAsked = true
                    else -> input.add(text)
                }
                m["type"] == "join" -> {
                    room = (m["roomId"] as Number).toLong()
                    running[room]?.signal = session
                    if (rooms.containsKey(room)) session.send(json("type" to "joined", "clientId" to "machine-$room", "iceServers" to m["iceServers"]))
                    else session.send(json("type" to "error"))
                }
                m["type"] == "offer" -> {
                    offers.add(m["sdp"] as String)
                    session.send(json("type" to "answer", "sdp" to "v=0\r\no=- $room 2 IN IP4 127.0.0.1\r\ns=-\r\na=x-data-path:/peer/$room\r\n"))
                    session.send(json("type" to "candidate", "sdpMid" to "data", "sdpMLineIndex" to 0,
                        "candidate" to "candidate:1 1 tcp 2122260223 127.0.0.1 $port typ host"))
                }
                m["type"] == "candidate" -> candidates.add(m["candidate"] as String)
                m["type"] == "bye" -> {
                    leftRooms.add(room)
                    if (!kept(roomStarts[room]?.first)) {
                        rooms.remove(room)
                        running.remove(room)
                        roomTimes.computeIfPresent(room) { _, t -> t.first to System.currentTimeMillis() }
                        startWaiting()
                    }
                }
            }
        }
        if (session.path.startsWith("/ws")) session.onClose = {
            synchronized(line) { line.filter { it.session === session }.forEach { it.session = null } }
        }
    }

    /** A start for a signed-in user gets a room, or its place in line (kept if it had one); a failed cloud-phone queue gets an error. */
    private fun dispatch(session: SocketServer.Session, m: Map<String, Any?>) {
        requests.add(m)
        val user = userOf(m["token"] as? String ?: "")
        when {
            user == null -> session.send(json("type" to "error", "code" to 401, "msg" to "请先登录"))
            m["type"] == "start_phone" && (m["success"] != true || m["queue"] == null) -> session.send(json("type" to "error", "code" to -2, "msg" to "排队失败"))
            else -> synchronized(line) {
                val place = line.firstOrNull { it.user == user }
                when {
                    runningRoom(user) != null -> start(session, user, m)
                    place != null -> { place.session = session; place.request = m; sendPlaces() }
                    rooms.size >= machineCount -> { line.add(Waiting(user, m, session)); sendPlaces() }
                    else -> start(session, user, m)
                }
            }
        }
    }

    /** Starts [user]'s session: the room it still runs, or a new one on a free machine. */
    private fun start(session: SocketServer.Session, user: String, m: Map<String, Any?>) {
        val id = runningRoom(user) ?: nextRoom.getAndIncrement().also {
            rooms[it] = (m["name"] as? String).orEmpty()
            running[it] = Running(user)
            roomStarts[it] = user to m
            roomTimes[it] = System.currentTimeMillis() to null
        }
        session.send(json("type" to "start", "roomId" to id, "roomUrl" to "ws://127.0.0.1:$port/room"))
    }

    private fun runningRoom(user: String) = roomStarts.entries.firstOrNull { it.value.first == user && rooms.containsKey(it.key) }?.key

    /** Free machines start the first in line whose socket is open; the others are told their new places. */
    private fun startWaiting() = synchronized(line) {
        while (rooms.size < machineCount) {
            val next = line.firstOrNull { it.session != null } ?: break
            line.remove(next)
            start(next.session!!, next.user, next.request)
        }
        sendPlaces()
    }

    private fun sendPlaces() = line.forEachIndexed { i, w -> w.session?.send(json("type" to "queue", "index" to i)) }

    /** The users in line, first in line first. */
    fun waitingUsers() = synchronized(line) { line.map { it.user } }

    /** [user] leaves the line (QUEUE_OPERATE); false when the user was not in it. */
    fun leaveQueue(user: String) = synchronized(line) { line.removeIf { it.user == user }.also { sendPlaces() } }

    /** The machine room ([m]'s server) of [user]'s running cloud PC, or of its frozen place in line. */
    fun reconnectState(user: String): Map<String, Any?>? = synchronized(line) {
        val running = runningRoom(user)?.let { roomStarts[it]!!.second }
        val frozen = line.firstOrNull { it.user == user && it.session == null }?.request
        (running ?: frozen)?.takeIf { it["isCloudGame"] != true }
            ?.let { mapOf("roomId" to (it["serverId"] as Number).toInt(), "queueFrozen" to (running == null)) }
    }

    /** The seconds a room's session has run (to its end, once left); null for an unknown room. */
    fun usedSeconds(room: Long) = roomTimes[room]?.let { ((it.second ?: System.currentTimeMillis()) - it.first) / 1000 }
}
