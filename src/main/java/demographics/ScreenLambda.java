/*
 * Reruns one of two composables from a single class. The first constructor sets kind 0 for
 * DemographicsScreen, and the second sets kind 1 for TitleRows.titleWithSubtitle. The five Object
 * fields are shared slots whose type depends on kind, and invoke casts them back to match.
 */
package demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import activitycard.ui.MetaInformationItemStyle;
import activitycard.ui.TitleRows;
import androidx.lifecycle.B_2;
import enrollment.step.EnrollmentEvent;
import kotlin.jvm.functions.Function0;
import app.enrollment5.EnrollmentViewModel;

public final class ScreenLambda implements Function2 {
    public final int kind;
    /**
     * For kind 0, flags is the changed mask, ORed with 1 before use. For kind 1 it holds defaults,
     * passed as the last argument of titleWithSubtitle.
     */
    public final int flags;
    public final Object answer;
    /**
     * Slot contents by kind: viewModel holds the B_2 owner or the Modifier, answer the event or
     * title, navigator the EnrollmentViewModel or subtitle, onDone the callback or title style,
     * and extra the DemographicsViewModel or subtitle style.
     */
    public final Object viewModel;
    public final Object onDone;
    public final Object navigator;
    public final Object extra;

    public ScreenLambda(B_2 owner, EnrollmentEvent event, EnrollmentViewModel enrollmentViewModel, Function0 onDone, DemographicsViewModel demographicsViewModel, int flags) {
        kind = 0;
        this.viewModel = owner;
        this.answer = event;
        this.navigator = enrollmentViewModel;
        this.onDone = onDone;
        this.extra = demographicsViewModel;
        this.flags = flags;
    }

    public ScreenLambda(Modifier modifier, String title, String subtitle, MetaInformationItemStyle titleStyle, MetaInformationItemStyle subtitleStyle, int changed, int defaults) {
        this.kind = 1;
        this.flags = defaults;
        this.viewModel = modifier;
        this.answer = title;
        this.navigator = subtitle;
        this.onDone = titleStyle;
        this.extra = subtitleStyle;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        // There is no default branch, so a kind other than 0 or 1 would compose nothing; neither
        // constructor sets one.
        switch (kind) {
            case 0: {
                ((Integer) o).intValue();
                final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DemographicsQuestionsKt.DemographicsScreen((B_2) this.viewModel, (EnrollmentEvent) this.answer, (EnrollmentViewModel) this.navigator, (Function0) this.onDone, (DemographicsViewModel) this.extra, (Composer) composer, spreadBits);
                break;
            }
            case 1: {
                ((Integer) o).intValue();
                TitleRows.titleWithSubtitle((Modifier)this.viewModel, (String)this.answer, (String)this.navigator, (MetaInformationItemStyle)this.onDone, (MetaInformationItemStyle)this.extra, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
