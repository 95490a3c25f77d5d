/*
 * Builds LINE API clients from a channel id returned by a native method in the "signature"
 * library, which the static block loads when the class is first used.
 */
package hashtag.cta.android.app.ui.login;

import android.content.Context;

import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;

public class LineHelperService {

    static {
        System.loadLibrary("signature");
    }

    public static native String getLineChannelId();

    public static LineApiClient getLineApiClient(Context mContext) {
        return new LineApiClientBuilder(mContext, getLineChannelId()).build();
    }
}
