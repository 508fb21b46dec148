/*
 * Lambda capturing one target, whose body is chosen by kind as given to either constructor, across
 * eleven branches. Kind 0 returns a text classification's label as a String; every other kind
 * composes UI and returns Unit.INSTANCE. Kinds 1, 3 and 6 check the changed flags and may skip.
 * Kinds 2, 4, 5, 7, 8, 9 and the default null-check the Integer and pass a fixed
 * updateChangedFlags(1) to one composable. Kind 1 also obtains a view model from the current
 * ViewModelStoreOwner and starts an events effect before showing the screen.
 */
package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import S0.X_2;

import android.view.textclassifier.TextClassification;

import androidx.lifecycle.V_2;
import androidx.lifecycle.a0_2;

import app.about.AboutSections;
import app.activitycard.ActivityCardKt;
import app.bridge.ScreenNavigator;
import app.compose.screen.ThemeLocals;
import dashboard.home.datafactory.HomeDataUiState;
import app.hints.HintsKt;
import motivation.MotivationComposables;
import motivation.MotivationViewModel;
import app.motivationeffects.MotivationEventsEffect;
import app.renlerel.ui.PairBluetoothWearableViewModel;
import app.renlerel.ui.WearableScreens;
import app.textfield.OtpFieldState;
import app.streaksbanner.StreaksActivationCard;
import app.theme.typography.ThemeTypography;
import app.ui.button.IconTextKt;
import app.navigation12.BaseStateViewModel;

import com.talratix.guarda.cv.ui.EndOfExerciseActivity;
import com.talratix.guarda.member.program.ui.MemberProgramActivity;
import com.talratix.guarda.streaks.logic.domain.StreaksActivation;
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;
import com.talratix.guarda.streaks.ui.intro.StreaksIntroActivity;

import kotlin.jvm.functions.Function0;

/**
 * Composable lambda whose body is chosen by {@code kind}.
 */
public final class StreaksContentLambda implements Function2 {
    /**
     * Any value outside 0 to 9 runs the default branch, which casts target to
     * StreaksIntroActivity.
     */
    public final int kind;
    public final Object target;

