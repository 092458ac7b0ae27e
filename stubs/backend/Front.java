// Stands in for the app's server (which can't be had here): the port the app connects to. The
// web shell writes AppConfig.baseUrl + "/path", and its base already ends in '/', so its requests
// start "//path"; the JDK's HTTP server turns those away before any handler runs. This front folds
// the leading slashes of each request line and relays the connection to that server.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class Front {

    private static final int MAX_HEAD = 64 * 1024;

    private final ServerSocket socket;
    private final int target;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-front");
        t.setDaemon(true);
        return t;
    });

    /** Listens on 127.0.0.1 at port (0 = any free one) and relays to the server at target. */
    Front(int port, int target) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.target = target;
        pool.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request per connection: its head rewritten (see rewrite), then both ways as they come. */
    private void relay(Socket client) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            byte[] head = readHead(in);
            if (head == null) {
                return;
            }
            OutputStream toBack = back.getOutputStream();
            toBack.write(rewrite(new String(head, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1));
            toBack.flush();
            pool.execute(() -> pump(in, toBack));
            // The answer says the connection closes too, so the client opens a new one next time.
            InputStream fromBack = new BufferedInputStream(back.getInputStream());
            byte[] answer = readHead(fromBack);
            if (answer == null) {
                return;
            }
            OutputStream out = c.getOutputStream();
            out.write(closing(new String(answer, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1));
            pump(fromBack, out);
        } catch (IOException e) {
            // the client or the server went away: nothing to answer
        }
    }

    /** The request line with "//path" made "/path", and the connection closed after the answer. */
    static String rewrite(String head) {
        String[] lines = head.split("\r\n");
        String[] first = lines[0].split(" ", 3);
        if (first.length == 3) {
            lines[0] = first[0] + " " + first[1].replaceFirst("^/{2,}", "/") + " " + first[2];
        }
        return closing(String.join("\r\n", lines) + "\r\n\r\n");
    }

    /** A request or answer head whose Connection header says close. */
    static String closing(String head) {
        String[] lines = head.split("\r\n");
        StringBuilder out = new StringBuilder(lines[0]).append("\r\n");
        for (int i = 1; i < lines.length; i++) {
            String lower = lines[i].toLowerCase();
            if (!lines[i].isEmpty() && !lower.startsWith("connection:") && !lower.startsWith("keep-alive:")) {
                out.append(lines[i]).append("\r\n");
            }
        }
        return out.append("Connection: close\r\n\r\n").toString();
    }

    /** The bytes up to and including the blank line that ends the head; null if the peer left. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        byte[] end = {'\r', '\n', '\r', '\n'};
        while (head.size() < MAX_HEAD) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            head.write(b);
            matched = b == end[matched] ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == end.length) {
                return head.toByteArray();
            }
        }
        return null;
    }

    private static void pump(InputStream in, OutputStream out) {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side closed
        }
    }
}
