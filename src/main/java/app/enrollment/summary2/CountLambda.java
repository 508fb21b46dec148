package app.enrollment.summary2;

import results.Unit;

import runtime.Composer;

import function.Function2;

import ui.common.PermissionEffects;

/**
 * Replays ShowFooterButton with the captured count.
 */
public final class CountLambda implements Function2 {
    public final int count;
    public final int changed;

    public CountLambda(int count, int changed) {
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is forced on before spreading; the incoming integer is ignored.
        int j = PermissionEffects.spreadBits(changed | 1);
        SummaryContentViewsKt.ShowFooterButton(count, composer, j);
        return Unit.INSTANCE;
    }
}
