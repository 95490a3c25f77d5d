/*
 * Stand-in for the app's backend servers and CDN (hosts in constants/Url and networking/
 * ServiceGenerator): one HTTP server on 127.0.0.1 that answers the three REST APIs (see Api) and
 * serves the CDN paths under /cdn/ (uploaded files back, else a placeholder PNG, or a placeholder
 * MP4 for .mp4, GIF for .gif). Start: BackendServer PORT; the app reaches it with
 * -Dcta.server=127.0.0.1:PORT.
 */
package hashtag.cta.android.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {

    /** An 8×8 PNG, made here. */
    static final byte[] PNG = png(8, 8, 0x8E, 0x6B, 0xD8);
    /** A 1×1 GIF in the PNG's colour: header, screen with a two-colour table, one image, trailer. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0x8E, 0x6B, (byte) 0xD8, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
    /** An MP4 file, made here: its header box and a movie box without tracks, which players open and end at once. */
    private static final byte[] MP4 = mp4();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final Api api = new Api();

    private static byte[] mp4() {
        byte[] mvhd = ByteBuffer.allocate(108).putInt(108).put(ascii("mvhd")).putInt(0) // version 0, no flags
                .putInt(0).putInt(0).putInt(1000).putInt(0) // created, modified, time scale, duration
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]) // rate and volume 1.0
                .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000) // identity matrix
                .put(new byte[24]).putInt(1).array(); // next track id
        return ByteBuffer.allocate(24 + 8 + mvhd.length)
                .putInt(24).put(ascii("ftypisom")).putInt(0x200).put(ascii("isommp41"))
                .putInt(8 + mvhd.length).put(ascii("moov")).put(mvhd).array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private BackendServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080);
        System.out.println("Backend replacement on http://127.0.0.1:" + server.port()
                + "/ (CDN under /cdn/); point the app at it with -Dcta.server=127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/cdn/")) {
                cdn(exchange, path.substring(5));
                return;
            }
            Call call = Call.read(exchange);
            JsonObject body;
            int status = 200;
            try {
                body = api.dispatch(call);
                if (body == null) {
                    status = 404;
                    body = Api.code(404, "Not found: " + path);
                }
            } catch (Api.Unauthorized e) {
                status = 401;
                body = Api.code(401, e.getMessage());
            }
            send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8", Api.code(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void cdn(HttpExchange exchange, String path) throws IOException {
        byte[] stored;
        synchronized (api) {
            stored = api.files.get(path);
        }
        if (stored != null) {
            String lower = path.toLowerCase();
            send(exchange, 200, lower.endsWith(".png") ? "image/png" : lower.endsWith(".mp4") ? "video/mp4" : "image/jpeg", stored);
        } else if (path.toLowerCase().endsWith(".mp4")) {
            send(exchange, 200, "video/mp4", MP4);
        } else if (path.toLowerCase().endsWith(".gif")) {
            send(exchange, 200, "image/gif", GIF);
        } else {
            send(exchange, 200, "image/png", PNG);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] png(int width, int height, int red, int green, int blue) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(red);
                raw.write(green);
                raw.write(blue);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[1024];
        int length = deflater.deflate(buffer);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
