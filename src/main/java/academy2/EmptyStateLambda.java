package academy2;

import SJ.F_2;

import app.compose.chip.MessageCardKt;

import n0.F0_2;

import t0.E0_2;

public final class EmptyStateLambda implements iK.o {
    public final boolean showMessage;
    public final boolean isLoading;

    public EmptyStateLambda(boolean showMessage, boolean isLoading) {
        this.showMessage = showMessage;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        int intValue = ((Number) p2).intValue();
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            // The message takes priority over loading, so when both flags are true only the
            // message card is shown.
            if (this.showMessage) {
                composer.P(2080183818);
                MessageCardKt.MessageCard(F0_2.c(E0_2.c, F0_2.a(0, composer, 1), 14), 0, J1.g_2.g(composer, 2131951739), null, J1.g_2.g(composer, 2131951738), 0L, null, composer, 0, 234);
                composer.I();
            } else if (this.isLoading) {
                composer.P(2080199042);
                AcademyScreenKt.LoadingState(composer, 0);
                composer.I();
            } else {
                composer.P(25512291);
                composer.I();
            }
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
