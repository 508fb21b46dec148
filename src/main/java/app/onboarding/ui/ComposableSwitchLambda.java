package app.onboarding.ui;

import runtime.Composer;

import app.game.components.GameScreenComponentsKt;

import app.journey.ui.DraraRoComposablesKt;

import app.progress.UnplannedActivityScreenKt;

import ui.common.PermissionEffects;

import app.ui.session2.SessionComposables;

import academy.episodes.SeriesScreenKt;

import personal.goals.PriroVelComposables;

import function.Function2;

import results.Unit;

/**
 * Argument-free composable callbacks selected by kind. Each case calls one loading, placeholder or
 * info composable.
 */
public final /* synthetic */ class ComposableSwitchLambda implements Function2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ComposableSwitchLambda(int i) {
        this.kind = i;
    }

    /**
     * The first int is ignored, and kind comes from the second.
     */
    public /* synthetic */ ComposableSwitchLambda(int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer j = (Composer) obj;
                int bits = (Integer) obj2;
                // Kind 0 emits nothing. It only skips to the group end when the composer allows
                // skipping.
                if (!j.shouldExecute(bits & 1, (bits & 3) != 2)) {
                    j.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer j2 = (Composer) obj;
                ((Integer) obj2).intValue();
                GameScreenComponentsKt.GameLoadingIndicator(j2, PermissionEffects.spreadBits(1));
                return Unit.INSTANCE;
            case 2:
                Composer j3 = (Composer) obj;
                ((Integer) obj2).intValue();
                DraraRoComposablesKt.LoadingPlaceholder(j3, PermissionEffects.spreadBits(1));
                return Unit.INSTANCE;
            case 3:
                Composer j4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SessionComposables.SessionInfoText(j4, PermissionEffects.spreadBits(1));
                return Unit.INSTANCE;
            case 4:
                Composer j5 = (Composer) obj;
                int bits1 = (Integer) obj2;
                // Only kind 4 checks for skipping, and it passes 0 instead of spread bits.
                if (j5.shouldExecute(bits1 & 1, (bits1 & 3) != 2)) {
                    PriroVelComposables.PriroVelLoadingPlaceholder(j5, 0);
                } else {
                    j5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer j6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SeriesScreenKt.LoadingIndicator(j6, PermissionEffects.spreadBits(1));
                return Unit.INSTANCE;
            // Any kind outside 0..5 ends up here.
            default:
                Composer j7 = (Composer) obj;
                ((Integer) obj2).intValue();
                UnplannedActivityScreenKt.EmptyActivityState(j7, PermissionEffects.spreadBits(1));
                return Unit.INSTANCE;
        }
    }
}
