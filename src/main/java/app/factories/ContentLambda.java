/*
 * Turns five composable calls into one two-argument function that the compose runtime calls with a
 * Composer and a changed-flags value. Each instance stores a kind plus two untyped captured
 * values. invoke() casts those values to the types its branch needs and then calls that branch's
 * composable. Kind 2 is the only branch that can skip its call; the others always call their
 * target, with flags from updateChangedFlags. A kind paired with captured values of other types
 * fails with ClassCastException when invoked.
 */
package app.factories;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.authentication2.InsertOtpScreenKt;
import app.authentication2.InsertOtpViewModel;

import app.home.cards.ReviewJourneyScreenKt;

import app.mind.session2.AudioChatScreens;
import app.mind.session2.FenriTixViewModel;

import app.mood.session.BannerKt;

import app.navigation18.ActivityNavigationObserver;

import com.talratix.guarda.domain.member.MemberUnitType;



import kotlin.jvm.functions.Function0;

public final class ContentLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * Cast according to kind: MemberUnitType for 0, Modifier for 1, Function0 for 2 and
     * ActivityNavigationObserver for 3. Any other kind casts it to Modifier.
     */
    public final Object first;
    /**
     * Cast according to kind: ComposableLambda for 0, String for 1, Function0 for 2 and
     * FenriTixViewModel for 3. Any other kind casts it to InsertOtpViewModel.
     */
    public final Object second;

    /**
     * The second int is not stored. Any kind is accepted, and a value other than 0 to 3, including
     * a negative one, reaches the default InsertOtpScreen branch.
     */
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
                ComposableLambda content = (ComposableLambda) this.second;
                Composer composer = (Composer) composerArg;
                // Kind 0 passes 49 to RecomposeScopeImplKt.updateChangedFlags. Kinds 1, 3 and the default pass 1 and never read
                // changedArg.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                ReminderSectionKt.ReminderSection(memberUnitType, content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                String label = (String) this.second;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BannerKt.BannerLabel(flags, composer, modifier, label);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 onSkip = (Function0) this.first;
                Function0 locationFormStepView = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                // Unboxing requires changedArg to be a non-null Integer; a null here throws
                // NullPointerException.
                int changed = (Integer) changedArg;
                // Only kind 2 reads changedArg. It renders when composer.r returns true for the
                // low bit and for whether the low two bits differ from 2, and calls composer.skipToGroupEnd()
                // otherwise. For changed = 2 the arguments are 0 and false.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The screen is passed 0 as its own changed flags, not a value derived from
                    // changed.
                    ReviewJourneyScreenKt.ReviewJourneyScreen(onSkip, locationFormStepView, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ActivityNavigationObserver navigator = (ActivityNavigationObserver) this.first;
                FenriTixViewModel viewModel = (FenriTixViewModel) this.second;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AudioChatScreens.AudioChatRoute(navigator, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                InsertOtpViewModel viewModel = (InsertOtpViewModel) this.second;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                InsertOtpScreenKt.InsertOtpScreen(modifier, viewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind to 2, so both captured values must be Function0 for that branch's casts to
     * succeed.
     */
    public ContentLambda(Function0 first, Function0 second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }
}
