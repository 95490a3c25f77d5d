/*
 * Builds and caches three Retrofit instances, one per API interface, each on its own OkHttpClient
 * with a Gson converter and an RxJava call adapter. Each getter builds its client on the first
 * call and reuses the cached Retrofit after that, returning a fresh service proxy from create each
 * time. Every request passes the interceptors in the order they were added:
 * ServerSetting.INTERCEPTOR, then one that adds a Bearer token from the OAUTH_ACCESS_TOKEN
 * preference, then one that appends the CURRENT_LOCALE preference as a query parameter, then the
 * logging interceptor. Preferences are read on each request, not when the client is built.
 */
package hashtag.cta.android.app.networking;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.api.ApiService;
import hashtag.cta.android.app.api.ApiServiceNew;
import hashtag.cta.android.app.api.ApiServiceNewServ;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API service generator.
 *
 */
public class ServiceGenerator {
    /**
     * Each stays null until its matching getter first runs, and the null check there alone decides
     * whether a client is built, so setting one back to null forces a rebuild on the next call.
     */
    private static Retrofit retrofit = null;
    private static Retrofit retrofitNew = null;
    private static Retrofit retrofitServ = null;

    /**
     * Builds the client for ApiService against the HTTPS base URL; later calls skip the whole
     * block and only create a new proxy from the cached instance.
     */
    public static ApiService getApiService() {
        if (retrofit == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.addInterceptor(ServerSetting.INTERCEPTOR);
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @NotNull
                @Override
                public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                    Request original = chain.request();
                    // Read on every request, so a token saved or cleared after the client was
                    // built takes effect on the next call. With no stored token the default is
                    // empty, and the request goes out without an Authorization header.
                    String accessToken = Prefs.getString("OAUTH_ACCESS_TOKEN", "");

                    if (!accessToken.isEmpty()) {
                        // The header value is "Bearer " followed by the token; only the headers
                        // are rebuilt, and the URL and body stay as they were.
                        Headers.Builder builder = original.headers().newBuilder()
                                .add("Authorization", "Bearer " + accessToken);

                        Headers headers = builder.build();
                        Request request = original.newBuilder().headers(headers).build();

                        return chain.proceed(request);
                    }

                    return chain.proceed(original);
                }
            });

            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @NotNull
                @Override
                public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                    Request original = chain.request();
                    HttpUrl httpUrl = original.url();

                    // Defaults to "en" when no locale has been saved.
                    String language = Prefs.getString("CURRENT_LOCALE", "en");
                    HttpUrl newUrl;
                    // The test is a plain substring match on the full URL, so a URL that already
                    // contains "language" anywhere is passed on as is. Otherwise, with
                    // CURRENT_LOCALE unset, a request to path/items gains ?language=en, or
                    // &language=en after any existing parameters.
                    if (!httpUrl.url().toString().contains("language")) {
                        newUrl = httpUrl.newBuilder()
                                .addQueryParameter("language", language)
                                .build();

                        // Request is immutable, so the rebuilt copy replaces original before it is
                        // passed on.
                        original = original.newBuilder().url(newUrl).build();
                    }

                    return chain.proceed(original);
                }
            });

            // One minute each for connecting, reading and writing; a call that stalls longer than
            // that fails with a timeout exception.
            okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.writeTimeout(1, TimeUnit.MINUTES);
            // Added after the other interceptors, so it sees the request with the token header and
            // query parameter already applied.
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://appbackend.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }

        return retrofit.create(ApiService.class);
    }

    /**
     * Same construction as getApiService except for the plain HTTP base URL and the HTTPS
     * condition on the token header.
     */
    public static ApiServiceNew getApiServiceNew() {
        if (retrofitNew == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.addInterceptor(ServerSetting.INTERCEPTOR);
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @NotNull
                @Override
                public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                    Request original = chain.request();
                    String accessToken = Prefs.getString("OAUTH_ACCESS_TOKEN", "");

                    // The token goes only over HTTPS; this service's base URL is plain HTTP.
                    if (!accessToken.isEmpty() && original.isHttps()) {
                        Headers.Builder builder = original.headers().newBuilder()
                                .add("Authorization", "Bearer " + accessToken);

                        Headers headers = builder.build();
                        Request request = original.newBuilder().headers(headers).build();

                        return chain.proceed(request);
                    }

                    // Reached both when no token is stored and when the request is not HTTPS, and
                    // in either case the request is sent unchanged.
                    return chain.proceed(original);
                }
            });

            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @NotNull
                @Override
                public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                    Request original = chain.request();
                    HttpUrl httpUrl = original.url();

                    String language = Prefs.getString("CURRENT_LOCALE", "en");
                    HttpUrl newUrl;
                    if (!httpUrl.url().toString().contains("language")) {
                        newUrl = httpUrl.newBuilder()
                                .addQueryParameter("language", language)
                                .build();

                        original = original.newBuilder().url(newUrl).build();
                    }

                    return chain.proceed(original);
                }
            });

            okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.writeTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();

            retrofitNew = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:4000")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }

        return retrofitNew.create(ApiServiceNew.class);
    }

    /**
     * Uses the same HTTPS base URL as getApiService but its own Retrofit and client, and tags
     * requests with a region parameter instead of language.
     */
    public static ApiServiceNewServ getApiServiceNewServ() {
        if (retrofitServ == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.addInterceptor(ServerSetting.INTERCEPTOR);
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @NotNull
                @Override
                public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                    Request original = chain.request();
                    String accessToken = Prefs.getString("OAUTH_ACCESS_TOKEN", "");

                    if (!accessToken.isEmpty()) {
                        Headers.Builder builder = original.headers().newBuilder()
                                .add("Authorization", "Bearer " + accessToken);

                        Headers headers = builder.build();
                        Request request = original.newBuilder().headers(headers).build();

                        return chain.proceed(request);
                    }

                    return chain.proceed(original);
                }
            });

            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @NotNull
                @Override
                public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                    Request original = chain.request();
                    HttpUrl httpUrl = original.url();

                    String language = Prefs.getString("CURRENT_LOCALE", "en");
                    HttpUrl newUrl;
                    // Applies the same substring rule, keyed on "region". For example, with
                    // CURRENT_LOCALE set to "fr", a URL without that text gains ?region=fr, while
                    // one that already contains "region" is passed on as is. The value sent is the
                    // locale preference, the same one the other clients send as language.
                    if (!httpUrl.url().toString().contains("region")) {
                        newUrl = httpUrl.newBuilder()
                                .addQueryParameter("region", language)
                                .build();

                        original = original.newBuilder().url(newUrl).build();
                    }

                    return chain.proceed(original);
                }
            });

            okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.writeTimeout(1, TimeUnit.MINUTES);
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();

            retrofitServ = new Retrofit.Builder()
                    .baseUrl("https://appbackend.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }

        return retrofitServ.create(ApiServiceNewServ.class);
    }
}
