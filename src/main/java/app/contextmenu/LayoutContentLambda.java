/*
 * Compose lambda that emits one layout node and composes content inside it. It then lets the menu
 * provider show its menu with action, inside the same node. On the first run it remembers a
 * callback built from state and combines it with modifier. The node gets a measure policy made
 * from top-start alignment, the current composition locals, the key hash and the materialized
 * modifier before any child is emitted. When the composer may skip, the whole group is skipped.
 */
package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import C0.D1_2;

import S0.F1_2;

import androidx.compose.ui.layout.V_2;
import androidx.compose.ui.layout.g0_2;
import androidx.compose.ui.node.LayoutNode$a;

import app.ui.compose4.BasicTextContextMenuProvider;

import kotlin.jvm.functions.Function0;

/**
 * Emits a layout node holding the content, then shows the context menu.
 */
public final class LayoutContentLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Captured into the remembered D1_2 on the first composition of this group only.
     */
    public final MutableState state;
    public final ComposableLambda content;
    public final BasicTextContextMenuProvider menuProvider;
    public final Function0 action;

    public LayoutContentLambda(Modifier modifier, MutableState state, ComposableLambda content, BasicTextContextMenuProvider menuProvider,
            Function0 action) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.menuProvider = menuProvider;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // The body is skipped only when the two low bits of changed equal 2 and the composer
        // allows it. For example, changed 2 passes false and changed 3 passes true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object remembered = composer.rememberedValue();
            // No key is compared, so the callback is built once per slot. Later recompositions
            // reuse it even if this lambda carries a different state.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new D1_2(state, 1);
                composer.updateRememberedValue(remembered);
            }
            Function1 onPositioned = (Function1) remembered;
            Modifier positionedModifier = g0_2.a(modifier, onPositioned);
            V_2 measurePolicy = t0.i_2.d(Alignment.Companion.getTopStart(), true);
            // Long.hashCode folds the 64-bit composite key hash into an int by XORing its high and
            // low halves.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = h1.j_2.c(composer, positionedModifier);
            androidx.compose.ui.node.g_2.k.getClass();
            LayoutNode$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
            // Node emission needs an applier. Without one, this path ends in an exception instead
            // of going on.
            if (composer.getApplier() == null) {
                D.a_2.i();
                throw null;
            }
            // Opens the node that composer.endNode() closes below. Every path from here must reach
            // that call for the node groups to stay balanced.
            composer.startReusableNode();
            // nodeFactory is passed only when composer.getInserting() is true; otherwise composer.useNode() is
            // called instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These setters run after composer.startReusableNode() and before the content, so the node has its
            // measure policy, locals, key hash and modifier before any child is emitted.
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
            F1_2.a(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g);
            F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier);
            // The content gets 0 as its changed flags, so this caller passes it no stability
            // information.
            Integer noChanges = 0;
            content.invoke(composer, noChanges);
            // The menu provider runs after the content and before composer.endNode(), inside the same
            // node, with flags 6.
            menuProvider.show(action, composer, 6);
            composer.endNode();
        } else {
            // Keeps the slot table aligned when the body is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
