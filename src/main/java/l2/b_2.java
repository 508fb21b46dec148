/*
 * Tracks children in s0, pointing each child's W back at its holder; V moves a widget here, W
 * recurses into nested b_2 children, G passes a cache to each child, and D clears the list before
 * the base reset.
 */
package l2;

import FJ.p_2;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class b_2 extends ConstraintWidget {
    public ArrayList<ConstraintWidget> s0;

    public b_2() {
        s0 = new ArrayList<>();
    }

    /**
     * Leaves s0 null; W checks for that.
     */
    public b_2(int x, int y) {
        super(x, y);
    }

    public final void V(ConstraintWidget widget) {
        s0.add(widget);
        // Adding before removal means re-adding a widget already here leaves one entry, now last.
        b_2 container = widget.W;
        if (container != null) {
            container.s0.remove(widget);
            widget.D();
        }
        widget.W = this;
    }

    public void W() {
        if (s0 != null) {
            int count = s0.size();
            for (int i = 0; i < count; i++) {
                ConstraintWidget widget = s0.get(i);
                if (widget instanceof b_2) {
                    ((b_2) widget).W();
                }
            }
        }
    }

    @Override
    public final void G(p_2 cache) {
        super.G(cache);
        int count = s0.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = s0.get(i);
            widget.G(cache);
        }
    }

    @Override
    public void D() {
        s0.clear();
        super.D();
    }
}
