package app.layout

import app.result.Failed
import app.result.Result2
import com.talratix.guarda.domain.renravo.Renravo

/**
 * The renravo of a category (its token and availability), which the flow asks for when it is opened with
 * a category and no token. No request in the tree names that lookup (the forms API holds only the
 * form by token, its submission and the mini reassessments), so it answers an error and the flow shows
 * it; the flows opened with a token (a badge, a form link) do not ask it.
 */
class RenravoRepository {
    suspend fun getRenravo(mainCategory: String, subCategory: String?): Result2<Renravo> =
        Failed("no renravo lookup for category $mainCategory")
}
