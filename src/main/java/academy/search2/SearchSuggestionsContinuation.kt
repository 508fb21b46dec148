package academy.search2

import academy.search.usecases.GetSearchSuggestionsUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

class SearchSuggestionsContinuation(
    val useCase: GetSearchSuggestionsUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Container for the original value passed into this continuation.
     */
    var result: Any? = null

    /**
     * Current step in the progression of the containing coroutine.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The top bit of label is set alongside the stored result before re-entering
        // useCase.invoke with this continuation.
        label = label or Int.MIN_VALUE
        return useCase.invoke(this)
    }
}
