/*
 * Fetches release notes from the network, clears images the preloader reports as invalid, and
 * writes the notes to the local store. On an error result the store is emptied instead. The nested
 * content map is walked twice: once to gather images for preloading, then once to rebuild the
 * notes, so preloading finishes before anything is written.
 */
package app.releasenotes5

import app.chat.highlight.ServiceCodeSource
import app.images.ImagePreloader
import app.releasenotes.ReleaseNotesDao
import app.releasenotes4.GetReleaseNotesCoroutine
import app.releasenotes4.ReleaseNotesResponse
import app.result.Result2
import app.ext.toResult
import retrofit2.Response

class GetReleaseNotesUseCase(
    private val apiClient: ServiceCodeSource,
    private val localDataSource: ReleaseNotesDao,
    private val imageChecker: ImagePreloader,
) {
    suspend operator fun invoke(): Result2<ReleaseNotesResponse> {
        val result = apiClient.apiCall {
            GetReleaseNotesCoroutine(apiClient)() as Response<Any>
        }.toResult() as Result2<ReleaseNotesResponse>

        if (result is Result2.Success) {
            val releaseNotes = result.data
            // Gathers images across every language and unit. For example, two inner maps holding
            // lists of two notes and one note, where one note lacks an image, yield two images.
            // Null content yields an empty list.
            val allImages = releaseNotes.content?.values
                ?.flatMap { it.values }
                ?.flatten()
                ?.mapNotNull { it.image }
                ?: emptyList()

            val invalidImages = imageChecker
                .preloadImages(allImages)

            // Images reported as invalid are dropped before the notes are stored
            var validatedContent = releaseNotes.content?.mapValues { (_, notesPerLanguage) ->
                notesPerLanguage.mapValues { (_, notes) ->
                    notes.map { note ->
                        app.model3.ReleaseNote(
                            description = note.description,
                            image = note.image?.let { img ->
                                when {
                                    // An image is kept only when it is absent from the invalid
                                    // collection returned by preloadImages.
                                    img !in invalidImages -> img
                                    else -> null
                                }
                            },
                            title = note.title
                        )
                    }
                }
            } ?: emptyMap()

            localDataSource.replaceReleaseNotes(validatedContent)
        }

        if (result is Result2.ErrorResult) {
            localDataSource.deleteAllReleaseNotes()
        }

        // The network result is returned as received, so callers still get the original images
        // while only the stored copy has invalid ones cleared.
        return result
    }
}
