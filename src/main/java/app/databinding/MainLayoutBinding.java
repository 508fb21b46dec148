/*
 * Holds typed references to the views of main_layout. inflate inflates the layout with no parent
 * and then looks up the bottom navigation, the container and the Compose view by id, in that
 * order. It builds the binding only when all three are found and otherwise throws for the first id
 * that was not found. The layout's root also serves as contentContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talratix.guarda.R;

/**
 * The views of R.layout.main_layout, DashboardActivity's host: the bottom navigation, the offline
 * banner and the Compose overlay.
 */
public final class MainLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;
    /** The layout that holds the tabs' content (the root). */
    public final ConstraintLayout contentContainer;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout container;
    public final ComposeView composeView;

    public MainLayoutBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, FrameLayout container,
            ComposeView composeView) {
        this.root = root;
        // The same object as root; no separate view is looked up for it.
        this.contentContainer = root;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.composeView = composeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.main_layout without a parent; throws NullPointerException naming the first
     * required view that is missing.
     */
    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must add getRoot() to a view
        // hierarchy itself.
        View view = inflater.inflate(R.layout.main_layout, null, false);
        // id is updated before each lookup, so at the throw it names the view whose lookup failed.
        int id = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
        if (bottomNavigation != null) {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.composeView;
                ComposeView composeView = ViewBindings.findChildViewById(view, id);
                if (composeView != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    return new MainLayoutBinding((ConstraintLayout) view, bottomNavigation, container, composeView);
                }
            }
        }
        // For example, if only the container is missing, id holds R.id.container and the message
        // ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
