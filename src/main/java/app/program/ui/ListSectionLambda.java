/*
 * Runs one of five composable bodies, chosen by caseIndex, around a single captured object: a
 * bullet list, a viewmodel or a Modifier. Invoked with a Composer and Integer changed flags, the
 * plain branches forward flags from updateChangedFlags(1), while the rotate-phone, loading and
 * positioning branches first ask shouldExecute whether the flags allow skipping. The two viewmodel
 * screens that need callbacks keep them in the composer's remembered slots and rebuild them only
 * when the viewmodel instance changes. Every branch returns Unit.INSTANCE.
 */
package app.program.ui;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.resources.ScreenHelper;

import app.ui.feedback.TextFieldKt;

import app.content.LoadingScreenKt;

import app.ui.compose.ViewActionAdapter;

import lorralia.positioning.LorraLiaPositioningViewModel;
import lorralia.positioning.LorraLiaPositioningInstructionsUiState;
import lorralia.positioning.LorraLiaPositioningInstructionsContent;

import app.ui.auth.MFASetupViewModel;
import app.ui.auth.MfaSetupScreenKt;

import app.ui.lambdas.CheckBoxChangeHandler;

import rotate.phone.BririRoRotatePhoneViewModel;


import t0.m0_2;

import app.pair.ModifierExtKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSectionLambda implements Function2 {
    /**
     * Values 0 to 3 are explicit, and every other value renders the MFA setup screen, so captured
     * must then be an MFASetupViewModel.
     */
    public final int caseIndex;
    public final Object captured;

    public ListSectionLambda(int i, int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * The argument order differs from the other constructor: the captured object comes first and
     * the branch index second.
     */
    public ListSectionLambda(Object captured, int i) {
        this.caseIndex = i;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                List list = (List) this.captured;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ProgramPageComposablesKt.BulletList(list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                BririRoRotatePhoneViewModel bririRoRotatePhoneViewModel = (BririRoRotatePhoneViewModel) this.captured;
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String stringResource = ScreenHelper.getStringResource(composer2, 2131958665);
                    String stringResource2 = ScreenHelper.getStringResource(composer2, 2131958848);
                    String stringResource3 = ScreenHelper.getStringResource(composer2, 2131958978);
                    // Keyed on the viewmodel: a new instance gets a new ViewActionAdapter, and an
                    // unchanged one reuses the stored adapter, so the text field receives the same
                    // callback object from pass to pass.
                    boolean changed = composer2.changed(bririRoRotatePhoneViewModel);
                    Object remembered = composer2.rememberedValue();
                    Object composerEmpty = Composer.Companion.getEmpty();
                    if (changed || remembered == composerEmpty) {
                        remembered = new ViewActionAdapter(bririRoRotatePhoneViewModel, 1);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The callback is cast through pK.g_2 to Function0, so ViewActionAdapter must
                    // be both types. The three resolved strings fill the text field's string
                    // parameters, and every other parameter keeps the value given here.
                    TextFieldKt.TextField(null, null, false, false, null, null, null, stringResource, stringResource2, null, null, null, stringResource3, 0.0f, (kotlin.jvm.functions.Function0) ((pK.g_2) remembered), null, 0L, null, null, null, null, false, composer2, 0, 0, 0, 66775039);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.captured;
                Composer composer3 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Only the captured modifier is passed; the next four parameters are null.
                    LoadingScreenKt.LoadingScreen(modifier2, null, null, null, null, composer3, 0, 30);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LorraLiaPositioningViewModel lorraLiaPositioningViewModel = (LorraLiaPositioningViewModel) this.captured;
                Composer composer4 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Modifier actionBarPadding = ModifierExtKt.actionBarPadding(m0_2.g(Modifier.Companion));
                    // The state is read once per pass that runs, with getValue(). The held value
                    // must be a LorraLiaPositioningInstructionsUiState, or the cast throws.
                    LorraLiaPositioningInstructionsUiState uiState = (LorraLiaPositioningInstructionsUiState) lorraLiaPositioningViewModel.uiState.getValue();
                    boolean changed2 = composer4.changed(lorraLiaPositioningViewModel);
                    Object remembered2 = composer4.rememberedValue();
                    Object composerEmpty2 = Composer.Companion.getEmpty();
                    // Two callbacks sit in separate slots, each rebuilt when
                    // lorraLiaPositioningViewModel changes. CheckBoxChangeHandler is passed as an
                    // Function1 and ViewActionAdapter as a Function0, so each stored object must
                    // implement that type.
                    if (changed2 || remembered2 == composerEmpty2) {
                        remembered2 = new CheckBoxChangeHandler(lorraLiaPositioningViewModel);
                        composer4.updateRememberedValue(remembered2);
                    }
                    // The handler is kept as pK.g_2 here and cast to Function1 only at the call
                    // below.
                    pK.g_2 actionCallback = (pK.g_2) remembered2;
                    boolean changed3 = composer4.changed(lorraLiaPositioningViewModel);
                    Object remembered3 = composer4.rememberedValue();
                    if (changed3 || remembered3 == composerEmpty2) {
                        // This branch builds ViewActionAdapter with 4, whereas the rotate-phone
                        // branch uses 1.
                        remembered3 = new ViewActionAdapter(lorraLiaPositioningViewModel, 4);
                        composer4.updateRememberedValue(remembered3);
                    }
                    // The Function0 from ViewActionAdapter comes before the Function1 handler, the
                    // reverse of the order they are built in.
                    LorraLiaPositioningInstructionsContent.LorraLiaPositioningInstructionsContent(actionBarPadding, uiState, (kotlin.jvm.functions.Function0) ((pK.g_2) remembered3), (Function1) actionCallback, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                MFASetupViewModel mFASetupViewModel = (MFASetupViewModel) this.captured;
                Composer composer5 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                MfaSetupScreenKt.MfaSetupScreen(mFASetupViewModel, composer5, spreadBits);
                return Unit.INSTANCE;
        }
    }
}
