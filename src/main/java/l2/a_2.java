/*
 * Keeps referenced widgets in an array whose first t0 slots are live; V appends to it, and W
 * merges them into a group's widget list, then passes each to h_2.a.
 */
package l2;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.h_2;
import androidx.constraintlayout.core.widgets.analyzer.n_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Widget that keeps a growable array of referenced constraint widgets.
 */
public class a_2 extends ConstraintWidget {

    public ConstraintWidget[] s0 = new ConstraintWidget[4];

    public int t0 = 0;

    public final void V(ConstraintWidget widget) {
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // Doubling on full: the fifth add grows length 4 to 8.
        if (t0 + 1 > s0.length) {
            s0 = Arrays.copyOf(s0, s0.length * 2);
        }
        s0[t0] = widget;
        t0 += 1;
    }

    public final void W(int orientation, n_2 group,
            ArrayList groups) {
        for (int i = 0; i < t0; i++) {
            ConstraintWidget widget = s0[i];
            ArrayList<ConstraintWidget> widgets = group.a;
            // V never checks duplicates, so this check keeps group.a unique, but the second loop
            // still visits a repeated widget twice.
            if (!widgets.contains(widget)) {
                widgets.add(widget);
            }
        }
        for (int i = 0; i < t0; i++) {
            h_2.a(s0[i], orientation, groups, group);
        }
    }

    // Hook for subclasses; does nothing here.
    public void X() {}
}
