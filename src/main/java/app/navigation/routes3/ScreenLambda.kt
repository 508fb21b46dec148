/*
 * Renders one of two destination bodies, picked by the branch value fixed at construction; of the
 * four callback arguments only the third, the Composer, is read. Branch 0 casts the stored fields
 * to a view model, observer and back callback for EnrollmentFormsScreen. Any other branch reads
 * the same fields as a content callback, a title string and an exception callback. It sets the
 * system bar appearance, then emits one layout node by hand that fills the screen with the theme
 * background and hosts a VideoPlayer built from remembered player state.
 */
package app.navigation.routes3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import app.compose.screen.ThemeLocals
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import app.player2.VideoPlayer
import app.player4.rememberVideoPlayerState
import app.providers.MutedParticipantListProvider
import colors.AppColors
import app.ui.support.SystemBarsEffect
import enrollment.forms.EnrollmentFormsScreen
import events.VideoPlayerAction

/** Destination content: [branch] 0 shows the enrollment forms, any other value a full-screen video player. */
class ScreenLambda(
    @JvmField val content: Any,
    @JvmField val title: Any,
    @JvmField val action: Function<*>,
    @JvmField val branch: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (branch) {
            0 -> {
                // The untyped fields must hold these exact types for branch 0, or the casts throw
                // ClassCastException before anything is drawn.
                val viewModel = content as EnrollmentViewModel
                val observer = title as ActivityNavigationObserver
                val onBack = action as () -> Unit
                val composer = p3 as Composer
                EnrollmentFormsScreen(viewModel, observer, onBack, null, composer, 0)
                return Unit
            }
            else -> {
                // The same three fields are read here with other types, so the constructor
                // arguments must match the branch chosen; a branch-0 argument set would fail these
                // casts.
                val content = this.content as (Any?) -> Unit
                val title = this.title as String
                val action = this.action as (Exception) -> Unit
                val composer = p3 as Composer
                SystemBarsEffect.applySystemBarsAppearance(48, 13, composer, false, false)
                val fillMaxSize = Modifier.fillMaxSize()
                val colorsLocal = ThemeLocals.LocalAppColors
                val modifier = t0.m0_2.g(
                    fillMaxSize.background((composer.consume(colorsLocal) as AppColors).background, androidx.compose.ui.graphics.e_2.a)
                )
                // Emits a layout node with a top-start aligned measure policy that hosts the player.
                val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
                // Captured before the node calls so it can be compared with the value from
                // composer.rememberedValue() below.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = h1.j_2.c(composer, modifier)
                val constructor = g_2.a_2.b_6
                if (composer.applier == null) {
                    D.a_2.i()
                }
                // Must be balanced by endNode at the end of this branch. When the composer is
                // inserting, a new node is created from the constructor; otherwise the node from
                // the previous composition is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                S0.F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
                S0.F1_2.c(composer, g_2.a_2.e_4, localMap)
                val setCompositeKeyHash = g_2.a_2.g
                // On first insertion this always runs; on recomposition it runs only when the
                // remembered value differs from the hash captured earlier.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    MutedParticipantListProvider.applyPair(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                S0.F1_2.c(composer, g_2.a_2.d_5, materialized)
                // The stored content callback goes into the remembered player state, which then
                // drives the VideoPlayer below.
                val rememberVideoPlayerStateResult = rememberVideoPlayerState(0, true, null, content,
                    null, null, null, null, null, composer, 48, 2013)
                val playerColor = (composer.consume(colorsLocal) as AppColors).videoPlayerColor
                // When composer.rememberedValue() returns the Composer.Empty sentinel, a new VideoPlayerAction(0) is
                // built and passed to composer.s; otherwise the returned value is reused as is.
                var onPlayerAction = composer.rememberedValue()
                // Storing the action in the composition keeps one VideoPlayerAction instance
                // across recompositions instead of building a new one each time.
                if (onPlayerAction == Composer.Empty) {
                    onPlayerAction = VideoPlayerAction(0)
                    composer.updateRememberedValue(onPlayerAction)
                }
                // The exception callback is passed in two parameter positions, so both receive the
                // same handler. The remembered action must be a () -> Unit for its cast to
                // succeed.
                VideoPlayer(fillMaxSize, 0, title, null, rememberVideoPlayerStateResult,
                    null, 0, null, null, playerColor,
                    0, true, false, null, onPlayerAction as () -> Unit, 0, null, 0, 0, action, action, null, false, false,
                    composer, 6, 3456, 48, 0, 1944045546, 1)
                // Closes the node opened by startReusableNode; the VideoPlayer emitted above
                // becomes its child.
                composer.endNode()
                return Unit
            }
        }
    }
}
