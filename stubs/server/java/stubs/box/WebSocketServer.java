/*
 * Stand-in for the TV box's network side: a small WebSocket server (RFC 6455, text frames only)
 * over plain java.net sockets, one thread per client. TvBox speaks the remote-control protocol on
 * top of it.
 */
package stubs.box;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class WebSocketServer implements Closeable {
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    interface Handler {
        void onText(Connection connection, String text);

        void onClose(Connection connection);
    }

    private final ServerSocket server;
    private final String path;
    private final String protocol;
    private final Handler handler;
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();

    WebSocketServer(int port, String path, String protocol, Handler handler) throws IOException {
        this.path = path;
        this.protocol = protocol;
        this.handler = handler;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(port));
        Thread acceptor = new Thread(this::acceptLoop, "box-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return server.getLocalPort();
    }

    /**
     * Drops every client at once, as a box that loses its network would.
     */
    void dropAll() {
        for (Connection connection : connections) {
            connection.closeSocket();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        dropAll();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "box-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket socket) {
        Connection connection = null;
        try {
            socket.setTcpNoDelay(true);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            if (!handshake(in, out)) {
                socket.close();
                return;
            }
            connection = new Connection(socket, out);
            connections.add(connection);
            readFrames(connection, new DataInputStream(in));
        } catch (IOException e) {
            // the client went away
        } finally {
            if (connection != null) {
                connections.remove(connection);
                connection.closeSocket();
                handler.onClose(connection);
            }
        }
    }

    private boolean handshake(InputStream in, OutputStream out) throws IOException {
        String requestLine = readLine(in);
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        String key = headers.get("sec-websocket-key");
        // Only the request path and Sec-WebSocket-Key are checked, and any failure gets 404. RFC
        // 6455 also requires the Upgrade, Connection and Sec-WebSocket-Version (13) headers, and
        // it answers a bad handshake with 400 and a wrong version with 426. This stub accepts
        // requests that lack those headers.
        if (requestLine == null || !requestLine.startsWith("GET " + path + " ") || key == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            return false;
        }
        StringBuilder response = new StringBuilder("HTTP/1.1 101 Switching Protocols\r\n")
                .append("Upgrade: websocket\r\nConnection: Upgrade\r\n")
                .append("Sec-WebSocket-Accept: ").append(accept(key)).append("\r\n");
        String protocols = headers.get("sec-websocket-protocol");
        // The offered protocol is matched as a substring of the whole header value. RFC 6455
        // instead treats this header as a comma-separated list of tokens and has the server pick
        // one whole token, so here an offer of "ab" would still echo a configured protocol "a".
        if (protocols != null && protocols.contains(protocol)) {
            response.append("Sec-WebSocket-Protocol: ").append(protocol).append("\r\n");
        }
        out.write(response.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
        return true;
    }

    private void readFrames(Connection connection, DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = 0;
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0F;
            long length = b1 & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            // A client frame without a mask is accepted here, and the all-zero mask leaves its
            // payload as read. RFC 6455 has the server close the connection on any unmasked frame
            // from a client.
            if ((b1 & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            // RSV bits are never checked, frames with unknown opcodes are skipped, and malformed
            // UTF-8 in text is replaced rather than rejected. RFC 6455 fails the connection in
            // each of these cases.
            if (opcode == 0x8) {
                connection.sendFrame(0x8, new byte[0]);
                return;
            } else if (opcode == 0x9) {
                connection.sendFrame(0xA, payload);
            } else if (opcode == 0x1 || opcode == 0x2 || opcode == 0x0) {
                if (opcode != 0x0) {
                    messageOpcode = opcode;
                    message.reset();
                }
                message.write(payload);
                if (fin && messageOpcode == 0x1) {
                    handler.onText(connection, new String(message.toByteArray(), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c == '\n') {
                return line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.length() == 0 ? null : line.toString();
    }

    private static String accept(String key) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1")
                    .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One client. Frames to it are written whole, one at a time.
     */
    static class Connection {
        private final Socket socket;
        private final OutputStream out;

        Connection(Socket socket, OutputStream out) {
            this.socket = socket;
            this.out = out;
        }

        void send(String text) {
            try {
                sendFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                closeSocket();
            }
        }

        synchronized void sendFrame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >> shift));
                }
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }

        void closeSocket() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
