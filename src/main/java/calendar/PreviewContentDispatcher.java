/*
 * One Function2 type serves as seven argument-free composable lambdas, and the index fixed at
 * construction picks which composable invoke calls. Indices 0, 1, 3 and 5, and every index outside
 * 0 to 5, forward straight to their composable with a changed mask built from the constant 1.
 * Indices 2 and 4 first check the incoming flags and may skip their group instead. The index never
 * changes after construction, so each instance always takes the same branch.
 */
package calendar;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import weekly.report.components.SyteNixAcademyKt;

import app.ui.dialogs2.ProgressIndicatorHost;

import activitycard.ui.ActivityCardComposables;

import shimmer.ShimmerKt;

import motion2.Dp;

import dimens.AnalyzeWindowContinuation;

import h2fa.HotpLayout;

import app.order.ui.SimpleListScreen;

/**
 * Composable lambda shared by several screens; {@code screenIndex} selects
 * which composable is invoked.
 */
public final class PreviewContentDispatcher implements Function2 {

    public final int screenIndex;

    /**
     * Single-argument form; the index alone selects the branch.
     */
    public PreviewContentDispatcher(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (screenIndex) {
            case 0: {
                Composer p1Obj = (Composer) p1;
                ((Integer) p2).intValue();
                ScheduleComposablesKt.showDashLabel(p1Obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer p1Obj = (Composer) p1;
                ((Integer) p2).intValue();
                SyteNixAcademyKt.EmptyStateIcon(
                        p1Obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer p1Obj = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Runs unless the low two flag bits equal 2. For intValue 2, the composer may
                // skip, and it must then move past the group.
                if (p1Obj.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes 0 as the changed mask rather than the incoming flags.
                    ProgressIndicatorHost.showProgressIndicator(p1Obj, 0);
                } else {
                    p1Obj.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer p1Obj = (Composer) p1;
                ((Integer) p2).intValue();
                ActivityCardComposables.renderGradientBackground(
                        p1Obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer p1Obj = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (p1Obj.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The shimmer size and width come from AnalyzeWindowContinuation, with the
                    // width wrapped in Dp. The trailing 3456 and 19 are fixed masks passed
                    // unchanged.
                    ShimmerKt.shimmer(null, false,
                            AnalyzeWindowContinuation.shimmerSize,
                            new Dp(AnalyzeWindowContinuation.shimmerWidth),
                            null, p1Obj, 3456, 19);
                } else {
                    p1Obj.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer p1Obj = (Composer) p1;
                ((Integer) p2).intValue();
                HotpLayout.Title(p1Obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any index other than 0 to 5, including negative ones, lands here and calls
            // ProductImage.
            default: {
                Composer p1Obj = (Composer) p1;
                ((Integer) p2).intValue();
                SimpleListScreen.ProductImage(p1Obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Two-argument form. Only the second int is stored, so the first has no effect on which branch
     * runs.
     */
    public PreviewContentDispatcher(int unused, int screenIndex) {
        this.screenIndex = screenIndex;
    }

}
