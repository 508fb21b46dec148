package app.reminders2;

import S0.C1_2;
import S0.F1_2;
import S0.I0_2;

import androidx.compose.material.n3_2;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.S_2;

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
import app.ui.color.AppColors;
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

import t0.E0_2;
import t0.q0_2;

/**
 * Two-argument renderer that dispatches on kind: 0 to 6 have their own branches, and any other
 * value falls to default. first and second are cast per kind, so a mismatched pair throws
 * ClassCastException inside invoke.
 */
public final class ComposeContentRenderer implements iK.o {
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
                iK.k_2 onTimeSelected = (iK.k_2)this.first;
                NotifyMeTimeOption selectedOption = (NotifyMeTimeOption)this.second;
                S0.o composer = (S0.o)z;
                NotifyMeTimeOptionKt.NotifyMeTimeOptionItem(onTimeSelected, selectedOption, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            }
            case 1 -> {
                AboutUiState uiState = (AboutUiState)this.second;
                iK.k_2 onAction = (iK.k_2)this.first;
                S0.o composer = (S0.o)z;
                AboutScreenKt.AboutContent(uiState, onAction, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            }
            case 2 -> {
                String message = (String)this.first;
                Function0 onClick = (Function0)this.second;
                S0.o composer = (S0.o)z;
                int flags = (Integer)w;
                // Content is emitted only when composer.r returns true. Its second argument is
                // false only when the low two bits of flags equal 2: flags 2 gives false and flags
                // 3 gives true. Otherwise composer.H() is called and nothing is emitted.
                if(composer.r(flags & 1, (flags & 3) != 2)) {
                    float bigSpacing = Dimens.bigSpacing;
                    float paddingMedium = Dimens.paddingMedium;
                    h1.k_2.a_2 modifier = h1.k_2.a_2.a;
                    h1.k_2 paddedModifier = q0_2.j(modifier, paddingMedium, 0.0F, paddingMedium, bigSpacing, 2);
                    androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.a_2.c,
                            h1.e_2.a_2.m, composer, 0);
                    int keyHash = Long.hashCode(composer.m());
                    I0_2 localMap = composer.p();
                    h1.k_2 materializedModifier = h1.j_2.c(composer, paddedModifier);
                    LayoutNode.a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
                    // When composer.l() is null, the branch calls D.a_2.i() and then throws, so no
                    // node is emitted.
                    if(composer.l() == null) {
                        D.a_2.i();
                        throw null;
                    }

                    // emits the column node that holds the texts and the button
                    composer.F();
                    // composer.h() chooses between creating the node from nodeFactory and calling
                    // composer.q(). Both paths must be followed by the same F1_2 calls and the
                    // closing composer.t().
                    if(composer.h()) {
                        composer.G(nodeFactory);
                    }
                    else {
                        composer.q();
                    }

                    // These calls hand measurePolicy, localMap, keyHash and materializedModifier
                    // to the node. They must stay between the node start and composer.t().
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    F1_2.a(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g);
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier);
                    // Children are emitted in this order: title, spacer, message, a second
                    // resource text, then the outlined button that calls onClick.
                    String title = J1.g_2.g(composer, 2131969816);
                    C1_2 colors = ThemeLocals.colors;
                    n3_2.b(title, null, ((AppColors)composer.N(colors)).primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.N(ThemeLocals.typographyLarge)).bodyLarge, composer, 0, 0, 65530);
                    ScreenHelpersKt.emitLayoutNode(composer, E0_2.f(modifier, bigSpacing));
                    n3_2.b(message, null, ((AppColors)composer.N(colors)).primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.N(ThemeLocals.typographyMedium)).labelMedium, composer, 0, 0, 65530);
                    n3_2.b(ResourceTextKt.resourceText(modifier, bigSpacing, composer, 2131969815, composer), null, ((AppColors)composer.N(colors)).primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.N(ThemeLocals.typographyBodyMedium)).bodyMedium, composer, 0, 0, 65530);
                    OutlinedTextButton.drawOutlinedTextButton(IconKt.iconModifier(modifier, Dimens.iconSize, composer, modifier, 1.0F), 0.0F, false, J1.g_2.g(composer, 2131961426), 0, null, null, 0L, false, false, 0.0F, onClick, 0, null, null, composer, 6, 0, 30710);
                    // Closes the node opened by composer.F(). Every path that reaches composer.F()
                    // has to reach this call as well.
                    composer.t();
                }
                else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
            case 3 -> {
                HomeDataUiState uiState = (HomeDataUiState)this.first;
                HomeViewModel viewModel = (HomeViewModel)this.second;
                S0.o composer = (S0.o)z;
                int flags = (Integer)w;
                if(composer.r(flags & 1, (flags & 3) != 2)) {
                    // The inner content is a HomeContentLambda of kind 2 built from uiState and
                    // viewModel, wrapped with a fixed key through a1.j_2.c.
                    HomeScreenKt.ProvideContentLocals(Dimens.paddingMedium, 0.0F, a1.j_2.c(881509624, new HomeContentLambda(2, uiState, viewModel), composer), composer, 384, 2);
                }
                else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
            case 4 -> {
                HomeDataUiState uiState = (HomeDataUiState)this.first;
                HomeDataUiState loadingState = (HomeDataUiState)this.second;
                S0.o composer = (S0.o)z;
                int flags = (Integer)w;
                if(composer.r(flags & 1, (flags & 3) != 2)) {
                    StreaksData streaks = uiState.streaks;
                    CountdownState countdown = uiState.countdownState;
                    // With no streaks the branch returns early and emits nothing. countdownState
                    // is read before this check, but it is only dereferenced once streaks exist.
                    if(streaks == null) {
                        return SJ.F_2.a;
                    }
                    // isLoading is read from loadingState (second), while streaks and countdown
                    // come from uiState (first).
                    StreaksSection.StreaksContent(null, loadingState.isLoading, streaks, countdown.progress, countdown.formatHours(), countdown.formatMinutes(), countdown.formatSeconds(), countdown.animationEnabled, composer, 0);
                }
                else {
                    composer.H();
                }
                return SJ.F_2.a;
            }
            case 5 -> {
                CustomQuestionAnswerState answerState = (CustomQuestionAnswerState)this.first;
                iK.o onAnswer = (iK.o)this.second;
                S0.o composer = (S0.o)z;
                DemographicsQuestions.zalmeZaQuestion(answerState, onAnswer, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            }
            case 6 -> {
                QuestionRenderer renderer = (QuestionRenderer)this.first;
                QuestionState questionState = (QuestionState)this.second;
                S0.o composer = (S0.o)z;
                renderer.renderMultiSelectQuestion(questionState, composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            }
            default -> {
                S_2 style = (S_2)this.first;
                iK.o content = (iK.o)this.second;
                S0.o composer = (S0.o)z;
                int flags = (Integer)w;
                // Same flag check as the other branches that read w.
                if(composer.r(flags & 1, (flags & 3) != 2)) {
                    n3_2.a(style, content, composer, 0);
                }
                else {
                    composer.H();
                }

                return SJ.F_2.a;
            }
        }
    }

    /**
     * Fixes kind to 1. onAction goes into first and uiState into second, matching the casts in
     * case 1.
     */
    public ComposeContentRenderer(AboutUiState uiState, iK.k_2 onAction, int changed) {
        this.kind = 1;
        this.second = uiState;
        this.first = onAction;
    }

    /**
     * Generic constructor. The caller's kind decides which casts invoke performs.
     */
    public ComposeContentRenderer(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
