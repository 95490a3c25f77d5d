/*
 * Serves a 20,000-byte body from a local JDK HttpServer and reads it twice through two data
 * sources made by one CTACacheDataSourceFactory. Both reads must return the same bytes while the
 * server counts only one request, which shows the second read came from the factory's cache. The
 * server is stopped in finally, so a failed assertion still frees its port.
 */
package hashtag.cta.android.app.utils.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CTACacheDataSourceFactoryTest {

    /**
     * Opens the source with a DataSpec for the URI and copies 4 KB reads until read returns -1 for
     * end of input. It closes the source in finally, because a DataSource must be closed even when
     * open or read throws.
     */
    private static byte[] readAll(DataSource dataSource, Uri uri) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            dataSource.open(new DataSpec(uri));
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            dataSource.close();
        }
        return out.toByteArray();
    }

    /** A video read once is read again from the device, without asking the server. */
    @Test
    public void aVideoReadOnceIsServedFromTheCacheTheSecondTime() throws Exception {
        byte[] video = new byte[20_000];
        // The bytes follow i × 31 cut to a byte, so reordered or missing bytes fail
        // assertArrayEquals, which an all-zero body would hide.
        for (int i = 0; i < video.length; i++) video[i] = (byte) (i * 31);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port; the URI below reads it back with
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stories/1.mp4", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(video);
            }
        });
        server.start();
        try {
            Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/stories/1.mp4");
            // Both data sources come from this one factory, so the second read can only skip the
            // server if the factory shares its cache between them.
            CTACacheDataSourceFactory factory = new CTACacheDataSourceFactory(RuntimeEnvironment.getApplication());

            assertArrayEquals(video, readAll(factory.createDataSource(), uri));
            assertArrayEquals(video, readAll(factory.createDataSource(), uri));
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }
}
