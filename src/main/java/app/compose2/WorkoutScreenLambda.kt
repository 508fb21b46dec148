/*
 * Supplies three screen bodies selected by caseIndex, each reading the Composer from p3. Case 0
 * builds a full-screen box with the whiteboard background, resolves a WhiteboardWorkoutViewModel
 * from the owner, remembers a WhiteboardNavigationEffect and composes the whiteboard screen. Case
 * 1 composes only the streaks intro. Every other value treats payload as a list of pages and
 * composes the summary page indexed by p2. In cases 0 and 2, each layout node is started,
 * configured, given its children and then ended, and every start is matched by one endNode.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.outline.keyhash.CompositeKeyHashOutline
import app.outline.layout.LayoutOutline
import app.outline.owner.ViewModelOwnerOutline
import app.streaks.intro2.StreaksIntroKt
import app.summary.SummaryItem
import app.summary.model.SummaryHeaderData
import app.ui.dimens11.Dimens
import app.ui.format.StatFormat
import app.ui.layout.Spacers
import app.ui.stats.StatBadgeKt
import app.ui.summary.StatTilesKt
import app.ui.summary.SummaryHeaderKt
import colors.AppColors
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals
import app.workout.screens.WhiteboardWorkoutScreenKt
import app.workout.whiteboard.WhiteboardWorkoutViewModel
/**
 * payload is cast according to caseIndex: an ActivityNavigationObserver for 0 and 1, and a List of
 * pages for any other value.
 */
