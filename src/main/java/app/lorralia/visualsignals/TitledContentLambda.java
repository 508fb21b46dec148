/*
 * kind 0 replays TutorialStepScreens.StepCloseButton with a captured click callback. Any other
 * kind emits a layout node in place, holding an exercise label for the captured String and a line
 * of text formatted from a string resource with titleRes as its argument. That branch respects
 * Compose skipping: when the runtime does not need to run the group, it calls skipToGroupEnd and
 * emits nothing. Node emission follows the order the runtime requires: start a reusable node,
 * create or reuse it, set it up, emit children, then end the node.
 */
package app.lorralia.visualsignals;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import S0.F1_2;
import androidx.compose.material3.L3_2;
import androidx.compose.ui.node.LayoutNode$a;
import com.talratix.guarda.cv.session.ui.components.ExerciseComponentsKt;
import colors.AppColors;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;

import kotlin.jvm.functions.Function0;

public final class TitledContentLambda implements Function2 {
    // Selects which composable this lambda renders
    public final int kind;
    public final Object value;
    /**
     * In the default branch this is the single format argument passed to the string resource.
     */
    public final int titleRes;
    public TitledContentLambda(int titleRes, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                // A kind of 0 with a value of any other type throws ClassCastException here.
                Function0 onClick = (Function0) value;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                TutorialStepScreens.StepCloseButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(titleRes | 1));
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) value;
                Composer composer = (Composer) p1;
                // Unlike kind 0, this branch reads the runtime's changed int and uses it for the
                // skip decision.
                int changed = ((Integer) p2).intValue();
                // With changed 2 the first argument is false, so the body runs only if the
                // composer is not skipping; with changed 0 or 3 it is true, and the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Column node holding the exercise label and the formatted text below it
                    androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(), composer, 0);
                    // Long.hashCode folds the 64-bit key into an int by XORing its high and low 32
                    // bits.
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    // The locals map is read at this position, before the node starts, so it
                    // reflects the locals in scope here.
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = h1.j_2.c(composer, Modifier.Companion);

                    androidx.compose.ui.node.g_2.k.getClass();
                    LayoutNode$a constructor = androidx.compose.ui.node.g_2.a_2.b_6;
                    // When composer.getApplier() is null this throws before the node is started.
                    if (composer.getApplier() == null) {
                        D.a_2.i();
                        throw null;
                    }
                    // startReusableNode must be matched by the endNode call at the end of this
                    // branch; both paths of the following if leave a started node.
                    composer.startReusableNode();
                    // getInserting is true when this group is composed for the first time, so a
                    // new node is built with constructor; otherwise the node already in this slot
                    // is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    // The measure policy, locals map, key hash and modifier computed above are
                    // handed over with the composer here, after the node is created or reused and
                    // before the first child.
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    F1_2.a(composer, compositeKeyHash, androidx.compose.ui.node.g_2.a_2.g);
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier);
                    // Children are emitted in order, so the label comes before the formatted text
                    // inside the same node.
                    ExerciseComponentsKt.ExerciseLabel(label, composer, 0);

                    // titleRes is boxed into a one-element array as the resource's only format
                    // argument; the resource id itself is fixed.
                    String text = StringResources_androidKt.stringResource(2131966921, new Object[]{titleRes}, composer, 0);
                    // The style and the color below come from ThemeLocals composition locals, read
                    // with consume at this point in the composition.
                    TextStyle style = ((Typography) composer.consume(ThemeLocals.LocalTypography)).labelStyle;
                    Q1.G_2 fontWeight = Q1.G_2.y;
                    L3_2.b(text, null, ((AppColors) composer.consume(ThemeLocals.LocalColors)).labelColor, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 196608, 0, 65498);
                    // Closes the node opened by startReusableNode; skipping it would leave the
                    // composer's node stack unbalanced.
                    composer.endNode();
                } else {
                    // The skip path emits no node and still returns Unit.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
