package app.chat.ui3;

import S0.t0_2;
import SJ.F_2;
import kotlin.jvm.functions.Function0;
import l1.p_2;

public final class DismissSheetAction implements Function0 {
    public final MonaLisaChatViewModel presenter;
    public final t0_2 visibleState;
    public final p_2 sheet;

    public DismissSheetAction(t0_2 visibleState, p_2 sheet, MonaLisaChatViewModel presenter) {
        this.visibleState = visibleState;
        this.sheet = sheet;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        // The sheet is only changed while visibleState is false. The presenter is notified in
        // every case, and after the sheet.
        if (!((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.sheet.y(false);
        }
        this.presenter.onSheetDismissed();
        return F_2.a;
    }
}
