/*
 * Packs eight different Compose content bodies into one Function2, chosen by kind, each using one
 * captured target object. invoke treats its first argument as the Composer and its second as the
 * boxed change flags, casts target to the type the chosen case needs and calls that screen or
 * content, always returning Unit.INSTANCE. Only kind 4 checks the flags and may skip; every other
 * case calls through with updateChangedFlags(1) and ignores the caller's flags. The caller must
 * pair each kind with a target of the matching type, or the cast in invoke throws
 * ClassCastException.
 */
package app.belrevel;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.onboarding.closures.OnboardingScreenKt;

import app.compose.screen.ThemeLocals;

import colors.AppColors;

import app.enrollment.summary2.SummaryScreenKt;

import renravo.goals.RenravoGoalsScreenKt;
import renravo.goals.RenravoGoalsViewModel;

import quavovik.QuavoVikViewModel2;

import chat.AppUtils;



import com.talratix.guarda.domain.onboarding.Background;

import com.talratix.guarda.kit.delivery.ui.status.BelreVelStatusActivity;

import com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment;

import app.navigation13.IntroMBandWearableViewModel;
import app.navigation13.SupportComposables;

import app.ui.screens3.ToolbarComponents;

import app.mind.session2.AudioChatScreens;


import titles.TitleContent;

import lambdas.ComposableLambdaFactory;


public final class ActivityContent implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * Holds the single argument of the chosen case; its type depends on kind, and the default case
     * reads it as a String.
     */
    public final /* synthetic */ Object target;

    /**
     * The first argument is not stored. Any kind outside 0 to 6 reaches the default case, so the
     * target must then be a String.
     */
    public /* synthetic */ ActivityContent(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 4, so invoke builds the toolbar for this view model.
     */
    public ActivityContent(IntroMBandWearableViewModel viewModel) {
        this.kind = 4;
        this.target = viewModel;
    }

    public final Object invoke(Object o, Object o1) {
        switch(this.kind) {
            case 0:
                BelreVelStatusActivity belreVelStatusActivity = (BelreVelStatusActivity)this.target;
                Composer composer = (Composer)o;
                ((Integer)o1).intValue();
                int defaultValue = BelreVelStatusActivity.DEFAULT_VALUE;
                belreVelStatusActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Background onboardingBackground = (Background)this.target;
                Composer composer1 = (Composer)o;
                ((Integer)o1).intValue();
                OnboardingScreenKt.OnboardingBackground(onboardingBackground, composer1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                RenravoGoalsViewModel renravoGoalsViewModel = (RenravoGoalsViewModel)this.target;
                Composer composer2 = (Composer)o;
                ((Integer)o1).intValue();
                RenravoGoalsScreenKt.RenravoGoalsScreen(renravoGoalsViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                QuavoVikViewModel2 quavoVikViewModel = (QuavoVikViewModel2)this.target;
                Composer composer3 = (Composer)o;
                ((Integer)o1).intValue();
                AppUtils.ChatScreen(quavoVikViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                IntroMBandWearableViewModel introMBandWearableViewModel = (IntroMBandWearableViewModel)this.target;
                Composer composer4 = (Composer)o;
                int flags = ((Integer)o1).intValue();
                // The body runs unless the two low flag bits equal 2 and the composer allows
                // skipping; for example flags 2 give 2 & 3 = 2, so shouldExecute may return false,
                // while flags 0 give 0 != 2 and the body runs.
                if(composer4.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Both colors come from the theme's LocalColors composition local and are read
                    // each time the body runs, so the toolbar follows the provided theme.
                    long surfaceColor = ((AppColors)composer4.consume(ThemeLocals.LocalColors)).surfaceColor;
                    long onSurfaceColor = ((AppColors)composer4.consume(ThemeLocals.LocalColors)).onSurfaceColor;
                    // The title is wrapped in a ComposableLambda under the fixed key 45532870 so
                    // it keeps its group identity between recompositions; TitleContent gets the
                    // view model.
                    ComposableLambda titleContent = ComposableLambdaFactory.create(45532870, new TitleContent(introMBandWearableViewModel, 1), composer4);
                    // Toolbar receives the theme surface and on-surface colors, the shared
                    // emailLambda and the title lambda; every other argument is a fixed value.
                    ToolbarComponents.Toolbar(null, 0, false, surfaceColor, onSurfaceColor, 0L, 0.0f, 0.0f, null, null, SupportComposables.emailLambda, titleContent, composer4, 0x30000000, 0x36, 0x1E7);
                    return Unit.INSTANCE;
                }

                // Skipping keeps what this group emitted last time, so the toolbar stays as it
                // was.
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                Modifier modifier = (Modifier)this.target;
                Composer composer5 = (Composer)o;
                ((Integer)o1).intValue();
                AudioChatScreens.AudioChatScreen(modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                InsertOTPFragment insertOTPFragment = (InsertOTPFragment)this.target;
                Composer composer6 = (Composer)o;
                ((Integer)o1).intValue();
                insertOTPFragment.Content(composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Covers kind 7 and every unknown kind; the summary screen is given the target as
                // a String.
                String s = (String)this.target;
                Composer composer7 = (Composer)o;
                ((Integer)o1).intValue();
                SummaryScreenKt.SummaryScreen(s, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
