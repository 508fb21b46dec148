/*
 * Packs seven unrelated two-argument functions into one class and selects one by caseIndex on each
 * invoke. Cases 0, 1, 3, 4 and the fallback draw a composable. Case 2 returns a saved value, and
 * case 5 merges a coroutine context key into an accumulated context. Each case casts its arguments
 * to its own types, so a caseIndex must be paired with matching arguments or the casts throw
 * ClassCastException.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;
import app.home.pendingactions.PendingActionsKt;
import app.session.ui2.SessionDetailsContent;
import app.sessions2.ItemViews;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;
import app.ui.state2.LayoutDirection2;
import colors.AppColors;
import contexts.ContextHolder;
import coroutines.CoroutineContext;
import enrollment.specialcondition3.SpecialConditionScreenKt;
import saved.SavedValue;

public final class ComposableDispatchLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 to 5 choose a case below, and any other value draws
     * ErrorText.
     */
    public final int caseIndex;

    public ComposableDispatchLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public ComposableDispatchLambda(int changed, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer)object;
                int changed = (Integer)object2;
                // Draws the placeholder unless the low two bits of changed equal 2. For example,
                // changed 2 gives 2 & 3 = 2, so false is passed and the composer may take the
                // skipToGroupEnd path. Changed 3 gives 3, so true is passed.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The placeholder color is read from the theme's localColors composition local
                    // each time this runs.
                    PlaceholderLoaderKt.PlaceholderLoader(null, PlaceholderSize.Medium.INSTANCE, ((AppColors)composer.consume(ThemeLocals.localColors)).placeholderColor, 0L, null, composer, 0, 25);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                PendingActionsKt.PendingActionDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutDirection2 scope = (LayoutDirection2)object;
                SavedValue saved = (SavedValue)object2;
                // Returns the stored value as it is. The scope argument is cast but not read.
                return saved.value;
            }
            case 3: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                ItemViews.ShowErrorPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                SessionDetailsContent.drawDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineContext context = (CoroutineContext)object;
                CoroutineContext.Key element = (CoroutineContext.Key)object2;
                // A ContextHolder key contributes the context it wraps. Any other key must itself
                // be a CoroutineContext, or the cast below throws.
                if (element instanceof ContextHolder) {
                    return context.plus(((ContextHolder)element).context());
                }
                return context.plus((CoroutineContext)element);
            }
        }
        // Fallback for caseIndex 6 or any value outside 0 to 5. The arguments must be a Composer
        // and a non-null Integer.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        SpecialConditionScreenKt.ErrorText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
