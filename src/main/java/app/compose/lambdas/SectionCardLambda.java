/*
 * Two bodies sit behind one Function2 of a Composer and an Integer flag, as the class comment
 * lists. kind 0 checks shouldExecute; when it runs, it builds a new SectionCardContentLambda from
 * the view model and both UI states. It places that lambda in a HomeCard with Spacing.spacingLarge
 * as the first spacing. Any other kind forwards its three values to ClickableTextItem on every
 * call.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.viewmodel.HomeCardLayout;
import app.home.viewmodel.HomeViewModel;
import app.sections.cards.SectionCardContentLambda;
import spacing.Spacing;
import app.ui.text.ClickableTextItemKt;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 draws a home card with section content. Any other value draws a clickable text item from
 * a Modifier, a String and a Function1.
 */
public final class SectionCardLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the values in a different order than they arrive: uiState first, otherUiState second
     * and the view model third, which matches the casts in branch 0.
     */
    public SectionCardLambda(HomeViewModel viewModel, HomeDataUiState uiState, HomeDataUiState otherUiState) {
        kind = 0;
        this.first = uiState;
        this.second = otherUiState;
        this.third = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    HomeDataUiState uiState = (HomeDataUiState) this.first;
                    HomeDataUiState otherUiState = (HomeDataUiState) this.second;
                    HomeViewModel viewModel = (HomeViewModel) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // SectionCardContentLambda takes the view model first, so the slot values
                        // are reordered again for it.
                        HomeCardLayout.HomeCard(Spacing.spacingLarge, 0.0F, ComposableLambdaKt.c(-325394481, new SectionCardContentLambda(viewModel, uiState, otherUiState), composer), composer, 384, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    String text = (String) this.second;
                    Function1 onClick = (Function1) this.third;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedArg is cast and dropped. The flags come from updateChangedFlags(1).
                    ClickableTextItemKt.ClickableTextItem(modifier, text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets kind 1. The other constructor always sets 0, so this is the constructor that leads
     * invoke to the default branch.
     */
    public SectionCardLambda(Modifier modifier, String text, Function1 onClick, int unused) {
        kind = 1;
        this.first = modifier;
        this.second = text;
        this.third = onClick;
    }
}
