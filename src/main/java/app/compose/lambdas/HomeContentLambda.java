/*
 * Four composable bodies sit behind one Function2 of a Composer and an Integer flag, picked by
 * kind as the class comment lists. Branch 0 and the default branch check shouldExecute and skip
 * their group when it returns false. Branches 1 and 2 always call their target, with flags from
 * updateChangedFlags. The default branch also builds a screen environment from the activity and
 * the navigation controller, and remembers a back action built from the same pair.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.cards.CardContentLambda;
import app.home.viewmodel.HomeCardLayout;
import app.home.viewmodel.HomeViewModel;
import app.kit.callbacks.BelreVelBackLambda;
import app.kit.ui.KitScaffoldKt;
import app.navigation.NavigationController;
import app.screen.ScreenEnvironment;
import app.screen.ScreenEnvironments;
import app.screens.common.ScreenHostKt;
import app.screens.common.ScreenModel;
import spacing.Spacing;
import app.ui.labels.SectionLabelKt;

import com.talratix.guarda.kit.delivery.ui.details.BelreVelDetailsActivity;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 draws a home card (HomeDataUiState, HomeViewModel). kind 1 draws the screen host
 * (ScreenEnvironment, ScreenModel). kind 2 draws a section label (Modifier, String). Any other
 * value draws the kit delivery scaffold (NavigationController, BelreVelDetailsActivity).
 */
public final class HomeContentLambda implements Function2 {
    /**
     * Either constructor may set this. The two constructors differ only in argument order.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public HomeContentLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = kind;
        // fallback stays false, so (changed & 3) != 2 ? true : fallback always has the same value
        // as (changed & 3) != 2.
        boolean fallback = false;
        Object secondValue = this.second;
        Object firstValue = first;
        switch (currentKind) {
            case 0:
                {
                    HomeDataUiState uiState = (HomeDataUiState) firstValue;
                    HomeViewModel viewModel = (HomeViewModel) secondValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // changed = 2 gives false as the first argument, and changed = 1 gives true.
                    if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                        // The card body is a CardContentLambda of kind 3 over the same state and
                        // view model, with Spacing.spacingLarge as the first spacing.
                        HomeCardLayout.HomeCard(Spacing.spacingLarge, 0.0F, ComposableLambdaKt.c(-1513541193, new CardContentLambda(3, uiState, viewModel), composer), composer, 384, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ScreenEnvironment environment = (ScreenEnvironment) firstValue;
                    ScreenModel model = (ScreenModel) secondValue;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedArg is cast and dropped. ScreenHost gets its flags from
                    // updateChangedFlags(1).
                    ScreenHostKt.ScreenHost(environment, model, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) firstValue;
                    String text = (String) secondValue;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // SectionLabel takes the flags and the composer before the modifier and the
                    // text.
                    SectionLabelKt.SectionLabel(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, text);
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavigationController navigationController = (NavigationController) firstValue;
                    BelreVelDetailsActivity activity = (BelreVelDetailsActivity) secondValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = BelreVelDetailsActivity.stableFlags;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                        // A new ScreenEnvironment is made on every executed pass. Only the back
                        // action is remembered.
                        ScreenEnvironment environment = ScreenEnvironments.create(activity, navigationController);
                        // The | runs both changed checks on every pass. The back action is rebuilt
                        // when the navigation controller or the activity differs, or when the
                        // stored value is Composer.Companion.a.
                        boolean inputsChanged = composer.changed(navigationController) | composer.changed(activity);
                        Object remembered = composer.rememberedValue();
                        if (inputsChanged || remembered == Composer.Companion.a) {
                            remembered = new BelreVelBackLambda(1, navigationController, activity);
                            composer.updateRememberedValue(remembered);
                        }
                        // KitScaffold receives the remembered back action as a Function0, together
                        // with the environment built above.
                        KitScaffoldKt.KitScaffold(navigationController, environment, 2131960181, (Function0) remembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The arguments come in this order: first object, an int, kind, then the second object.
     */
    public HomeContentLambda(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
