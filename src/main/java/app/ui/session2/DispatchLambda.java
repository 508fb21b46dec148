/*
 * Restart block that serves two sheets. Its two constructors fix kind at 0 or 1. With kind 0,
 * invoke runs CbtSessionComposables.sessionCard using a CbtSession, a title and a click handler.
 * With kind 1, it runs SkipExerciseKt.SkipExerciseSheet using two Function0 handlers and a
 * Function1. Both branches pass the captured $changed with its lowest bit set, run through
 * updateChangedFlags.
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;


import app.sections.CbtSession;

import app.game.screen.SkipExerciseKt;



public final class DispatchLambda implements Function2 {
    public final int $changed;
    /**
     * Holds the CbtSession for kind 0 and the secondary Function0 for kind 1.
     */
    public final Object payload;
    /**
     * Holds the title String for kind 0 and the Function1 callback for kind 1.
     */
    public final Object extra;
    public final Function0 onClick;
    public final int kind;
    public final Modifier modifier;

    /**
     * Builds kind 0, the session card.
     */
    public DispatchLambda(Modifier modifier, CbtSession cbtSession, String title, Function0 clickHandler, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.payload = cbtSession;
        this.extra = title;
        this.onClick = clickHandler;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the two constructors assign kind, so only the values 0 and 1 reach this switch, and
        // 1 is handled by default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                CbtSessionComposables.sessionCard(this.modifier, (CbtSession) this.payload, (String) this.extra, this.onClick, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // For kind 1, onClick comes first, ahead of the handler stored in payload and the
                // Function1 stored in extra.
                SkipExerciseKt.SkipExerciseSheet(this.modifier, this.onClick, (Function0) this.payload, (Function1) this.extra, composer2, changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 1, the skip-exercise sheet. Here the fields are filled in a different order from
     * the kind 0 constructor.
     */
    public DispatchLambda(Modifier modifier, Function0 onClick, Function0 secondaryClick, Function1 callback, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.payload = secondaryClick;
        this.extra = callback;
        this.$changed = changed;
    }
}
