/*
 * Stand-in for the app's backend servers: one request as the replacement reads it (query string,
 * form fields or one multipart file, the Bearer token, the id in paths like /api/v1/card/{id}, and
 * the origin the client called, for absolute URLs).
 */
package hashtag.cta.android.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Call {

    private static final Pattern ID_PATH = Pattern.compile("(/api/v1/card|/api/v1/card/by-hashtag|/api/special-hashtags)/(\\d+)");
    private static final Pattern MULTIPART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    final String route;
    final int pathId;
    final String bearer;
    final Map<String, String> params = new HashMap<>();
    byte[] file;
    String fileName;
    /** "http://" and the Host header, e.g. http://127.0.0.1:8080. */
    String origin;

    private Call(String route, int pathId, String bearer) {
        this.route = route;
        this.pathId = pathId;
        this.bearer = bearer;
    }

    static Call read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        Matcher matcher = ID_PATH.matcher(path);
        boolean withId = matcher.matches();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        Call call = new Call(withId ? matcher.group(1) + "/{id}" : path, withId ? Integer.parseInt(matcher.group(2)) : 0, bearer);

        call.origin = "http://" + exchange.getRequestHeaders().getFirst("Host");
        call.parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            call.parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            call.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim());
        }
        return call;
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    /** Fields become params; the part with a file name is the upload. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) return;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = MULTIPART_NAME.matcher(headers);
            if (name.find()) {
                if (name.group(2) != null) {
                    file = content;
                    fileName = name.group(2);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    boolean has(String name) {
        return params.containsKey(name);
    }

    String s(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    int i(String name) {
        return (int) l(name);
    }

    long l(String name) {
        try {
            return (long) Double.parseDouble(s(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
