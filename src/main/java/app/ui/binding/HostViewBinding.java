/*
 * Binds the views of R.layout.activity_login: inflate creates the layout, finds the login fragment
 * container and the toolbar by ID, and wraps them with the root in a binding whose getRoot returns
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.talratix.guarda.R;

public final class HostViewBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final FragmentContainerView loginContainer;
    public final MaterialToolbar mainToolbar;

    public HostViewBinding(ConstraintLayout root,
            FragmentContainerView loginContainer, MaterialToolbar mainToolbar) {
        this.root = root;
        this.loginContainer = loginContainer;
        this.mainToolbar = mainToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_login without a parent; throws NullPointerException naming the
     * first required view that is missing.
     */
    public static HostViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view unattached, so the caller must add
        // getRoot() to a hierarchy itself.
        View view = inflater.inflate(R.layout.activity_login, null, false);
        // id is reassigned before each lookup so the exception names the view that failed; if
        // loginContainer is found but mainToolbar is not, the message names mainToolbar.
        int id = R.id.loginContainer;
        FragmentContainerView loginContainer = ViewBindings.findChildViewById(view, id);
        if (loginContainer != null) {
            id = R.id.mainToolbar;
            MaterialToolbar mainToolbar = ViewBindings.findChildViewById(view, id);
            if (mainToolbar != null) {
                return new HostViewBinding((ConstraintLayout) view, loginContainer, mainToolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
