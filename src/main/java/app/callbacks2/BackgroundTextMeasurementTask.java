/*
 * Measures a piece of text off the composition path. When run() is called, it opens a trace
 * section and takes a nested mutable snapshot of the current one. It then builds
 * MultiParagraphIntrinsics from the stored text, spans, density and resolver, using a style
 * derived from style and layoutDirection, and calls b() on the result. After that, the previous
 * snapshot is restored and the nested snapshot's changes are applied and checked before it is
 * disposed. The constructor sets the fields once, and only run() reads them.
 */
package app.callbacks2;

import androidx.compose.ui.unit.Density;
import android.os.Trace;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.LayoutDirection;
import fonts.FontFamilyResolver;
import java.util.List;
import snapshot.MutableStateSnapshot;
import snapshot.SnapshotRegistry;
import snapshot.StateSnapshot;

public final class BackgroundTextMeasurementTask implements Runnable {

    public final TextStyle style;
    public final List spans;
    public final AnnotatedString text;
    public final Density density;
    public final FontFamilyResolver.FontFamilyKey resolver;
    public final LayoutDirection layoutDirection;

    public BackgroundTextMeasurementTask(
            TextStyle style,
            LayoutDirection layoutDirection,
            List spans,
            AnnotatedString text,
            Density density,
            FontFamilyResolver.FontFamilyKey resolver
    ) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.spans = spans;
        this.text = text;
        this.density = density;
        this.resolver = resolver;
    }

    @Override
    public void run() {

        TextStyle baseStyle = this.style;
        LayoutDirection direction = this.layoutDirection;
        AnnotatedString text = this.text;
        Density density = this.density;
        FontFamilyResolver.FontFamilyKey resolver = this.resolver;

        Trace.beginSection("BackgroundTextMeasurement");

        try {

            // Measurement runs inside a nested mutable snapshot of the current one.
            StateSnapshot currentSnapshot = SnapshotRegistry.currentSnapshot();
            MutableStateSnapshot mutableCurrent =
                    currentSnapshot instanceof MutableStateSnapshot
                            ? (MutableStateSnapshot) currentSnapshot
                            : null;

            MutableStateSnapshot snapshot;
            // The task fails with IllegalStateException before any measurement if the current
            // snapshot is not a MutableStateSnapshot, or if takeNestedMutable returns null. The
            // outer finally still closes the trace section.
            if (mutableCurrent == null || (snapshot = mutableCurrent.takeNestedMutable(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }

            try {

                // The value returned by enter() is handed to restore in the finally below, so this
                // thread leaves the nested snapshot whether or not measurement throws.
                StateSnapshot snapshot2 = snapshot.enter();

                try {

                    TextStyle merged =
                            androidx.compose.ui.text.T_2.a(
                                    baseStyle,
                                    direction
                            );

                    // A null spans field is replaced by TJ.w_2.a, so MultiParagraphIntrinsics
                    // never receives a null list from here.
                    List spanList =
                            this.spans == null
                                    ? TJ.w_2.a
                                    : this.spans;

                    // Neither the intrinsics object nor the value of b() is kept; this method only
                    // needs the measurement to run inside the snapshot.
                    new MultiParagraphIntrinsics(
                            text,
                            merged,
                            spanList,
                            density,
                            resolver
                    ).b();

                } finally {

                    StateSnapshot.restore(snapshot2);
                }

            } catch (Throwable t) {

                // The snapshot is disposed here only on failure, and the original throwable then
                // propagates unchanged. On success, changes are applied and checked first, and
                // disposal follows.
                snapshot.dispose();
                throw t;
            }

            // Changes made during measurement are applied to the parent before disposal, and
            // check() is called on the apply result.
            snapshot.applyChanges().check();
            snapshot.dispose();

        } finally {

            // Pairs with beginSection above and runs on every exit, including the
            // IllegalStateException path.
            Trace.endSection();
        }
    }
}
