package app.ui.binding;

import N5.a_2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds three views as given, with no null checks and no copying; fields are final, so they cannot
 * be swapped after construction.
 */
public final class HostViewBinding implements a_2 {

    public final ConstraintLayout root;
    public final FragmentContainerView container;
    public final MaterialToolbar toolbar;

    public HostViewBinding(ConstraintLayout root,
            FragmentContainerView container, MaterialToolbar toolbar) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
    }
}
