package hashtag.cta.android.app.utils.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Reads the story and card videos over HTTP through a disk cache, so a video watched once plays
 * again from the device. The cache keeps the most recently used 100 MB.
 */
public class CTACacheDataSourceFactory implements DataSource.Factory {

    private static final long MAX_CACHE_SIZE = 100L * 1024 * 1024;

    /**
     * One cache for the whole process: ExoPlayer allows a single SimpleCache per folder.
     */
    private static SimpleCache cache;

    private final CacheDataSource.Factory cacheDataSourceFactory;

    public CTACacheDataSourceFactory(@NonNull Context context) {
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);

        cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                // A broken cache falls back to the network instead of failing the video.
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    private static synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            Context appContext = context.getApplicationContext();
            File folder = new File(appContext.getCacheDir(), "video");
            cache = new SimpleCache(folder, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
                    new ExoDatabaseProvider(appContext));
        }
        return cache;
    }

    @NonNull
    @Override
    public DataSource createDataSource() {
        return cacheDataSourceFactory.createDataSource();
    }
}