    public StreaksContentLambda(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int currentKind = kind;
        // type stays null and is what kind 6 passes when there is no activation. defaultFlag stays
        // false, so kind 3's condition reduces to (changed & 3) != 2.
        StreaksActivationType type = null;
        boolean defaultFlag = false;
        Object target = this.target;
        switch (currentKind) {
            case 0:
                {
                    TextClassification classification = (TextClassification) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Kind 0 returns the label String rather than Unit.INSTANCE. composer.P and
                    // composer.I stay paired around the read.
                    composer.startReplaceGroup(950061013);
                    // String.valueOf turns a null label into the text "null" rather than throwing.
                    String label = String.valueOf(classification.getLabel());
                    composer.endReplaceGroup();
                    return label;
                }
            case 1:
                {
                    ScreenNavigator navigator = (ScreenNavigator) target;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // The body is skipped only when the two low bits of changed equal 2 and the
                    // composer allows it. For example, changed 2 passes false and changed 3 passes
                    // true.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Modifier modifier = OtpFieldState.screenModifier(Modifier.Companion);
                        // Two nested replaceable groups wrap the view model lookup and are closed
                        // in reverse order. The lookup uses the current owner and its factory.
                        // When the owner is an androidx.lifecycle.j_2, it also uses that owner's
                        // default creation extras.
                        composer.startReplaceableGroup(1890788296);
                        a0_2 owner = Q3.b_2.a(composer);
                        // Without a ViewModelStoreOwner in the composition, this kind throws
                        // IllegalStateException rather than composing anything.
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        nI.b_2 factory = J3.a_2.a(owner, composer);
                        composer.startReplaceableGroup(1729797275);
                        P3.a_2 extras = owner instanceof androidx.lifecycle.j_2
                                ? ((androidx.lifecycle.j_2) owner).getDefaultViewModelCreationExtras() : P3.a_2.a_3.b;
                        V_2 created = Q3.c_2.b(MotivationViewModel.class, owner, null, factory, extras, composer);
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        BaseStateViewModel viewModel = (BaseStateViewModel) created;
                        androidx.lifecycle.t_2 lifecycleOwner = composer.consume(N3.c_2.a);
                        // Bitwise | runs all three composer.changed calls, so each input is
                        // recorded on every run. With ||, a true first result would skip the later
                        // calls and misalign their slots.
                        boolean inputsChanged = composer.changed(viewModel) | composer.changed(lifecycleOwner) | composer.changed(navigator);
                        Object effect = composer.rememberedValue();
                        // The effect is rebuilt when the view model, lifecycle owner or navigator
                        // changed. It is then handed with viewModel to X_2.d.
                        if (inputsChanged || effect == Composer.Companion.getEmpty()) {
                            effect = new MotivationEventsEffect(viewModel, lifecycleOwner, navigator, null);
                            composer.updateRememberedValue(effect);
                        }
                        X_2.d(composer, (Function2) effect, viewModel);
                        // The screen gets the same view model instance that the effect was built
                        // with. The cast holds because the lookup asked for
                        // MotivationViewModel.class.
                        MotivationComposables.MotivationScreen(modifier, (MotivationViewModel) viewModel, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    HintsKt.Hint(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function0 onClick = (Function0) target;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2 ? true : defaultFlag, changed & 1)) {
                        // The button label style is read from ThemeLocals.localTypography on each
                        // run. onClick is the only captured value passed on; the resource ids and
                        // trailing ints are passed as given.
                        TextStyle textStyle =
                                ((ThemeTypography) composer.consume(ThemeLocals.localTypography)).buttonLabel;
                        IconTextKt.IconText(null, null, 0.0F, false, 2131231236, null, null, 2131968936, null, null,
                                null, null, null, 0L, 0L, 0L, null, 0.0F, 0.0F, false, null, textStyle, 0L, 0L, 0L, 0L,
                                null, 0.0F, null, null, 0.0F, null, null, false, false, false, false, 0, 0, null, false,
                                null, null, false, onClick, composer, 0, 0, 0, 0, 0, 2145386351, 24575);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    AboutSections.Section(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    EndOfExerciseActivity activity = (EndOfExerciseActivity) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int stability = EndOfExerciseActivity.STABILITY;
                    // Content is called on the captured activity itself with fixed flags; o2 is
                    // only null-checked.
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    HomeDataUiState state = (HomeDataUiState) target;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                        // A missing activation, title or subtitle becomes an empty string. For
                        // example, activation null gives Card("", "", null). An activation with
                        // title "A" and a null subtitle gives Card("A", "", its type).
                        StreaksActivation activation = state.streaksActivation;
                        String title;
                        if (activation != null) {
                            title = activation.title;
                        } else {
                            title = null;
                        }
                        String empty = "";
                        if (title == null) {
                            title = "";
                        }
                        String subtitle;
                        if (activation != null) {
                            subtitle = activation.subtitle;
                        } else {
                            subtitle = null;
                        }
                        StreaksActivationCard.Card(title, subtitle != null ? subtitle : empty,
                                activation != null ? activation.type : type, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    PairBluetoothWearableViewModel viewModel = (PairBluetoothWearableViewModel) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    WearableScreens.PairScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    MemberProgramActivity activity = (MemberProgramActivity) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int stability = MemberProgramActivity.STABILITY;
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Integer value = (Integer) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // target is the captured Integer and is passed on unchanged, with fixed flags.
                    ActivityCardKt.ActivityCard(value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    StreaksIntroActivity activity = (StreaksIntroActivity) target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int stability = StreaksIntroActivity.STABILITY;
                    // As in kinds 5 and 8, Content runs on the captured activity, and the incoming
                    // flags are replaced by updateChangedFlags(1).
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Gives the same result as the three-argument constructor, with kind and target taken from
     * these positions.
     */
    public StreaksContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
