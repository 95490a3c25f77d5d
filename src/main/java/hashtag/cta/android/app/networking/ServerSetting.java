package hashtag.cta.android.app.networking;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * The setting "cta.server" (Java system property, "host:port") points every host the code names
 * at one server: the backend hosts (also the fixed IP of the new backend) keep their paths on
 * host:port, the CDN host is served under host:port/cdn/, and the duel socket goes to the same
 * host on port + 1, and the NTP host of the time sync goes to the setting's host. Without the
 * setting every URL and host stays as given.
 */
public final class ServerSetting {

    public static final String PROPERTY = "cta.server";

    private static final String[] BACKEND_HOSTS = {"appbackend.example", "backend.example", "backend-new.example", "203.0.113.10"};
    private static final String CDN_HOST = "cdn.example";
    private static final String SOCKET_HOST = "duel-service.example";
    private static final String NTP_HOST = "time.google.com";

    /**
     * Rewrites each request to a named host before it is sent, so absolute URLs in the API
     * interfaces follow the setting as well as the base URLs.
     */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @NotNull
        @Override
        public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
            Request original = chain.request();
            HttpUrl local = local(original.url());
            return chain.proceed(local == null ? original : original.newBuilder().url(local).build());
        }
    };

    private ServerSetting() {
    }

    /**
     * The given URL pointed at the setting, or the URL itself without the setting or for a host
     * not named here. A trailing slash is kept only where the given URL has one.
     */
    public static String url(String url) {
        HttpUrl given = HttpUrl.parse(url);
        HttpUrl local = given == null ? null : local(given);
        if (local == null) return url;

        String result = local.toString();
        return !url.endsWith("/") && result.endsWith("/") ? result.substring(0, result.length() - 1) : result;
    }

    /**
     * The NTP host pointed at the setting's host (no NTP server there: the time sync ends with its
     * error), or the host itself without the setting or for a host not named here.
     */
    public static String host(String host) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty() || !host.equals(NTP_HOST)) return host;
        return HttpUrl.get("http://" + server.trim() + "/").host();
    }

    private static HttpUrl local(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) return null;

        HttpUrl base = HttpUrl.get("http://" + server.trim() + "/");
        String host = url.host();
        if (host.equals(CDN_HOST)) {
            return url.newBuilder().scheme("http").host(base.host()).port(base.port())
                    .encodedPath("/cdn" + url.encodedPath()).build();
        }
        if (host.equals(SOCKET_HOST)) {
            return url.newBuilder().scheme("http").host(base.host()).port(base.port() + 1).build();
        }
        for (String backendHost : BACKEND_HOSTS) {
            if (host.equals(backendHost)) {
                return url.newBuilder().scheme("http").host(base.host()).port(base.port()).build();
            }
        }
        return null;
    }
}
