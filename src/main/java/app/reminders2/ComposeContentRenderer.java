/*
 * Two-argument Compose callback that runs one of eight bodies, chosen by kind, using first and
 * second as captured inputs and the first invoke argument as the Composer. Kinds 0, 1, 5 and 6
 * forward to a single composable with updateChangedFlags(1). Kinds 2, 3, 4 and the default read
 * the second invoke argument as an Integer of changed flags, then either emit content or call
 * skipToGroupEnd. Kind 2 builds a column layout node by hand, holding a title, a message, a
 * resource-text line and an outlined button. Each branch returns Unit.
 */
package app.reminders2;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import S0.F1_2;

import androidx.compose.ui.node.LayoutNode;

import app.about.AboutScreenKt;
import app.about.AboutUiState;
import app.compose.screen.ThemeLocals;
import dashboard.home.datafactory.HomeDataUiState;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import app.signup.ScreenHelpersKt;
import app.streaks.StreaksData;
import app.typography.Typography;
import app.ui.answer.CustomQuestionAnswerState;
import app.ui.button.OutlinedTextButton;
import colors.AppColors;
import app.ui.compose4.HomeContentLambda;
import app.ui.composables3.IconKt;
import app.ui.composables3.ResourceTextKt;
import app.ui.dimens11.Dimens;
import app.ui.question.QuestionRenderer;
import app.ui.question.QuestionState;
import countdown.CountdownState;
import demographics.DemographicsQuestions;
import streaks.ui.StreaksSection;

import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption;

import kotlin.jvm.functions.Function0;

import t0.q0_2;

