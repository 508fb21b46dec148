package views;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root FrameLayout for the binding's root. It is set once in the constructor and never
 * reassigned.
 */
public final class FrameLayoutHolder implements ViewBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutHolder(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return frameLayout;
    }

}
