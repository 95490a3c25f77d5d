package com.facebook.gamingservices;

import android.os.VibrationEffect;

/**
 * The app's own vibration helper. No library holds this class; the quiz screens call it under
 * this name on Android 10 and later.
 */
public final class VibrationEffects {
    private VibrationEffects() {
    }

    /**
     * One-shot waveform of alternating off/on durations in milliseconds, not repeated.
     */
    public static VibrationEffect waveformOnce(long[] timings) {
        return VibrationEffect.createWaveform(timings, -1);
    }
}
