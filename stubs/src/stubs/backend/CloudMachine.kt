// Part of the backend stand-in: the dispatch and the cloud machines of streaming sessions, on the WebSocket port.
// On the dispatch socket (/ws) a signed-in user asks to start ({"type": "start" or "start_phone", "token", "name", ...});
// it answers the queue position and then the room to join. In the room (/room) it answers the offer and gives its
// candidate; on the data path (/peer/<room>) it sends a frame (the session's name on a plain colour) and keeps every
// input message it receives. A hang-up keeps a user's room after a leave for its time.
package stubs.backend

import com.google.gson.Gson
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class CloudMachine(private val userOf: (String) -> String?) {
    private val gson = Gson()
    private val sockets = SocketServer(::open)
    private val nextRoom = AtomicLong(100)
    /** The name shown in each room, by room id, while its session lasts. */
    private val rooms = ConcurrentHashMap<Long, String>()

    val port: Int get() = sockets.port

    /** Every request on the dispatch socket, oldest first. */
    val requests: MutableList<Map<String, Any?>> = Collections.synchronizedList(mutableListOf())

    /** The offers and candidates the app sent into its rooms. */
    val offers: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val candidates: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The input the machine received over the data path (the data channel), oldest first. */
    val input: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The rooms whose sessions were left (bye). */
    val leftRooms: MutableList<Long> = Collections.synchronizedList(mutableListOf())

    /** Whose each room is, and until when (ms) a hang-up keeps each user's room. */
    private val roomUsers = ConcurrentHashMap<Long, String>()
    private val keptUntil = ConcurrentHashMap<String, Long>()

    /** A hang-up: for [seconds], [user]'s room outlasts a leave and is what the user's next start joins. */
    fun keep(user: String, seconds: Int) { keptUntil[user] = System.currentTimeMillis() + seconds * 1000L }

    private fun kept(user: String?) = (keptUntil[user ?: ""] ?: 0) > System.currentTimeMillis()

    /** How many times the app opened a data path, and the ones open now. */
    @Volatile var dataPathOpens = 0
    private val dataPaths: MutableList<SocketServer.Session> = Collections.synchronizedList(mutableListOf())

    /** Drops every open data path, as a failing network would. */
    fun dropDataPaths() = synchronized(dataPaths) { dataPaths.forEach { it.close() }; dataPaths.clear() }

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
                m["type"] == "bye" -> { if (!kept(roomUsers[room])) rooms.remove(room); leftRooms.add(room) }
            }
        }
    }

    /** A start for a signed-in user gets its queue position, then a new room; a failed cloud-phone queue gets an error. */
    private fun dispatch(session: SocketServer.Session, m: Map<String, Any?>) {
        requests.add(m)
        val user = userOf(m["token"] as? String ?: "")
        when {
            user == null -> session.send(json("type" to "error", "code" to 401, "msg" to "请先登录"))
            m["type"] == "start_phone" && (m["success"] != true || m["queue"] == null) -> session.send(json("type" to "error", "code" to -2, "msg" to "排队失败"))
            else -> {
                @Suppress("UNCHECKED_CAST")
                val queueIndex = ((m["queue"] as? Map<String, Any?>)?.get("queueIndex") as? Number)?.toInt() ?: 0
                session.send(json("type" to "queue", "index" to queueIndex))
                val id = rooms.keys.firstOrNull { kept(user) && roomUsers[it] == user } ?: nextRoom.getAndIncrement()
                rooms[id] = (m["name"] as? String).orEmpty()
                roomUsers[id] = user
                session.send(json("type" to "start", "roomId" to id, "roomUrl" to "ws://127.0.0.1:$port/room"))
            }
        }
    }
}
