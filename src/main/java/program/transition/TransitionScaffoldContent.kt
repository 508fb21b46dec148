/*
 * Scaffold content for the program transition. Inside a full-size container it composes
 * StoryPlayerControls, then ProgramTransitionScreens, which receives the page count from
 * pagerState and a body lambda wrapping TransitionBodyContent. The paddingValues that the scaffold
 * supplies are forwarded only to that body. The changed-flags are widened first, so a change in
 * padding makes the body run.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package program.transition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.ui.node.g_2

import com.talratix.guarda.program.transition.ui.ProgramTransitionScreens

import app.ui.components4.StoryPlayerActions
import app.ui.components4.StoryPlayerControls

import t0.m0_2
class TransitionScaffoldContent(
    @JvmField val scaffoldState: StoryPlayerActions,
    @JvmField val pagerState: ProgramTransitionUiState,
    @JvmField val onPageSelected: () -> Unit,
    @JvmField val onAction: () -> Float,
    @JvmField val contentColor: MutableState<a2.h_2>,
    @JvmField val titleColor: MutableState<a2.h_2>,
    @JvmField val elevation: Float,
    @JvmField val items: List<*>,
    @JvmField val showBottomBar: MutableState<Boolean>,
    @JvmField val currentPageState: MutableState<List<*>>,
    @JvmField val isLoadingState: MutableState<List<*>>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        i: Int,
    ) {
        var i2: Int = i
        // When bits 6 of i are clear, bit 4 or bit 2 is added depending on
        // composer.changedInstance(paddingValues). Bits already set in i are kept.
        if (i2 and 6 == 0) {
            i2 = i2 or (if (composer.changedInstance(paddingValues)) 4 else 2)
        }
        // The body runs unless the masked flags equal 18. For example, i = 16 with unchanged
        // padding gives i2 = 18, and 18 and 0x13 = 18, so composition may skip. With changed
        // padding, i2 = 20, and 20 and 0x13 = 16, so the body runs.
        if (composer.shouldExecute(i2 and 0x13 != 18, i2 and 1)) {
            // The container modifier is m0_2.g applied to Modifier, then fillMaxSize; the measure
            // policy is built with Alignment.TopStart and false.
            val modifier = m0_2.g(Modifier).then(Modifier.fillMaxSize())
            val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(composer, modifier)
            val constructor = g_2.a_2.b_6
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            // composer.inserting picks G(constructor) or q(). The same check below also forces Y9.d_2.e.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // Y9.d_2.e runs when composer.inserting is true or the value from composer.rememberedValue() differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
            // The controls are composed before the screens, and both are direct children of this
            // node.
            StoryPlayerControls(null, scaffoldState, composer, 0, 1)
            val state = pagerState
            val pageCount = state.pageCount
            // Arguments map by position, not by name: onAction becomes onPageChanged, contentColor
            // becomes titleColor, titleColor becomes colorState, elevation becomes spacing,
            // showBottomBar becomes selectedIndexState, currentPageState becomes onRetry and
            // isLoadingState becomes onItemClick.
            val composable = a1.j_2.c(
                951509760,
                TransitionBodyContent(
                    state,
                    onAction,
                    paddingValues,
                    contentColor,
                    titleColor,
                    elevation,
                    items,
                    showBottomBar,
                    currentPageState,
                    isLoadingState
                ),
                composer
            )
            // ProgramTransitionScreens gets pageCount and an unchanged onPageSelected alongside
            // the wrapped body.
            ProgramTransitionScreens(pageCount, onPageSelected, composable, composer, 384)
            // Pairs with composer.startReusableNode() above. Both are reached only in the body branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
