/*
 * A composable callback that draws a text selection handle. The stored long is either the marker
 * value tested below or a packed width and height. With a size, it emits a box layout node of
 * exactly that size, centres the handle inside, and gives the modifier to the box. Otherwise it
 * passes the modifier straight to the handle.
 */
package app.callbacks2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.LayoutNode$a;

import obvera.ModifierFactory;
import obvera.Alignment2;
import layout.BoxKt;
import motion2.PackedValue;
import runtime.Updater;
import runtime.CompositionLocalMap;
import app.util.AppUtilsKt;


public final class OffsetLayoutContent implements Function2 {
    /**
     * Despite the name, this value is read as a packed size: unpackWidth and unpackHeight split it
     * into the box dimensions.
     */
    public final long color;
    public final Modifier painter;

    public OffsetLayoutContent(long j, Modifier modifier2) {
        this.color = j;
        this.painter = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Body work is skipped when the low two bits of the change flags equal 2. With flags 2 the
        // branch below is not run, and the group is skipped instead.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            long j = this.color;
            Modifier modifier2 = this.painter;
            // A specified size wraps the handle in a box of that size
            if (j != 9205357640488583168L) {
                // The two branches use distinct group keys so the composer can tell which shape
                // was emitted last time.
                composer.startReplaceGroup(-1244013944);
                Modifier requiredSize = SizeKt.requiredSize(modifier2, PackedValue.unpackWidth(j), PackedValue.unpackHeight(j), 0.0f, 0.0f, 12);
                androidx.compose.ui.layout.V_2 boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignment2.AlignmentCompanion.Center, false);
                int hashCode = Long.hashCode(composer.getCompositeKeyHash());
                CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierFactory.materializeModifier(composer, requiredSize);
                LayoutNode$a layoutNodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
                // A missing applier throws before any node is started, so no half-built node is
                // left open.
                if (composer.getApplier() == null) {
                    AppUtilsKt.throwInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // A new node is created only while inserting. On recomposition the existing node
                // is reused.
                if (composer.getInserting()) {
                    composer.createNode(layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                // The measure policy, local map, key hash, init step and modifier are all written
                // to the box node before its child is composed.
                Updater.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxMeasurePolicy);
                Updater.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, currentCompositionLocalMap);
                Updater.setInt(composer, hashCode, androidx.compose.ui.node.g_2.a_2.g);
                Updater.init(composer, androidx.compose.ui.node.g_2.a_2.h);
                Updater.set(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized);
                // The handle gets no modifier here because the modifier and required size already
                // sit on the enclosing box.
                SelectionHandlesKt.TextSelectionHandle(null, composer, 0, 1);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1243644858);
                // Without a size, the caller's modifier goes directly to the handle and no wrapper
                // node is created.
                SelectionHandlesKt.TextSelectionHandle(modifier2, composer, 0, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
