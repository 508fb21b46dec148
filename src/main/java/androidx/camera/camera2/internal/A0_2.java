package androidx.camera.camera2.internal;

import java.util.ArrayList;

/**
 * Flattens a tree of configuration items into a flat list.  Composite nodes are
 * recursed into, {@link z0_2} leaves are unwrapped, and any other item is wrapped
 * in a {@link y0_2}.
 */
public final class A0_2 {

    /**
     * Depth-first, children in list order. Results are appended to out without clearing it, and
     * recursion depth equals nesting depth.
     */
    public static void a(N.k_2 item, ArrayList out) {
        if (item instanceof N.l_2.a_2) {
            // Branch: recurse into every child item.
            for (N.k_2 child : (ArrayList<N.k_2>) ((N.l_2.a_2) item).a) {
                a(child, out);
            }
            return;
        }
        // A z0_2 contributes its inner value instead of itself. Every other non-composite item is
        // wrapped once.
        if (item instanceof z0_2) {
            // Leaf: add the wrapped value.
            out.add(((z0_2) item).a);
            return;
        }
        // Fallback: wrap any other implementation.
        out.add(new y0_2(item));
    }
}
