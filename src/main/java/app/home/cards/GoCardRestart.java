/*
 * Replays one of two calls chosen by kind, using fields whose runtime types are fixed by the
 * constructor that set kind. Kind 0 calls SessionScreens.showGoCard with a GoSession and three
 * callbacks. Kind 1 calls SectionCards.CardContent with two strings, an Integer and a callback.
 * Both paths set bit 0 of the stored changedFlags before updateChangedFlags.
 */
package app.home.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.academy.ui.SectionCards;
import app.sections.GoSession;
import kotlin.jvm.functions.Function0;

// kind selects which composable is restarted with the captured arguments.
public final class GoCardRestart implements Function2 {
    public final int kind;
    public final Object state;
    public final Function0 onAction;
    public final Object arg1;
    public final Object arg2;
    public final int changedFlags;

    /**
     * Sets kind 0. arg1 and arg2 hold Function0 values, which invoke casts back before calling
     * showGoCard.
     */
    public GoCardRestart(GoSession state, Function0 onAction, Function0 arg1, Function0 arg2, int changedFlags) {
        this.kind = 0;
        this.state = state;
        this.onAction = onAction;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1. arg1 is a String and arg2 an Integer, matching the casts in the default branch.
     */
    public GoCardRestart(String state, String arg1, Integer arg2, Function0 onAction, int changedFlags) {
        this.kind = 1;
        this.state = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                GoSession state = (GoSession) this.state;
                Function0 arg1 = (Function0) this.arg1;
                Function0 arg2 = (Function0) this.arg2;
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                // A stored changedFlags of 6 goes in as 7. onAction is passed second, between the
                // session and arg1.
                int spreadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SessionScreens.showGoCard(state, onAction, arg1, arg2, composer, spreadFlags);
                return Unit.INSTANCE;
            // Only the two constructors set kind, so this branch always serves kind 1.
            default:
                String state1 = (String) this.state;
                String arg11 = (String) this.arg1;
                Integer arg21 = (Integer) this.arg2;
                Composer composer1 = (Composer) firstArg;
                ((Integer) secondArg).intValue();
                int spreadFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SectionCards.CardContent(state1, arg11, arg21, onAction, composer1, spreadFlags1);
                return Unit.INSTANCE;
        }
    }
}
