/*
 * Function2 whose invoke does one of three unrelated jobs, picked by kind. Kind 0 redraws a
 * MoveStreaksDetailActivity's Content with the composer. Kind 1 wraps another Function2, then
 * checks and copies the list it returns. Every other kind draws a SubmitButton wired to a view
 * model's onTryAgain. The target field holds the object each branch casts, so the constructor used
 * must match the branch, or invoke throws ClassCastException.
 */
package app.move.progress;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation13.DismissAction;
import app.navigation13.MBandTroubleshootingViewModel;
import app.navigation13.SupportScreenKt;

import com.talratix.guarda.move.progress.ui.MoveStreaksDetailActivity;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class StreaksDetailContent implements Function2 {

    public final int kind;

    public final Object target;

    /**
     * Yields the activity branch, because kind is fixed at 0 here.
     */
    public StreaksDetailContent(MoveStreaksDetailActivity context, int kind) {
        this.kind = 0;
        this.target = context;
    }

    /**
     * General constructor that stores kind as given. A value of 1 selects the list branch, and any
     * other non-zero value selects the SubmitButton branch.
     */
    public StreaksDetailContent(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                MoveStreaksDetailActivity streaksDetailActivity = (MoveStreaksDetailActivity) target;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Reads the activity's static stability field
                int stable = MoveStreaksDetailActivity.$stable;
                // The incoming flags are only type-checked; a fixed value from RecomposeScopeImplKt.updateChangedFlags is passed
                // instead.
                streaksDetailActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 outer = (Function2) target;
                e1.p_2 saverScope = (e1.p_2) p1;
                // The wrapped function receives the same scope and second argument. Its result
                // must be a List, or the cast throws.
                List v = (List) outer.invoke(saverScope, p2);
                int size = v.size();
                // Each non-null element is checked with saverScope.a, and nulls are skipped. For a
                // list [x, null, y] where y fails, the message reads "item at index 2 can't be
                // saved: y".
                for (int i = 0; i < size; i++) {
                    Object obj = v.get(i);
                    if (obj != null && !saverScope.a(obj)) {
                        throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + obj).toString());
                    }
                }
                // An empty list comes back as null and a non-empty one as a new ArrayList copy, so
                // later changes to the wrapped function's list do not show here.
                return !v.isEmpty() ? new ArrayList<>(v) : null;
            }
            default: {
                MBandTroubleshootingViewModel mBandTroubleshootingViewModel = (MBandTroubleshootingViewModel) target;
                Composer composer2 = (Composer) p1;
                int changedFlags = (Integer) p2;
                // With flags such as 2 or 6, (flags & 3) is 2, so the composer may skip to the
                // group end. Flags such as 1 or 3 give a value other than 2, so the body runs.
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    boolean changed = composer2.changed(mBandTroubleshootingViewModel);
                    Object it = composer2.rememberedValue();
                    // The DismissAction is rebuilt only when the view model differs from the last
                    // composition or nothing was remembered yet. Otherwise the button keeps the
                    // same callback object across recompositions.
                    if (changed || it == Composer.Companion.getEmpty()) {
                        DismissAction dismissAction = new DismissAction(
                                0,
                                mBandTroubleshootingViewModel,
                                MBandTroubleshootingViewModel.class,
                                "onTryAgain",
                                "onTryAgain()V",
                                0);
                        composer2.updateRememberedValue(dismissAction);
                        it = dismissAction;
                    }
                    // The remembered value is cast through pK.g_2 to Function0 before it is handed
                    // over, with flags 0.
                    SupportScreenKt.SubmitButton((Function0) (pK.g_2) it, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
