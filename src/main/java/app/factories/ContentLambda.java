package app.factories;

import Bp.h_2;

import SJ.F_2;

import a1.i_2;

import app.authentication2.InsertOtpScreenKt;
import app.authentication2.InsertOtpViewModel;

import app.home.cards.ReviewJourneyScreenKt;

import app.mind.session2.AudioChatScreens;
import app.mind.session2.FenriTixViewModel;

import app.mood.session.BannerKt;

import app.navigation18.ActivityNavigationObserver;

import com.talratix.guarda.domain.member.MemberUnitType;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * first and second are cast differently for each kind, so each kind must be built with matching
 * argument types or invoke() throws ClassCastException. Any kind other than 0 to 3 runs the
 * default body.
 */
public final class ContentLambda implements o {
    // Selects which composable body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ContentLambda(Object first, int ignored, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                MemberUnitType memberUnitType = (MemberUnitType) this.first;
                i_2 content = (i_2) this.second;
                S0.o composer = (S0.o) composerArg;
                // Kind 0 passes 49 to h_2.j. Kinds 1, 3 and the default pass 1 and never read
                // changedArg.
                int flags = h_2.j(49);
                ReminderSectionKt.ReminderSection(memberUnitType, content, composer, flags);
                return F_2.a;
            }
            case 1: {
                k_2 modifier = (k_2) this.first;
                String label = (String) this.second;
                S0.o composer = (S0.o) composerArg;
                int flags = h_2.j(1);
                BannerKt.BannerLabel(flags, composer, modifier, label);
                return F_2.a;
            }
            case 2: {
                Function0 onSkip = (Function0) this.first;
                Function0 locationFormStepView = (Function0) this.second;
                S0.o composer = (S0.o) composerArg;
                int changed = (Integer) changedArg;
                // Only kind 2 reads changedArg. It renders when composer.r returns true for the
                // low bit and for whether the low two bits differ from 2, and calls composer.H()
                // otherwise. For changed = 2 the arguments are 0 and false.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    ReviewJourneyScreenKt.ReviewJourneyScreen(onSkip, locationFormStepView, composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            case 3: {
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.first;
                FenriTixViewModel viewModel = (FenriTixViewModel) this.second;
                S0.o composer = (S0.o) composerArg;
                int flags = h_2.j(1);
                AudioChatScreens.AudioChatRoute(navigator, viewModel, composer, flags);
                return F_2.a;
            }
            default: {
                k_2 modifier = (k_2) this.first;
                InsertOtpViewModel viewModel = (InsertOtpViewModel) this.second;
                S0.o composer = (S0.o) composerArg;
                int flags = h_2.j(1);
                InsertOtpScreenKt.InsertOtpScreen(modifier, viewModel, composer, flags);
                return F_2.a;
            }
        }
    }

    /**
     * Always builds kind 2.
     */
    public ContentLambda(Function0 first, Function0 second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }
}
