// Part of the backend stand-in: a minimal WebSocket server (RFC 6455, unfragmented text frames) on a free local port,
// for the dispatch socket and the cloud machine's room signalling and data path.
package stubs.backend

import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import kotlin.concurrent.thread

/**
 * Accepts connections on a loopback port, one thread per client; each upgraded connection becomes
 * a Session handed to onOpen, whose onMessage then gets each message and whose onClose runs once
 * the read loop ends.
 */
class SocketServer(private val onOpen: (Session) -> Unit) {
    /** One client connection: its request path, the messages it sends (to [onMessage]) and [send]. */
    class Session(val path: String, private val socket: Socket) {
        var onMessage: (String) -> Unit = {}
        var onClose: () -> Unit = {}

        fun send(text: String) = synchronized(this) { runCatching { frame(socket.getOutputStream(), 0x81, text.toByteArray()) } }

        fun close() = runCatching { socket.close() }
    }

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val sessions = mutableListOf<Session>()
    val port: Int get() = server.localPort

    fun start() {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { runCatching { serve(socket) }; socket.close() }
            }
        }
    }

    fun stop() {
        server.close()
        synchronized(sessions) { sessions.forEach { it.close() } }
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream().buffered())
        val head = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        val key = head.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        val session = Session(head[0].split(' ')[1], socket)
        synchronized(sessions) { sessions.add(session) }
        onOpen(session)
        try {
            while (true) {
                val b0 = input.read()
                if (b0 < 0) break
                val b1 = input.read()
                val length = when (val l = b1 and 0x7f) { 126 -> input.readUnsignedShort(); 127 -> input.readLong().toInt(); else -> l }
                val mask = ByteArray(4).also { if (b1 and 0x80 != 0) input.readFully(it) }
                val data = ByteArray(length).also { input.readFully(it) }
                if (b1 and 0x80 != 0) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
                // Unlike RFC 6455, continuation frames (opcode 0) are dropped here, and binary
                // frames reach onMessage decoded as UTF-8 text.
                when (b0 and 0x0f) {
                    8 -> { synchronized(session) { frame(socket.getOutputStream(), 0x88, data) }; break }
                    9 -> synchronized(session) { frame(socket.getOutputStream(), 0x8a, data) }
                    1, 2 -> session.onMessage(String(data, Charsets.UTF_8))
                }
            }
        } finally {
            synchronized(sessions) { sessions.remove(session) }
            session.onClose()
        }
    }

    private fun readLine(input: DataInputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return null
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    companion object {
        private fun frame(out: OutputStream, first: Int, data: ByteArray) {
            out.write(first)
            when {
                data.size < 126 -> out.write(data.size)
                data.size < 65536 -> { out.write(126); out.write(data.size shr 8); out.write(data.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((data.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(data)
            out.flush()
        }
    }
}
