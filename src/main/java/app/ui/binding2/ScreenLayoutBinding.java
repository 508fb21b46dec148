/*
 * Inflates a layout and binds its required views into final fields, failing at once when one is
 * absent. inflate passes each id, in a fixed order, to f_2.h together with the inflated view,
 * keeps the id it is about to check, and stops at the first null result. If every check passes, it
 * returns a binding whose root is the inflated view itself. Otherwise it throws a
 * NullPointerException naming the missing resource.
 */
package app.ui.binding2;

import Ci.f_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScreenLayoutBinding implements N5.a_2 {
    public final ComposeView composeView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView imageLabelView;
    public final ConstraintLayout rootView;
    public final AppCompatTextView textView;

    public ScreenLayoutBinding(ComposeView composeView, ConstraintLayout contentLayout, AppCompatImageView imageView,
            AppCompatTextView imageLabelView, ConstraintLayout rootView, AppCompatTextView textView) {
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.imageLabelView = imageLabelView;
        this.rootView = rootView;
        this.textView = textView;
    }

    public static ScreenLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false means the view takes the parent's layout parameters but is not attached to
        // it, and viewGroup may be null.
        View view = layoutInflater.inflate(2131558671, viewGroup, false);
        // Id of the view currently looked up, reported if it is missing.
        int id = 2131361944;
        // The barriers are checked for presence only and are not stored in the binding.
        if ((Barrier) f_2.h(2131361944, view) != null) {
            id = 2131362005;
            ComposeView composeView = (ComposeView) f_2.h(2131362005, view);
            if (composeView != null) {
                id = 2131362019;
                ConstraintLayout contentLayout = (ConstraintLayout) f_2.h(2131362019, view);
                if (contentLayout != null) {
                    id = 2131362021;
                    if ((Barrier) f_2.h(2131362021, view) != null) {
                        id = 2131362557;
                        AppCompatImageView imageView = (AppCompatImageView) f_2.h(2131362557, view);
                        if (imageView != null) {
                            id = 2131362558;
                            AppCompatTextView imageLabelView = (AppCompatTextView) f_2.h(2131362558, view);
                            if (imageLabelView != null) {
                                // The root needs no lookup because it is the inflated view, cast
                                // directly, so the layout's top element must be a
                                // ConstraintLayout.
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                id = 2131362641;
                                AppCompatTextView textView = (AppCompatTextView) f_2.h(2131362641, view);
                                if (textView != null) {
                                    return new ScreenLayoutBinding(composeView, contentLayout, imageView, imageLabelView, rootView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, a missing image view leaves id at
        // 2131362557, and that resource's name is appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
