/*
 * Extends the base preview by adding at most one extra task after the loaded tasks, before the
 * base init stores the preview in state. bloomPreferences and remoteFeatureToggle are public, and
 * StartLorraLiaSessionAction reads them.
 */
package welsaro

import app.featureflags.RemoteFeatureToggle
import app.session.logic.GetWelsaRoUseCase
import app.session7.WelsaRo
import app.session7.WelsaRo.Companion.withTasksPreview
import app.signup.deletion.SignupDBDeletionUseCase
import app.storage.bloom.BloomPreferences
import kotlinx.coroutines.CoroutineScope
import session.logging.SessionEvents

class LorraLiaWelsaRoViewModel(
    val bloomPreferences: BloomPreferences,
    private val sessionConfig: SessionEvents,
    val remoteFeatureToggle: RemoteFeatureToggle,
    requester: SignupDBDeletionUseCase,
    sessionSource: GetWelsaRoUseCase,
    fireAndForgetScope: CoroutineScope,
) : BaseWelsaRoViewModel(
    sessionSource,
    requester,
    fireAndForgetScope,
) {
    override suspend fun getWelsaRo(): WelsaRo {
        val preview = super.getWelsaRo()
        val allPreviewTasks = preview.sessionTasksPreview
        // This checks the flags on the loaded tasks, while preview.isFirstTime is a separate flag
        // on the preview itself, and that flag is checked first.
        val hasFirstTimeTask = allPreviewTasks.any { it.isFirstTime }

        // A first session gets the booking task; otherwise the tutorial task is added when a task is flagged
        return preview.withTasksPreview(
            ArrayList(allPreviewTasks +
                buildList {
                    if (preview.isFirstTime) {
                        add(PreviewTasks.bookTask)
                    } else if (hasFirstTimeTask) {
                        add(PreviewTasks.newTutorialTask)
                    }
                }),
        )
    }
}
