/*
 * Compose effect that sets the image-loaded flag to true whenever the item's watched value differs
 * from it; otherwise the flag is left unchanged.
 */
package dashboard.academy.stories

import academy3.AcademyStorySectionItem
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PersonalInterestStoryImageEffect(
    val item : AcademyStorySectionItem,
    val imageLoaded : MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
     override suspend fun invoke(scope: CoroutineScope) {
        if (item.watched != imageLoaded.value) {
            imageLoaded.value = true
        }
    }
}
