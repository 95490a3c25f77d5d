package hashtag.cta.android.app.utils.anim;

import android.view.animation.Interpolator;

/**
 * A spring: the value shoots past the end, swings back and settles on it. amplitude sets how
 * slowly the swing dies down, frequency how many swings there are.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // 1 - e^(-t / amplitude) * cos(frequency * t): 0 at t = 0, then a damped swing around 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
