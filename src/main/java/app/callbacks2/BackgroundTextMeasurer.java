/*
 * Measures one piece of text inside its own nested mutable snapshot, so the state reads and writes
 * made during measurement are kept apart and then applied as one unit. The constructor only stores
 * the inputs. run() takes a nested snapshot of the current one and enters it. It builds a
 * TextMeasureTask with empty lists for the two list arguments and measures it. It then restores
 * the previous snapshot and finally applies and disposes the nested one. Every exit, normal or
 * thrown, closes the trace section opened at the start.
 */
package app.callbacks2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import android.os.Trace;

import androidx.compose.ui.text.T_2;
import androidx.compose.ui.unit.LayoutDirection;

import ArrayUtils.EmptyList;
import fonts.FontFamilyResolver;
import paragraph.TextMeasureTask;
import snapshots.MutableSnapshot;
import snapshots.Snapshot;
import snapshots.Snapshots;

public final class BackgroundTextMeasurer implements Runnable {
    public final TextStyle text;
    public final LayoutDirection layoutDirection;
    public final String tag;
    public final Density constraints;
    public final FontFamilyResolver.FontFamilyKey callback;

    public BackgroundTextMeasurer(TextStyle textLayoutParams, LayoutDirection layoutDirection, String str, Density density, FontFamilyResolver.FontFamilyKey fontFamilyKey) {
        this.text = textLayoutParams;
        this.layoutDirection = layoutDirection;
        this.tag = str;
        this.constraints = density;
        this.callback = fontFamilyKey;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextStyle textLayoutParams = this.text;
        LayoutDirection layoutDirection = this.layoutDirection;
        String str = this.tag;
        Density density = this.constraints;
        FontFamilyResolver.FontFamilyKey fontFamilyKey = this.callback;
        // The section must be closed on every path, so each later catch calls Trace.endSection
        // before it rethrows.
        Trace.beginSection("BackgroundTextMeasurement");
        MutableSnapshot mutableSnapshot;
        try {
            Snapshot currentSnapshot = Snapshots.getCurrent();
            MutableSnapshot nested = currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot : null;
            // Only a mutable current snapshot can give a nested mutable one. A read-only current
            // snapshot, or a null result from takeNestedMutableSnapshot, fails at once with
            // IllegalStateException.
            if (nested == null || (mutableSnapshot = nested.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
        } catch (Throwable th) {
            Trace.endSection();
            throw th;
        }
        try {
            Snapshot previous = mutableSnapshot.enter();
            try {
                new TextMeasureTask(str, T_2.a(textLayoutParams, layoutDirection), EmptyList.INSTANCE, EmptyList.INSTANCE, fontFamilyKey, density).measure();
                Unit unit = Unit.INSTANCE;
            } finally {
                // Restoring in finally puts the thread back on the snapshot it had before enter,
                // even when measure throws.
                Snapshot.restore(previous);
            }
        } catch (Throwable th2) {
            try {
                // On failure the nested snapshot is disposed without being applied, so anything
                // written during measurement is dropped.
                mutableSnapshot.dispose();
            } catch (Throwable th3) {
                Trace.endSection();
                throw th3;
            }
            Trace.endSection();
            throw th2;
        }
        try {
            // If apply().check() throws, dispose on the next line is not reached and the exception
            // is rethrown once the trace section ends.
            mutableSnapshot.apply().check();
            mutableSnapshot.dispose();
        } catch (Throwable th4) {
            Trace.endSection();
            throw th4;
        }
        Trace.endSection();
    }
}
