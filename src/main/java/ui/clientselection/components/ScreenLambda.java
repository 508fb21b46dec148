package ui.clientselection.components;

import SJ.F_2;

import ui.membereligible.MemberEligibleViewModel;
import app.session.ui2.ExerciseSessionDetailsKt;
import app.ui.compose.SecondaryActionAdapter;
import app.ui.signup.SupportChatButtonKt;
import com.talratix.guarda.assessment.session.ui.intro.AssessmentEvveVioActivity;
import com.talratix.guarda.cbt.ui.msat.CbtSessionMsatActivity;
import com.talratix.guarda.profile.ui.profile.ProfileActivity;
import kotlin.jvm.functions.Function0;

/**
 * kind selects the screen, and target is cast to the type that branch expects.
 */
public final class ScreenLambda implements iK.o {
    public final int kind;
    public final Object target;

    /**
     * The first int is not stored. Both constructors leave the object in the same shape.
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
        S0.o composer;
        int changed;
        int flags;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Only the pair's first element is used, and it must be a String country name.
                SJ.n_2 pair2 = (SJ.n_2) target;
                composer = (S0.o) arg1;
                changed = ((Integer) arg2).intValue();
                // When composer.r returns false, H is called and nothing is drawn.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    CountryCard.showCountryName((String) pair2.a, composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;

            case 1:
                MemberEligibleViewModel viewModel = (MemberEligibleViewModel) target;
                composer = (S0.o) arg1;
                changed = ((Integer) arg2).intValue();
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The adapter is rebuilt only when composer.C reports a changed viewModel or
                    // the slot is empty. Otherwise the cached instance is reused.
                    boolean viewModelChanged = composer.C(viewModel);
                    Object cached = composer.z();
                    if (viewModelChanged || cached == S0.o.a_2.a) {
                        cached = new SecondaryActionAdapter(viewModel, 5);
                        composer.s(cached);
                    }
                    // The cached value is cast both to pK.g_2 and to Function0, so it must be
                    // both.
                    SupportChatButtonKt.SupportChatButton(null, (Function0) (pK.g_2) cached, composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;

            case 2:
                ProfileActivity profileActivity = (ProfileActivity) target;
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = ProfileActivity.DEFAULT_ID;
                profileActivity.Content(composer, Bp.h_2.j(1));
                return F_2.a;

            case 3:
                CbtSessionMsatActivity cbtSessionMsatActivity = (CbtSessionMsatActivity) target;
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = CbtSessionMsatActivity.DEFAULT_FLAGS;
                cbtSessionMsatActivity.Content(composer, Bp.h_2.j(1));
                return F_2.a;

            // For kind 4, target must be the label String.
            case 4:
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = Bp.h_2.j(1);
                ExerciseSessionDetailsKt.ExerciseCardLabel((String) target, composer, flags);
                return F_2.a;

            // Any kind above 4 expects an AssessmentEvveVioActivity target.
            default:
                AssessmentEvveVioActivity introActivity = (AssessmentEvveVioActivity) target;
                composer = (S0.o) arg1;
                ((Integer) arg2).getClass();
                flags = AssessmentEvveVioActivity.DEFAULT_VALUE;
                introActivity.Content(composer, Bp.h_2.j(1));
                return F_2.a;
        }
    }
}
