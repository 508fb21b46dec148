/*
 * Holds three ints, three Triples and a visibility flag, and replays
 * LiveMetricCardKt.MetricProgressBars with them once a Composer is supplied. Each int is placed
 * just before a Triple, and that pairing is kept exactly in the target call.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class ThreeFieldLambda implements Function2 {
    public final int index;
    public final Triple first;
    public final int count;
    public final Triple second;
    public final int offset;
    public final Triple third;
    public final boolean visible;

    /**
     * The last int is ignored; the int before each Triple is stored and passed on in that
     * position.
     */
    public ThreeFieldLambda(int index, Triple first, int count, Triple second, int offset, Triple third, boolean visible, int unused) {
        this.index = index;
        this.first = first;
        this.count = count;
        this.second = second;
        this.offset = offset;
        this.third = third;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // No stored flags feed the changed bits, so they always come from the constant 1.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        LiveMetricCardKt.MetricProgressBars(this.index, this.first, this.count, this.second, this.offset, this.third, this.visible, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
