/*
 * Immutable holder for four zoom floats with equality, hashing and a readable toString. equals and
 * hashCode both work on the raw float bit patterns, so the two stay consistent.
 */
package app.camera.bridge;

public final class ImmutableZoomState extends BaseZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(final float zoomRatio, final float maxZoomRatio, final float minZoomRatio, final float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(final Object p1) {
        if (p1 == this) {
            return true;
        }
        if (p1 instanceof BaseZoomState) {
            final BaseZoomState zoomState = (BaseZoomState)p1;
            // Comparing floatToIntBits instead of using == makes NaN equal to NaN and treats 0.0f
            // and -0.0f as different values.
            if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(((ImmutableZoomState)zoomState).zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(((ImmutableZoomState)zoomState).maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(((ImmutableZoomState)zoomState).minZoomRatio)) {
                final int floatToIntBits = Float.floatToIntBits(this.linearZoom);
                final ImmutableZoomState immutableZoomState = (ImmutableZoomState)zoomState;
                if (floatToIntBits == Float.floatToIntBits(immutableZoomState.linearZoom)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with zoomRatio's bits XOR 1000003 (0xF4243). For each further field it
        // multiplies by 1000003 and XORs in that field's bits, in field order, so swapping two
        // fields' values usually changes the hash.
        return ((((Float.floatToIntBits(this.zoomRatio) ^ 0xF4243) * 1000003 ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom));
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("ImmutableZoomState{zoomRatio=").append(this.zoomRatio).append(", maxZoomRatio=").append(this.maxZoomRatio).append(", minZoomRatio=").append(this.minZoomRatio).append(", linearZoom=");
        // For example, the values 2, 8, 1 and 0.5 give ImmutableZoomState{zoomRatio=2.0,
        // maxZoomRatio=8.0, minZoomRatio=1.0, linearZoom=0.5}.
        return OpenChannelProviderHelper.appendFloat(this.linearZoom, "}", append);
    }
}
