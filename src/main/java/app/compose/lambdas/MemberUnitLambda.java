/*
 * Draws a home section whose content is a JourneyContentLambda built from all six captured values
 * plus the view model. It has one job and typed fields, with no kind switch. Dimens spacing values
 * are passed as the first two HomeSection arguments, where other home sections in this package
 * pass zeros.
 */
package app.compose.lambdas;



import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import app.ui.dimens11.Dimens;

import com.talratix.guarda.domain.member.MemberUnitType;

import dashboard.home.datafactory.HomeDataUiState;

public final class MemberUnitLambda implements Function2 {
    public final /* synthetic */ HomeDataUiState state;
    public final /* synthetic */ MemberUnitType unitType;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int flags;
    public final /* synthetic */ long start;
    public final /* synthetic */ long end;
    public final /* synthetic */ HomeViewModel callback;

    public /* synthetic */ MemberUnitLambda(HomeDataUiState uiState, MemberUnitType memberUnitType, boolean enabled, int flags, long start, long end, HomeViewModel viewModel) {
        this.state = uiState;
        this.unitType = memberUnitType;
        this.enabled = enabled;
        this.flags = flags;
        this.start = start;
        this.end = end;
        this.callback = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;
        // When the low two bits of $changed equal 2, as for 2 or 6, the section may be skipped
        // through skipToGroupEnd. Any other pattern, such as 3, draws it.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // A new JourneyContentLambda is created on every run that is not skipped.
            // rememberComposableLambda keeps one composable lambda for this call site and updates
            // its body with the new instance.
            HomeScreenKt.HomeSection(Dimens.spacingNone, Dimens.sizeTwelve, ComposableLambdaKt.rememberComposableLambda(1442024603, true, new JourneyContentLambda(this.state, this.unitType, this.enabled, this.flags, this.start, this.end, this.callback), $composer, 54), $composer, 384, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
