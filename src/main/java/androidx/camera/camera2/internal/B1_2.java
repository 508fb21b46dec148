package androidx.camera.camera2.internal;

/**
 * Holds the zoom ratio range together with the current zoom ratio and linear zoom.
 */
public final class B1_2 {

    /**
     * e() uses b as the upper and c as the lower bound. The fields a and d stay 0 until e() runs.
     */
    public final float b;
    public final float c;
    public float a;
    public float d;

    public B1_2(float maxRatio, float minRatio) {
        this.b = maxRatio;
        this.c = minRatio;
    }

    /**
     * Get linear zoom
     */
    public final float a() {
        return d;
    }

    /**
     * Get the max zoom ratio of the camera.
     */
    public final float b() {
        return b;
    }

    /**
     * Get the min zoom ratio of the camera.
     */
    public final float c() {
        return c;
    }

    /**
     * Get zoom ratio
     */
    public final float d() {
        return a;
    }

    /** Sets the zoom ratio to 1.0 and computes the matching linear zoom. */
    public final void e() throws IllegalArgumentException {
        float ratio = 1.0f;
        // Throws when 1.0 lies outside [c, b], for example when the range is [2, 8].
        if (ratio < c || ratio > b) {
            throw new IllegalArgumentException(
                    "Requested zoomRatio " + ratio
                            + " is not within valid range ["
                            + c + " , " + b + "]");
        }
        a = 1.0f;
        // Equal bounds give linear zoom 0 and avoid dividing by zero below.
        if (b == c) {
            d = 0.0f;
        } else if (1.0f == b) {
            d = 1.0f;
        } else if (1.0f == c) {
            d = 0.0f;
        } else {
            // With min 0.5 and max 8, the result is (2 - 1) / (2 - 0.125), about 0.533.
            d = (1.0f / c - 1.0f / 1.0f)
                    / (1.0f / c - 1.0f / b);
        }
    }
}
