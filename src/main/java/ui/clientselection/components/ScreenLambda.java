/*
 * Dispatches on kind to one of six composable bodies, each using the stored target cast to its
 * branch's type. Kinds 0 and 1 read the changed Integer and skip to the group end when
 * shouldExecute returns false. The other kinds call activity content or an exercise label
 * directly, with flags taken from updateChangedFlags(1). Kind 1 keeps a SecondaryActionAdapter in
 * the Composer, so the same callback is reused until the view model changes.
 */
package ui.clientselection.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.membereligible.MemberEligibleViewModel;
import app.session.ui2.ExerciseSessionDetailsKt;
import app.ui.compose.SecondaryActionAdapter;
import app.ui.signup.SupportChatButtonKt;
import com.talratix.guarda.assessment.session.ui.intro.AssessmentEvveVioActivity;
import com.talratix.guarda.cbt.ui.msat.CbtSessionMsatActivity;
import com.talratix.guarda.profile.ui.profile.ProfileActivity;
import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Both constructors only set kind and target; they differ in argument order.
     */
    public ScreenLambda(int unused, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ScreenLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        int changed;
        int flags;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Pair pair2 = (Pair) target;
                composer = (Composer) arg1;
                changed = ((Integer) arg2).intValue();
                // The low two bits decide the first argument and bit 0 becomes the second: changed
                // 2 gives (false, 0), while 3 gives (true, 1).
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the Pair's first element is used, as the country name.
                    CountryCard.showCountryName((String) pair2.a, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 1:
                MemberEligibleViewModel viewModel = (MemberEligibleViewModel) target;
                composer = (Composer) arg1;
                changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean viewModelChanged = composer.changed(viewModel);
                    Object cached = composer.rememberedValue();
                    // The adapter is rebuilt when the view model differs from the last composition
                    // or when the slot still holds the empty marker; otherwise the cached adapter
                    // is reused.
                    if (viewModelChanged || cached == Composer.Companion.getEmpty()) {
                        cached = new SecondaryActionAdapter(viewModel, 5);
                        composer.updateRememberedValue(cached);
                    }
                    SupportChatButtonKt.SupportChatButton(null, (Function0) (pK.g_2) cached, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 2:
                ProfileActivity profileActivity = (ProfileActivity) target;
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = ProfileActivity.DEFAULT_ID;
                // The caller's Integer is only type-checked; Content always receives
                // updateChangedFlags(1).
                profileActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 3:
                CbtSessionMsatActivity cbtSessionMsatActivity = (CbtSessionMsatActivity) target;
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = CbtSessionMsatActivity.DEFAULT_FLAGS;
                cbtSessionMsatActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 4:
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 4 expects a String target, shown as the exercise card label.
                ExerciseSessionDetailsKt.ExerciseCardLabel((String) target, composer, flags);
                return Unit.INSTANCE;

            // Any kind above 4 expects an AssessmentEvveVioActivity target.
            default:
                AssessmentEvveVioActivity introActivity = (AssessmentEvveVioActivity) target;
                composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                flags = AssessmentEvveVioActivity.DEFAULT_VALUE;
                introActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
