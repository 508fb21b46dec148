package program.transition.scenes

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import particles.Particle

public class ProgramTransitionKitReturnSceneItemsEffect(
  public val onItemsChanged: (List<Particle>) -> Unit,
  public val offsetX: Float,
  public val offsetY: Float,
  public val sizeFactor: Float,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The first circle has zero size at the origin. The second takes the size factor and the given
    // offset.
    val itemsToAnimate = listOf(
      Particle(),
      Particle(sizeFactor, Offset(offsetX, offsetY)),
    )
    // Both circles are handed over in one call.
    onItemsChanged.invoke(itemsToAnimate)
  }
}
