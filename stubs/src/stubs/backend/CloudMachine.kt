// Part of the backend stand-in: the dispatch and the cloud machines of streaming sessions, on the WebSocket port.
// On the dispatch socket (/ws) a signed-in user asks to start ({"type": "start" or "start_phone", "token", "name", ...});
// it answers the room to join, or, while all its machines are taken, the position in line (0: first), until a session
// ends and the first in line starts. A queued user whose socket closes keeps the place, frozen, until the user asks
// again; a user whose session still runs gets its room again. In the room (/room) it answers the offer and gives its
// candidate; on the data path (/peer/<room>) it sends a frame (the session's name on a plain colour) and keeps every
// input message it receives. A hang-up keeps a user's room running after a leave for its time.
package stubs.backend

import com.google.gson.Gson
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class CloudMachine(private val userOf: (String) -> String?) {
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

    fun start() = sockets.start()

    fun stop() = sockets.stop()

    private fun json(vararg pairs: Pair<String, Any?>) = gson.toJson(mapOf(*pairs))

    private fun open(session: SocketServer.Session) {
        var room = -1L
        if (session.path.startsWith("/peer/")) {
            room = session.path.removePrefix("/peer/").toLong()
            val name = rooms[room] ?: return run { session.close() }
            dataPathOpens++
            dataPaths.add(session)
            session.send(json("type" to "frame", "text" to name, "color" to "#1E6FD9"))
        }
        session.onMessage = { text ->
            @Suppress("UNCHECKED_CAST")
            val m = gson.fromJson(text, Map::class.java) as Map<String, Any?>
            when {
                session.path.startsWith("/ws") -> dispatch(session, m)
                session.path.startsWith("/peer/") -> input.add(text)
                m["type"] == "join" -> {
                    room = (m["roomId"] as Number).toLong()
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
