/*
 * Holds the server and CDN base addresses and turns media paths into full URLs. Every host goes
 * through ServerSetting.url when the class is initialized.
 */
package hashtag.cta.android.app.constants;

import hashtag.cta.android.app.networking.ServerSetting;

public class Url {

    //SOCKET
    public static final String SOCKET_SERVER_URL = ServerSetting.url("http://duel-service.example:6001");
    public static final String BASE_HOST = ServerSetting.url("https://backend.example/");
    public static final String BASE_HOST_NEW_SERV = ServerSetting.url("http://backend-new.example");
    public static final String BASE_HOST_NEW = ServerSetting.url("http://203.0.113.10:4000");

    private static final String CDN_HOST = ServerSetting.url("https://cdn.example/");

    public static String getFullImageUrl(String imagePath) {

        if (imagePath == null)
            return "";

        // Paths that start with http (which also covers https) or www are kept as they are.
        // Anything else gets the CDN host prepended: img/a.png becomes CDN_HOST + img/a.png, and
        // an empty path becomes the CDN host alone.
        if (!imagePath.startsWith("http") && !imagePath.startsWith("www"))
            imagePath = CDN_HOST + imagePath;

        return imagePath;
    }

    public static String getFullVideoUrl(String videoPath) {

        if (videoPath == null)
            return "";

        // Same prefix rule as getFullImageUrl, including the empty-path case.
        if (!videoPath.startsWith("http") && !videoPath.startsWith("www"))
            videoPath = CDN_HOST + videoPath;

        return videoPath;
    }

}
