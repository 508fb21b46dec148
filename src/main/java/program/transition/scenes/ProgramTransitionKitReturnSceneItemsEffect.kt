package program.transition.scenes

import circles.ProgramTransitionKitCircle
import kotlinx.coroutines.CoroutineScope

public class ProgramTransitionKitReturnSceneItemsEffect(
  public val onItemsChanged: (List<ProgramTransitionKitCircle>) -> Unit,
  public val offsetX: Float,
  public val offsetY: Float,
  public val sizeFactor: Float,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The first circle has zero size and a zero packed offset. The second takes the size factor
    // and the given offset.
    val itemsToAnimate = listOf(
      ProgramTransitionKitCircle(0f, 31, 0L),
      ProgramTransitionKitCircle(
        sizeFactor,
        24,
        // Offset packed with x in the high and y in the low 32 bits
        (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32) or
          (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xffffffffL),
      ),
    )
    // Both circles are handed over in one call.
    onItemsChanged.invoke(itemsToAnimate)
  }
}
