package app.ui.resources

import androidx.cardview.widget.CardView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.node.J_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import app.actions.ScreenAction
import mfa.change.ui.ChangeMfaMethodViewModel
import ralmenex.ChangeMfaMethodRoute
import app.navigation.AnimatedNavHostDefaults
import app.player2.PlayerContentLambda
import app.dialog.BottomSheet
import java.util.Arrays
import java.util.Timer

/** Provides access to Android resources and can be used in composables */
class ScreenHelper() {
  /**
   * Every argument is ignored, so this behaves like the no-argument constructor.
   */
  constructor(first: Int, second: Int, bytes: ByteArray?, third: Int) : this()

  /** Updates a CardView's shadow drawable and padding for the given elevation */
  fun updateCardPadding(delegate: h0.a_2, value: Float) {
    val cardState = unwrapCardState(delegate)
    val cardView: CardView = (delegate as CardView.a).`this$0`
    // This holds useCompatPadding, and the next value holds preventCornerOverlap.
    val currentPreventCornerOverlap = cardView.useCompatPadding
    val useCompatPadding2 = cardView.preventCornerOverlap
    // Rebuilds only when the elevation or either flag changed, which avoids redundant
    // invalidation.
    if (
      value != cardState.e ||
        cardState.f != currentPreventCornerOverlap ||
        cardState.g != useCompatPadding2
    ) {
      cardState.e = value
      cardState.f = currentPreventCornerOverlap
      cardState.g = useCompatPadding2
      cardState.b(null)
      cardState.invalidateSelf()
    }
    // Without compat padding the card gets zero padding on every side.
    if (!cardView.useCompatPadding) {
      delegate.a(0, 0, 0, 0)
      return
    }
    // Re-read after the update, so the padding uses the elevation just stored.
    val elevation = unwrapCardState(delegate).e
    val maxElevation = unwrapCardState(delegate).a
    // Both paddings are rounded up to whole pixels. Example: 4.2 becomes 5.
    val padding = Math.ceil(
        h0.c_2.a(elevation, maxElevation, cardView.preventCornerOverlap).toDouble()
      )
      .toInt()
    val hPadding = Math.ceil(
        h0.c_2.b(elevation, maxElevation, cardView.preventCornerOverlap).toDouble()
      )
      .toInt()
    delegate.a(padding, hPadding, padding, hPadding)
  }

  companion object {
    const val placeholderA: Int = 0
    const val placeholderC: Int = 0
    const val placeholderB: Int = 0
    const val placeholderD: Int = 0
    const val placeholderE: Int = 0
    const val placeholderF: Int = 0

    @Composable
    public fun showPlayerSheet(
      onswipeup:Int,
      onSwipeDown:Int,
      offsetY: Boolean,
      mode: Long,
      onLeavePlayer: Function1,
      onPlayerMinimized: (() -> Unit)?,
        onBottomSheetClosed: () -> Unit,
    ) {
      BottomSheet(
        isDraggable = offsetY,
        onDismiss = onBottomSheetClosed,
        cb =
          a1.j_2.c(
            485192173,
            PlayerContentLambda(
              onswipeup,
              onSwipeDown,
              onLeavePlayer,
              mode,
              onPlayerMinimized,
            ),
          ),
      )
    }

    /**
     * Gets the rounded background drawable of a CardView delegate
     *
     * @param a CardView delegate
     * @return Background drawable of the card
     */
    fun unwrapCardState(a: h0.a_2): h0.b_2 {
      // Assumes a CardView.a delegate whose drawable is an h0.b_2. Anything else throws
      // ClassCastException.
      return (a as CardView.a).a as h0.b_2
    }

    /**
     * Walks up the parent links and returns the outermost coordinator reached
     *
     * @param coordinator Starting coordinator
     * @return Coordinator of the topmost node
     */
    fun findRootNode(coordinator: J_2): J_2 {
      // Follows H()?.A links until none remains. I1() must return a value, or !! throws.
      var coordinatesNode = coordinator.T.T
      while (coordinatesNode.H()?.A != null) {
        val layoutNodeHolder = coordinatesNode.H()?.A!!
        coordinatesNode = coordinatesNode.H()!!.A!!
      }
      return coordinatesNode.k0.d.I1()!!
    }

    @Composable
    public fun showScreen(navController: i5.J_2, viewModel: ChangeMfaMethodViewModel) {
      val context = LocalContext.current
      val route = ChangeMfaMethodRoute()
      // Recreated only when context or viewModel changes, so the action stays stable across
      // recompositions.
      val onMerge = remember(context, viewModel) {
          ScreenAction(4, context, viewModel)
      }
      AnimatedNavHostDefaults(
        navController = navController,
        route = route,
        onMerge = onMerge,
      )
    }

    /**
     * Formats a string resource with the given arguments
     *
     * @param context String resource ID
     * @param formatArgs Format arguments
     * @return Formatted string
     */
    @Composable
    public fun formatString(context: Int, formatArgs: Array<Any>):String {
      // The copy is spread as varargs. An empty array formats with no arguments.
      return (LocalResources.current).getString(context, *Arrays.copyOf(formatArgs, formatArgs.size))
    }

    /**
     * Gets a string resource
     */
    @Composable
    public fun getStringResource(id:Int): String {
      val resources = LocalResources.current
      // An unknown id throws Resources.NotFoundException.
      return resources.getString(id)
    }

    /**
     * Creates a non-daemon timer
     */
      fun createTimer():Timer {
          // The timer thread is not a daemon, so it keeps the process alive until cancel() is
          // called.
          return Timer(false)
      }
  }
}
