package app.contextmenu;

import C0.D1_2;

import S0.F1_2;
import S0.I0_2;
import S0.t0_2;

import androidx.compose.ui.layout.V_2;
import androidx.compose.ui.layout.g0_2;
import androidx.compose.ui.node.LayoutNode$a;

import app.ui.compose4.BasicTextContextMenuProvider;

import kotlin.jvm.functions.Function0;

/**
 * Emits a layout node holding the content, then shows the context menu.
 */
public final class LayoutContentLambda implements iK.o {
    public final h1.k_2 modifier;
    public final t0_2 state;
    public final a1.i_2 content;
    public final BasicTextContextMenuProvider menuProvider;
    public final Function0 action;

    public LayoutContentLambda(h1.k_2 modifier, t0_2 state, a1.i_2 content, BasicTextContextMenuProvider menuProvider,
            Function0 action) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.menuProvider = menuProvider;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        S0.o composer = (S0.o) o1;
        int changed = (Integer) o2;
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            // The D1_2 is created only when the slot holds the empty marker. Later passes reuse
            // the stored object, built from the state captured at that time.
            Object remembered = composer.z();
            if (remembered == S0.o.a_2.a) {
                remembered = new D1_2(state, 1);
                composer.s(remembered);
            }
            iK.k_2 onPositioned = (iK.k_2) remembered;
            h1.k_2 positionedModifier = g0_2.a(modifier, onPositioned);
            V_2 measurePolicy = t0.i_2.d(h1.e_2.a_2.a, true);
            // Long.hashCode folds the 64-bit value to an int by XOR of its high and low halves.
            int compositeKeyHash = Long.hashCode(composer.m());
            I0_2 localMap = composer.p();
            h1.k_2 materializedModifier = h1.j_2.c(composer, positionedModifier);
            androidx.compose.ui.node.g_2.k.getClass();
            LayoutNode$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
            // A null result goes no further. D.a_2.i() is called, then null is thrown, which
            // raises NullPointerException if that call returns.
            if (composer.l() == null) {
                D.a_2.i();
                throw null;
            }
            composer.F();
            // nodeFactory is passed only when composer.h() is true; otherwise composer.q() is
            // called instead.
            if (composer.h()) {
                composer.G(nodeFactory);
            } else {
                composer.q();
            }
            // These setters run after composer.F() and before the content, so the node has its
            // measure policy, locals, key hash and modifier before any child is emitted.
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
            F1_2.a(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g);
            F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier);
            Integer noChanges = 0;
            // The content receives 0 as its changed flags on every pass.
            content.invoke(composer, noChanges);
            // The menu provider runs after the content and before composer.t(), inside the same
            // node, with flags 6.
            menuProvider.show(action, composer, 6);
            composer.t();
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
