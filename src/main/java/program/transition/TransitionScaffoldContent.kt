package program.transition

import S0.F1_2
import S0.o
import S0.t0_2

import androidx.compose.ui.node.g_2

import com.talratix.guarda.program.transition.ui.ProgramTransitionScreens

import app.ui.components4.StoryPlayerActions
import app.ui.components4.StoryPlayerControls

import t0.E0_2
import t0.m0_2
import t0.s0_2

class TransitionScaffoldContent(
    @JvmField val scaffoldState: StoryPlayerActions,
    @JvmField val pagerState: ProgramTransitionUiState,
    @JvmField val onPageSelected: () -> Unit,
    @JvmField val onAction: () -> Float,
    @JvmField val contentColor: t0_2<a2.h_2>,
    @JvmField val titleColor: t0_2<a2.h_2>,
    @JvmField val elevation: Float,
    @JvmField val items: List<*>,
    @JvmField val showBottomBar: t0_2<Boolean>,
    @JvmField val currentPageState: t0_2<List<*>>,
    @JvmField val isLoadingState: t0_2<List<*>>,
) : (s0_2, o, Int) -> Unit {
    override fun invoke(
        paddingValues: s0_2,
        composer: o,
        i: Int,
    ) {
        var i2: Int = i
        // When bits 6 of i are clear, bit 4 or bit 2 is added depending on
        // composer.O(paddingValues). Bits already set in i are kept.
        if (i2 and 6 == 0) {
            i2 = i2 or (if (composer.O(paddingValues)) 4 else 2)
        }
        // The body runs unless i2 and 0x13 equals 18. For example, i = 0 with paddingValues
        // reported unchanged gives i2 = 2, and 2 ≠ 18, so it runs.
        if (composer.r(i2 and 1, i2 and 0x13 != 18)) {
            val modifier = m0_2.g(h1.k_2.a_2.a).then(E0_2.c)
            val measurePolicy = t0.i_2.d(h1.e_2.a_2.a, false)
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.p()
            val materializedModifier = h1.j_2.c(composer, modifier)
            val constructor = g_2.a_2.b_6
            if (composer.l() == null) {
                D.a_2.i()
            }
            composer.F()
            // composer.h() picks G(constructor) or q(). The same check below also forces Y9.d_2.e.
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // Y9.d_2.e runs when composer.h() is true or the value from composer.z() differs from
            // compositeKeyHash.
            if (composer.h() || composer.z() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
            StoryPlayerControls(null, scaffoldState, composer, 0, 1)
            val state = pagerState
            val pageCount = state.pageCount
            // The body is wrapped under key 951509760 and handed to ProgramTransitionScreens
            // together with pageCount from the same pagerState.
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
            ProgramTransitionScreens(pageCount, onPageSelected, composable, composer, 384)
            // Pairs with composer.F() above. Both are reached only in the body branch.
            composer.t()
        } else {
            composer.H()
        }
    }
}
