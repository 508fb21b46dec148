/*
 * Fills the login screen state with the legal text and its hyperlink map. It prefers values cached
 * in preferences and calls the use case only when the text is empty or the links are null. Every
 * path ends with isLoading false and isContentReady true, so the screen shows content even without
 * links.
 */
package login.ui

import app.login.fragments.replaceAllPairs
import app.login.fragments.toLinkedHashMap
import app.result.Result2

class CalvaLixFetcher(private val viewModel: LoginViewModel) {
    suspend fun fetch() {
        val sh = viewModel.state
        val savedCalvaLixText = viewModel.dawnPreferences2.calvaLixText.get()
        val savedHyperlinks = viewModel.dawnPreferences2.calvaLixHyperlinks.get()

        // Use the stored legal links when both text and hyperlinks are available
        if (savedCalvaLixText.isNotEmpty() && savedHyperlinks != null) {
            sh.value.value = sh.value.value.copy(
                isLoading = false,
                isContentReady = true,
                calvaLixText = savedCalvaLixText,
                hyperlinks = savedHyperlinks
            )
            return
        }

        // The loading flag is raised only on the network path, so a cache hit never sets it.
        sh.value.value = sh.value.value.copy(isLoading = true)

        val result = viewModel.getCalvaLixUseCase()

        when (result) {
            is Result2.Success -> {
                val complianceLinks = result.data
                sh.value.value = sh.value.value.copy(
                    isLoading = false,
                    isContentReady = true,
                    calvaLixText = complianceLinks.replaceAllPairs(),
                    hyperlinks = complianceLinks.toLinkedHashMap()
                )
            }
            is Result2.ErrorResult -> {
                // On error, calvaLixText and hyperlinks keep their previous values, which are null
                // by default, while content is still marked ready.
                sh.value.value = sh.value.value.copy(
                    isLoading = false,
                    isContentReady = true
                )
            }
        }
    }
}
