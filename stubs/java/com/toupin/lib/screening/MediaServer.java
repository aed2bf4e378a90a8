// Stand-in replacement for the DLNA library's media server (com.toupin.lib.screening): serves the
// one local file being cast over HTTP, so that the renderer can fetch it. It answers GET and HEAD
// for that file with its bytes, and 404 for anything else.
package com.toupin.lib.screening;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class MediaServer {

    private final ServerSocket socket;
    private final File file;
    private final String path;

    /**
     * Listens on a free port of the address that this phone uses to reach the renderer at
     * controlUrl.
     */
    MediaServer(String controlUrl, File file) throws IOException {
        URL renderer = new URL(controlUrl);
        InetAddress local;
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress(renderer.getHost(), renderer.getPort()), 5000);
            local = probe.getLocalAddress();
        }
        socket = new ServerSocket(0, 50, local);
        this.file = file;
        path = "/" + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
        Thread accept = new Thread(this::accept, "dlna-media");
        accept.setDaemon(true);
        accept.start();
    }

    /** The URL the renderer fetches the file from. */
    String url() throws IOException {
        return new URL("http", socket.getInetAddress().getHostAddress(), socket.getLocalPort(), path).toString();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread thread = new Thread(() -> answer(client), "dlna-media-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one request and closes the connection. */
    private void answer(Socket client) {
        try (Socket c = client; OutputStream out = c.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(in.readLine()).split(" ");
            String line;
            do {
                line = in.readLine();
            } while (line != null && !line.isEmpty());
            boolean head = request[0].equals("HEAD");
            if (!(head || request[0].equals("GET")) || request.length < 2 || !request[1].equals(path) || !file.isFile()) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (!head) {
                try (InputStream data = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = data.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException ignored) {
            // The renderer went away; the next request is answered anew.
        }
    }
}