public final class ComposeContentRenderer implements Function2 {
    /**
     * Values 0 to 6 are matched; any other value runs the ProvideTextStyle branch, so first and
     * second must then be a TextStyle and a Function2.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeContentRenderer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object z, Object w) {
        switch (this.kind) {
            case 0 -> {
                Function1 onTimeSelected = (Function1)this.first;
                NotifyMeTimeOption selectedOption = (NotifyMeTimeOption)this.second;
                Composer composer = (Composer)z;
                NotifyMeTimeOptionKt.NotifyMeTimeOptionItem(onTimeSelected, selectedOption, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                AboutUiState uiState = (AboutUiState)this.second;
                // For kind 1 the roles are swapped: second holds the AboutUiState and first holds
                // the Function1, matching how the dedicated constructor stores them.
                Function1 onAction = (Function1)this.first;
                Composer composer = (Composer)z;
                AboutScreenKt.AboutContent(uiState, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2 -> {
                String message = (String)this.first;
                Function0 onClick = (Function0)this.second;
                Composer composer = (Composer)z;
                // The second invoke argument is unboxed from Integer. A null or non-Integer value
                // throws here, so this branch needs the caller to pass the changed flags.
                int flags = (Integer)w;
                // Content is emitted only when composer.r returns true. Its second argument is
                // false only when the low two bits of flags equal 2: flags 2 gives false and flags
                // 3 gives true. Otherwise composer.skipToGroupEnd() is called and nothing is emitted.
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    float bigSpacing = Dimens.bigSpacing;
                    float paddingMedium = Dimens.paddingMedium;
                    Modifier.a_2 modifier = Modifier.Companion;
                    // paddedModifier is used only to compute materializedModifier below. The
                    // spacer, resource text and button are all built on the plain base modifier
                    // instead.
                    Modifier paddedModifier = q0_2.j(modifier, paddingMedium, 0.0F, paddingMedium, bigSpacing, 2);
                    // Built from the top vertical arrangement and the start horizontal alignment.
                    // It is computed before the node starts and is only consumed inside it.
                    androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(), composer, 0);
                    // keyHash, localMap and materializedModifier are read from the composer before
                    // startReusableNode. They are consumed only by the F1_2 calls inside the node.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = h1.j_2.c(composer, paddedModifier);
                    LayoutNode.a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
                    // When composer.getApplier() is null, the branch calls D.a_2.i() and then throws, so no
                    // node is emitted.
                    if(composer.getApplier() == null) {
                        D.a_2.i();
                        throw null;
                    }

                    // emits the column node that holds the texts and the button
                    composer.startReusableNode();
                    // composer.getInserting() chooses between creating the node from nodeFactory and calling
                    // composer.useNode(). Both paths must be followed by the same F1_2 calls and the
                    // closing composer.endNode().
                    if(composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }

                    // These calls hand measurePolicy, localMap, keyHash and materializedModifier
                    // to the node. They must stay between the node start and composer.endNode().
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    F1_2.a(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g);
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier);
                    // The title and the button label are looked up from string resources through
                    // the composer on every run of this branch. The message text is the captured
                    // first value.
                    String title = StringResources_androidKt.stringResource(2131969816, composer, 0);
                    // colors is consumed again inside each Text call rather than cached, so all
                    // three texts read primaryText from the current composition local.
                    ProvidableCompositionLocal colors = ThemeLocals.colors;
                    MaterialBridges.Text(title, null, ((AppColors)composer.consume(colors)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(ThemeLocals.typographyLarge)).bodyLarge, composer, 0, 0, 65530);
                    // An extra node is emitted between the title and the message, built from the
                    // unpadded base modifier and bigSpacing.
                    ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(modifier, bigSpacing));
                    MaterialBridges.Text(message, null, ((AppColors)composer.consume(colors)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(ThemeLocals.typographyMedium)).labelMedium, composer, 0, 0, 65530);
                    // The third text's content comes from resourceText, given the base modifier,
                    // bigSpacing and a resource id. It uses the bodyMedium style where the message
                    // uses labelMedium.
                    MaterialBridges.Text(ResourceTextKt.resourceText(modifier, bigSpacing, composer, 2131969815, composer), null, ((AppColors)composer.consume(colors)).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(ThemeLocals.typographyBodyMedium)).bodyMedium, composer, 0, 0, 65530);
                    // The button is the last child of the column. onClick is the captured second
                    // value and is passed on unchanged, so any click handling belongs to the
                    // caller.
                    OutlinedTextButton.drawOutlinedTextButton(IconKt.iconModifier(modifier, Dimens.iconSize, composer, modifier, 1.0F), 0.0F, false, StringResources_androidKt.stringResource(2131961426, composer, 0), 0, null, null, 0L, false, false, 0.0F, onClick, 0, null, null, composer, 6, 0, 30710);
                    // Closes the node opened by composer.startReusableNode(). Every path that reaches composer.startReusableNode()
                    // has to reach this call as well.
                    composer.endNode();
                }
                else {
                    // When shouldExecute returns false the group is skipped, so whatever this
                    // lambda emitted in a previous composition is left in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Wraps a remembered HomeContentLambda of kind 2, over uiState and viewModel, in
            // ProvideContentLocals with paddingMedium. rememberComposableLambda keeps one lambda
            // instance across recompositions.
            case 3 -> {
                HomeDataUiState uiState = (HomeDataUiState)this.first;
                HomeViewModel viewModel = (HomeViewModel)this.second;
                Composer composer = (Composer)z;
                int flags = (Integer)w;
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    HomeScreenKt.ProvideContentLocals(Dimens.paddingMedium, 0.0F, ComposableLambdaKt.rememberComposableLambda(881509624, true, new HomeContentLambda(2, uiState, viewModel), composer, 54), composer, 384, 2);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                HomeDataUiState uiState = (HomeDataUiState)this.first;
                HomeDataUiState loadingState = (HomeDataUiState)this.second;
                Composer composer = (Composer)z;
                int flags = (Integer)w;
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    StreaksData streaks = uiState.streaks;
                    CountdownState countdown = uiState.countdownState;
                    // When uiState.streaks is null the branch returns before StreaksContent, so
                    // nothing is emitted; skipToGroupEnd is not called on this path either.
                    if(streaks == null) {
                        return Unit.INSTANCE;
                    }
                    // loadingState supplies only isLoading. streaks and every countdown value come
                    // from uiState, and the hours, minutes and seconds are formatted as separate
                    // strings on each run.
                    StreaksSection.StreaksContent(null, loadingState.isLoading, streaks, countdown.progress, countdown.formatHours(), countdown.formatMinutes(), countdown.formatSeconds(), countdown.animationEnabled, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Forwards answerState and onAnswer to DemographicsQuestions with the constant 1
            // passed through updateChangedFlags. This class stores no changed flags of its own.
            case 5 -> {
                CustomQuestionAnswerState answerState = (CustomQuestionAnswerState)this.first;
                Function2 onAnswer = (Function2)this.second;
                Composer composer = (Composer)z;
                DemographicsQuestions.zalmeZaQuestion(answerState, onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // The multi-select render method is called on the captured renderer object itself,
            // with questionState as its argument.
            case 6 -> {
                QuestionRenderer renderer = (QuestionRenderer)this.first;
                QuestionState questionState = (QuestionState)this.second;
                Composer composer = (Composer)z;
                renderer.renderMultiSelectQuestion(questionState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Default branch: applies the captured TextStyle to the captured content lambda
            // through ProvideTextStyle, but only when shouldExecute allows it.
            default -> {
                TextStyle style = (TextStyle)this.first;
                Function2 content = (Function2)this.second;
                Composer composer = (Composer)z;
                int flags = (Integer)w;
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextKt.ProvideTextStyle(style, content, composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Dedicated kind-1 constructor. It stores uiState in second and onAction in first, the reverse
     * of the argument order; changed is accepted but not stored.
     */
    public ComposeContentRenderer(AboutUiState uiState, Function1 onAction, int changed) {
        this.kind = 1;
        this.second = uiState;
        this.first = onAction;
    }

    /**
     * General constructor with the argument order first, changed, kind, second. changed is not
     * stored and has no effect on invoke.
     */
    public ComposeContentRenderer(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
