package views;

import android.widget.FrameLayout;

import bindings.RootBinding;

/**
 * Exposes the root FrameLayout for RootBinding. It is set once in the constructor and never
 * reassigned.
 */
public final class FrameLayoutHolder implements RootBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutHolder(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

}
