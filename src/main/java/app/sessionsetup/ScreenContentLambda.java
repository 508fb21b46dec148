package app.sessionsetup;

import function.o;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import ui.state.TextStateScreen;

import app.ui.compose11.ListItemUi;

public final class ScreenContentLambda implements o {
    public final int kind;
    public final k_2 $modifier;

    /**
     * changed is not stored. kind alone picks the target: 0 gives PlacementProgressBar, 1 gives
     * TextStateScreen.Content, and any other value gives ItemContainer.
     */
    public ScreenContentLambda(k_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Computed once before the switch, so every branch shares the fixed flag 1.
        int changedFlags = h_2.j(1);
        switch (kind) {
            case 0:
                ((Number) p2).intValue();
                SessionSetupScreens.PlacementProgressBar(this.$modifier, (S0.o) p1, changedFlags);
                return F_2.a;
            case 1:
                ((Number) p2).intValue();
                TextStateScreen.Content(this.$modifier, (S0.o) p1, changedFlags);
                return F_2.a;
            default:
                ((Number) p2).intValue();
                ListItemUi.ItemContainer(this.$modifier, (S0.o) p1, changedFlags);
                return F_2.a;
        }
    }
}
