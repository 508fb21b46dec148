package editprofile

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that the edit screen's photo sheet launches for "Delete current photo"
 * (PhotoSelectionAction): [removePhotoClickSuspend] on [viewModel]. [completion] is the compiled
 * lambda's continuation slot; the launch passes null.
 */
class RemoveProfilePhotoTask(
    private val viewModel: EditProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removePhotoClickSuspend()
}