public class WorkoutScreenLambda(public val payload: Any, public val caseIndex: Int) : Function4<Any, Any, Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any = when (caseIndex) {
        0 -> {
            val navigationObserver = payload as ActivityNavigationObserver
            val composer = p3 as Composer
            SystemBarsEffect.applySystemBarsAppearance(6, 14, composer, false, false)
            // The whiteboardBackground color comes from LocalAppColors through composer.consume.
            // It is painted with RectangleShape over the full size of the box.
            val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ThemeLocals.LocalAppColors) as AppColors).whiteboardBackground, RectangleShape)
            val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val modifier = h1.j_2.c(composer, backgroundModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            F1_2.c(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHashOutline.update(keyHash, composer, keyHash, setKeyHash)
            }
            val owner = ViewModelOwnerOutline.setModifierAndGetOwner(
                composer,
                modifier,
                ComposeUiNode.SetModifier,
                1890788296,
                composer
            )
            // A missing owner ends this case with IllegalStateException before any view model is
            // requested.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = J3.a_2.a(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Owners that implement HasDefaultViewModelProviderFactory provide their own creation
            // extras. All other owners fall back to P3.a_2.a_3.b.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                P3.a_2.a_3.b
            }
            val viewModel = Q3.c_2.b(WhiteboardWorkoutViewModel::class.java, owner, null, factory, extras, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val stateViewModel = viewModel as BaseStateViewModel
            val lifecycleOwner: LifecycleOwner = composer.consume(N3.c_2.a)
            // Because or does not short-circuit, all three changed calls run on every composition.
            // This keeps the slot layout the same whether or not an earlier input changed.
            val changed = composer.changed(stateViewModel) or composer.changed(lifecycleOwner) or composer.changed(navigationObserver)
            // Remembered effect block, recreated when its inputs change.
            var effect = composer.rememberedValue()
            // The effect is rebuilt if any of the view model, lifecycle owner or navigation
            // observer is reported changed. It is also rebuilt when the stored value equals
            // Composer.Empty.
            if (changed || effect == Composer.Empty) {
                effect = WhiteboardNavigationEffect(stateViewModel, lifecycleOwner, navigationObserver, null)
                composer.updateRememberedValue(effect)
            }
            S0.X_2.d(composer, effect as Function2<*, *, *>, stateViewModel)
            // The screen receives the view model through a cast back to
            // WhiteboardWorkoutViewModel. It is the same instance passed to S0.X_2.d with the
            // effect.
            WhiteboardWorkoutScreenKt.WhiteboardWorkoutScreen(stateViewModel as WhiteboardWorkoutViewModel, composer, 6)
            // Closes the box opened for this case, whose only child is the whiteboard screen.
            composer.endNode()
            Unit
        }
        1 -> {
            val navigationObserver = payload as ActivityNavigationObserver
            val composer = p3 as Composer
            // No layout node is opened in this case, so no endNode is needed.
            StreaksIntroKt.StreaksIntroScreen(navigationObserver, null, composer, 0)
            Unit
        }
        else -> {
            // page comes from p2 and indexes pages directly, so an out-of-range page throws
            // IndexOutOfBoundsException. Each element is cast to Pair, with field a read as a
            // SummaryItem and field d as SummaryHeaderData.
            val pages = payload as List<*>
            val page = p2 as Int
            val composer = p3 as Composer
            // For example, with a list of three pages and p2 = 2, both the SummaryItem here and
            // the header later come from the last Pair.
            val summary = (pages[page] as Pair<*, *>).a as SummaryItem
            // Column: header, row of two stat tiles, optional badge.
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )
            // The column's key hash, locals and modifier are read before its node starts. The
            // column modifier is plain Modifier, with no size or background.
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val companion = Modifier
            val columnModifier = h1.j_2.c(composer, companion)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            F1_2.c(composer, setLocals, columnLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositeKeyHashOutline.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            F1_2.c(composer, setModifier, columnModifier)
            // The header is the column's first child. A spacer of Dimens.headerSpacing follows it,
            // and then the row of tiles.
            SummaryHeaderKt.SummaryHeader(null, (pages[page] as Pair<*, *>).d as SummaryHeaderData, composer, 0)
            Spacers.space(composer, companion.height(Dimens.headerSpacing))
            // The row hands IntrinsicSize.Min to t0.Y_2.a. Dimens.itemSpacing is reused for the
            // row arrangement, the badge and the closing spacer.
            val rowSizeModifier = t0.Y_2.a(companion, IntrinsicSize.Min)
            val spacing = Dimens.itemSpacing
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.g(spacing),
                Alignment.Top,
                composer,
                0
            )
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = h1.j_2.c(composer, rowSizeModifier)
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, setMeasurePolicy, rowPolicy)
            F1_2.c(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                CompositeKeyHashOutline.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            F1_2.c(composer, setModifier, rowModifier)
            // This guard tests the constant 1.0f that is passed, capped at Float.MAX_VALUE, to
            // t0.c0_2 below. Both tiles get the same value and the same check.
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // The primary stat value and its comparison are each formatted with StatFormat.format
            // before reaching the start tile. The end tile below does the same with the secondary
            // pair.
            StatTilesKt.StartStatTile(
                t0.c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                StatFormat.format(summary.primaryStatValue),
                null,
                StatFormat.format(summary.primaryStatComparison),
                null,
                2131965336,
                composer,
                0,
                20
            )
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            StatTilesKt.EndStatTile(
                t0.c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                StatFormat.format(summary.secondaryStatValue),
                null,
                StatFormat.format(summary.secondaryStatComparison),
                null,
                2131965339,
                composer,
                0,
                20
            )
            // Closes the row, so the badge and the final spacer that follow are children of the
            // column, not of the row.
            composer.endNode()
            val badgeCount = summary.badgeCount
            // The two branches open replace groups with different keys. Switching between no badge
            // and a badge therefore replaces the group contents instead of reusing the other
            // branch's slots. The single endReplaceGroup below closes whichever group was opened.
            if (badgeCount == null) {
                composer.startReplaceGroup(734060268)
            } else {
                composer.startReplaceGroup(734060269)
                // badgeCount is converted with toInt before formatting. A null count composes an
                // empty group and no badge.
                val count = badgeCount.toInt()
                // The badge's content and background colors are both read from LocalAppColors,
                // with one consume call for each color.
                val badgeModifier = LayoutOutline.spacedFullWidth(companion, spacing, composer, companion, 1.0f)
                val colorsLocal = ThemeLocals.LocalAppColors
                val badgeContent = (composer.consume(colorsLocal) as AppColors).badgeContent
                val badgeBackground = (composer.consume(colorsLocal) as AppColors).badgeBackground
                StatBadgeKt.StatBadge(
                    badgeModifier,
                    J1.g_2.g(composer, 2131964860),
                    StatFormat.format(count),
                    2131231534,
                    badgeContent,
                    badgeBackground,
                    composer,
                    6
                )
            }
            composer.endReplaceGroup()
            Spacers.space(composer, companion.height(spacing))
            // Closes the column after the trailing spacer of Dimens.itemSpacing. This case opens
            // two nodes and closes both, the row at the earlier endNode.
            composer.endNode()
            Unit
        }
    }
}
