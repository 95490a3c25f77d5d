package com.instacart.library.truetime;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import io.reactivex.Single;

/**
 * Stands in for TrueTimeRx (com.instacart.library.truetime): asks an NTP server for the time
 * over SNTP (UDP port 123), retrying on failure, and keeps the measured offset for TrueTime.now(),
 * in shared preferences too when a cache is given. When no server can be reached the Single
 * ends with the last error.
 */
public class TrueTimeRx {

    private static final String TAG = "TrueTimeRx";
    private static final String PREFS_NAME = "com.instacart.library.truetime";
    private static final String KEY_OFFSET = "offset";
    /** Seconds from 1900 (NTP's epoch) to 1970. */
    private static final long NTP_EPOCH_OFFSET = 2_208_988_800L;

    private int connectionTimeoutMillis = 30_000;
    private int retryCount = 1;
    private SharedPreferences cache;
    private boolean loggingEnabled;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withConnectionTimeout(int timeoutMillis) {
        this.connectionTimeoutMillis = timeoutMillis;
        return this;
    }

    public TrueTimeRx withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Reads an offset kept by an earlier run into TrueTime, and keeps the next one there. */
    public TrueTimeRx withSharedPreferencesCache(Context context) {
        cache = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (cache.contains(KEY_OFFSET)) {
            TrueTime.setOffset(cache.getLong(KEY_OFFSET, 0));
        }
        return this;
    }

    public TrueTimeRx withLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    /** Gives the server's current time once an exchange succeeds. */
    public Single<Date> initializeRx(String ntpHost) {
        return Single.fromCallable(() -> {
            IOException last = null;
            for (int attempt = 0; attempt <= retryCount; attempt++) {
                try {
                    long offset = requestOffset(ntpHost);
                    TrueTime.setOffset(offset);
                    if (cache != null) {
                        cache.edit().putLong(KEY_OFFSET, offset).apply();
                    }
                    return TrueTime.now();
                } catch (IOException e) {
                    last = e;
                    if (loggingEnabled) {
                        Log.d(TAG, "attempt " + (attempt + 1) + " at " + ntpHost + " failed: " + e);
                    }
                }
            }
            throw last;
        });
    }

    /** One SNTP exchange: server time minus device time, in milliseconds. */
    private long requestOffset(String host) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectionTimeoutMillis);
            long sent = System.currentTimeMillis();
            writeTimestamp(buffer, 40, sent);
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket response = new DatagramPacket(new byte[48], 48);
            socket.receive(response);
            long received = System.currentTimeMillis();
            byte[] data = response.getData();
            if (response.getLength() < 48 || (data[0] & 0x7) != 4) {
                throw new IOException("not an NTP server reply from " + host);
            }
            long serverReceived = readTimestamp(data, 32);
            long serverSent = readTimestamp(data, 40);
            return ((serverReceived - sent) + (serverSent - received)) / 2;
        }
    }

    private static long readTimestamp(byte[] data, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (data[offset + i] & 0xFF);
            fraction = (fraction << 8) | (data[offset + 4 + i] & 0xFF);
        }
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static void writeTimestamp(byte[] data, int offset, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            data[offset + i] = (byte) seconds;
            data[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
