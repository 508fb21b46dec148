package dashboard.academy.stories

import academy3.AcademyStorySectionItem

// Content type for each story index; every item shares the same (null) type.
internal class ListIndexAction(
    private val kind: Int,
    private val items: kotlin.collections.List<AcademyStorySectionItem>
) : kotlin.Function1<kotlin.Int, kotlin.Any?> {
    override fun invoke(index: kotlin.Int): kotlin.Any? {
        // Both branches read items[index], so an index outside the list throws before null is
        // returned.
        if (kind == 0) items[index] else items[index]
        return null
    }
}
