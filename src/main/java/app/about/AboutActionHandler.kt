package app.about

import app.session.holder.SessionHolder
import storage.sharedpreferences.ext.isDptOrDptGo
import storage.sharedpreferences.ext.toEnvironmentType

/**
 * Case 0 of an R8-merged dispatcher: the About state built from the view model's version and the
 * member's session. The other cases stand in AboutActionHandlerOtherJobs.
 */
class AboutActionHandler(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?): Any? {
        val viewModel = first as AboutViewModel
        val holder = second as SessionHolder
        val versionName = viewModel.versionName
        // versionMajor is the text before the first dot, so "2.14.0" gives "2". A name
        // with no dot gives the whole string, and an empty name gives "" without throwing.
        return AboutUiState(
            versionMajor = versionName.split('.').first(),
            versionComplete = versionName,
            versionRelease = viewModel.versionReleaseDate,
            environmentType = holder.preferences.toEnvironmentType(),
            isThriveUnit = holder.preferences.isDptOrDptGo()
        )
    }
}
