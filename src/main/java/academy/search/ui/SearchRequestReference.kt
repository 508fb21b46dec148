/*
 * A function reference bound to an AcademySearchViewModel. It logs a content click for the current
 * query and then forwards the click to the view model.
 */
package academy.search.ui

import com.talratix.guarda.domain.academy.AcademyContent
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchRequestReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Int, Int?, Unit> {
    /**
     * receiver must be an AcademySearchViewModel, or the cast throws. p1 becomes both contentId
     * and position, and a possibly null p2 becomes seriesId. Tracking runs before
     * onSuggestionClicked.
     */
    public override fun invoke(p1: Int, p2: Int?) {
        val viewModel = this.receiver as AcademySearchViewModel
        val tracker = viewModel.tracker
        val searchKey = viewModel.searchInput.currentQuery()
        tracker.trackContentClicked(
            searchKey = searchKey,
            contentId = p1,
            position = p1,
            seriesId = p2,
            content = AcademyContent.SHORT
        )
        viewModel.onSuggestionClicked(p1, p2)
    }
}
