/*
 * Bundles seven screen fragments behind one Function2 class, selected by kind. The kinds are: 0 a
 * toolbar with a title and an action, 1 the legal documents screen, 2 an error page from a
 * WizardError, 3 a section header, 4 a card holding two items, 5 the login disclaimer screen, and
 * any other kind the PIN code content. Each branch casts first and second to the types it needs,
 * so the kind must match the value types or invoke throws ClassCastException. Kinds 1 and 3 always
 * run.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.screen.ThemeLocals;
import app.dispatch.ComposeContentLambda;
import app.legal.LegalDocumentsComposablesKt;
import app.legal.LegalDocumentsViewModel;
import app.pair.ModifierExtKt;
import colors.AppColors;
import app.ui.resources.ScreenHelper;
import app.ui.screens3.ToolbarComponents;
import cards.CardContainerKt;
import composable.ComposableLambdaFactory;
import tortato.TortaToCodeViewModel;
import details.PairContent;
import fennora.FennoRaComposablesKt;
import fennora.WizardError;
import headers.SectionHeaderKt;
import items.ItemModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lazy.ListScrollState;
import login.disclaimer.LoginOnDTDisclaimerScreenKt;
import login.disclaimer.LoginOnDTDisclaimerViewModel;
import pin.code.ui.PinCodeScreenKt;
import obvera.UiModifier;
import ui.common.ActionFunction0;

public final class SwitchContent implements Function2 {
    /**
     * The meaning of first and second depends on this value, and only the matching branch casts
     * them.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Skips when the flags report unchanged inputs and the composer is skipping;
                // skipToGroupEnd then keeps the toolbar already shown.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The title slot renders the string through ComposeContentLambda, and the
                    // action slot wraps onClick in CallbackContent. Each lambda gets a fixed key
                    // so the composer can match it on the next pass, and the bar color is the
                    // theme background.
                    ToolbarComponents.Toolbar(null, 0, true, ((AppColors) composer.consume(ThemeLocals.appColors)).background, 0L, 0L, 0.0f, 0.0f, null, null,
                            ComposableLambdaFactory.create(585735796, new ComposeContentLambda(title, 3), composer),
                            ComposableLambdaFactory.create(1332428219, new CallbackContent(0, onClick), composer), composer,
                            805306752, 54, 499);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LegalDocumentsViewModel legalDocumentsViewModel = (LegalDocumentsViewModel) this.first;
                ListScrollState listScrollState = (ListScrollState) this.second;
                Composer composer = (Composer) obj;
                // The flags hold only the force bit, so the legal documents screen always runs
                // with the captured view model and scroll state.
                LegalDocumentsComposablesKt.LegalDocumentsScreen(legalDocumentsViewModel, listScrollState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                WizardError error = (WizardError) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The error's title, subtitle and text are resolved through ScreenHelper in
                    // the current composition, so FennoRaContent receives the resolved values
                    // rather than the error object.
                    FennoRaComposablesKt.FennoRaContent(ScreenHelper.getStringResource(composer, error.title), ScreenHelper.getStringResource(composer, error.subtitle), ScreenHelper.getStringResource(composer, error.text), onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                Composer composer = (Composer) obj;
                // Like kind 1, this ignores the incoming flags and always runs.
                SectionHeaderKt.SectionHeader(str, str2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                ItemModel firstItem = (ItemModel) this.first;
                ItemModel secondItem = (ItemModel) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Both items are wrapped in a PairContent lambda with its own kind 3 and
                    // placed inside CardContainer.
                    CardContainerKt.CardContainer(0.0f, 0.0f, ComposableLambdaFactory.create(-1767570101, new PairContent(3, firstItem, secondItem), composer), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ActionFunction0 actionFunction0 = (ActionFunction0) this.first;
                LoginOnDTDisclaimerViewModel loginOnDTDisclaimerViewModel = (LoginOnDTDisclaimerViewModel) this.second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The screen gets the screen modifier built by screenModifier, the action
                    // callback, a null third argument and the captured view model.
                    LoginOnDTDisclaimerScreenKt.LoginOnDTDisclaimerScreen(ModifierExtKt.screenModifier(UiModifier.Companion.INSTANCE), actionFunction0, null, loginOnDTDisclaimerViewModel, composer, 4096);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The view model sits in second and the string in first, the order set by the
                // two-argument constructor.
                TortaToCodeViewModel tortaToCodeViewModel = (TortaToCodeViewModel) this.second;
                String str = (String) this.first;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PinCodeScreenKt.PinCodeContent(tortaToCodeViewModel, str, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This form takes kind as its third argument, placed between first and second.
     */
    public SwitchContent(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 6, which reaches the default PIN code branch; the view model goes into second and
     * the string into first.
     */
    public SwitchContent(TortaToCodeViewModel tortaToCodeViewModel, String str) {
        this.kind = 6;
        this.second = tortaToCodeViewModel;
        this.first = str;
    }
}
