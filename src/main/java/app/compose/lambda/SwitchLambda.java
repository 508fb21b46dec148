/*
 * Picks one of seven bodies on each call, chosen by the stored kind. Kinds 0, 1, 3, 4 and 5 treat
 * the first argument as a Composer and draw a single composable. Kind 2 and every value outside 0
 * to 5 instead build a joined result from their arguments. Only kinds 0 and 4 read the Integer's
 * value.
 */
package app.compose.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.dialogs2.ProgressIndicatorHost;
import app.home.cards.ActivitiesScreenKt;
import app.navigation13.SupportScreenKt;
import app.game.screen.GameLayoutKt;
import app.mind.screens.MindScreens;
import app.ui.state2.LayoutDirection2;
import lazylist.LazyListState;
import collections.ListUtils;

// Dispatches by kind to one of several composable or saver bodies.
    public final class SwitchLambda implements Function2 {
        /**
         * Every value outside 0 to 5 lands in the default branch of invoke.
         */
        public final int kind;

        public SwitchLambda(final int kind) {
            this.kind = kind;
        }

        /**
         * The first argument is ignored, and only i2 becomes the kind.
         */
        public SwitchLambda(final int i, final int i2) {
            this.kind = i2;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final int kind = this.kind;
            switch (kind) {
                case 0:
                    final Composer composer = (Composer) o;
                    final int intValue = ((Integer) o2).intValue();
                    // shouldSkip receives bit 0 of the Integer and whether its low two bits differ
                    // from 2: a value of 2 gives 0 and false, and a value of 3 gives 1 and true.
                    // Only a true result draws the indicator; otherwise the group is skipped.
                    if (composer.shouldSkip(intValue & 1, (intValue & 3) != 2)) {
                        ProgressIndicatorHost.showProgressIndicator(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;

                case 1:
                    final Composer composer1 = (Composer) o;
                    ((Integer) o2).getClass();
                    // The incoming Integer is not read, and the mask is always the constant 1.
                    ActivitiesScreenKt.SkeletonLoader(composer1, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;

                case 2:
                    // Casts the second argument to b_2 and the first to LayoutDirection2, then
                    // joins two values taken from them into one result.
                    return ListUtils.join(new Object[]{((androidx.compose.ui.text.b_2) o2).d, androidx.compose.ui.text.E_2.a(((androidx.compose.ui.text.b_2) o2).a, androidx.compose.ui.text.E_2.b_6, (LayoutDirection2) o)});

                case 3:
                    final Composer composer3 = (Composer) o;
                    ((Integer) o2).getClass();
                    MindScreens.Divider(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;

                case 4:
                    final Composer composer2 = (Composer) o;
                    final int intValue2 = ((Integer) o2).intValue();
                    // Uses the same gating as kind 0 but draws the section divider.
                    if (composer2.shouldSkip(intValue2 & 1, (intValue2 & 3) != 2)) {
                        SupportScreenKt.SectionDivider(composer2, 0);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;

                case 5:
                    final Composer composer5 = (Composer) o;
                    ((Integer) o2).getClass();
                    GameLayoutKt.TitleText(composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;

                default:
                    final LazyListState lazyListStateX = (LazyListState) o2;
                    // Stores the list position as two ints; for example, index 3 with scroll
                    // offset 40 becomes the array {3, 40} handed to joinInts.
                    return ListUtils.joinInts(new Integer[]{lazyListStateX.firstVisibleItemIndex(), lazyListStateX.firstVisibleItemScrollOffset()});
            }
        }
    }
