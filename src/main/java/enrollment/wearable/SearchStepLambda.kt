/*
 * Holds one of two behaviours in a single function object, picked by kind. Kind 0 fills a lazy
 * list with a title, a padding item and one option row per model name of the selected brand,
 * marking the selected name and sending clicks to the view model's onSelectModel. Any other kind
 * copies the incoming Question with the held FormItem and FormAnswer, appends the copy to the held
 * list and returns it. The fields are untyped, so each branch casts them, and a wrong type throws
 * ClassCastException.
 */
package enrollment.wearable

import app.compose.lambda.IndexedItemMapper
import app.compose.lambda.OptionItem
import app.compose.lambda.PaddingLambdaHolder
import app.compose.lambda.TitleTextItem
import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.clinical.form.Question
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import java.io.Serializable

class SearchStepLambda(
    val kind: Int,
    val extra: Serializable,
    val state: Any?,
    val owner: Any?
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = state as WearableModelUiState
                val viewModel = owner as WearableSearchViewModel
                val title = extra as String
                val scope = argument as LazyListScope
                // Names keep the brand's model order; with no brand selected the list is empty,
                // and only the title and padding items are emitted.
                val models = ArrayList(uiState.models.map { it.name })
                val onModelSelected: (String) -> Unit = viewModel::onSelectModel
                val selectedModelModel = uiState.selectedModel
                val selectedName = selectedModelModel?.name
                val titleItem = TitleTextItem(title)
                scope.item(content = titleItem)
                scope.item(content = PaddingLambdaHolder.paddingLambda)
                // Each row's key is its own model name.
                val itemKey: (Any?) -> Any = { it!! }
                val size = models.size


                val keyMapper: IndexedItemMapper = IndexedItemMapper(itemKey, models)

                // Every row gets a null content type.
                val contentTypeMapper: (Int) -> Any? = { null }
                val itemContent = OptionItem(models, selectedName, onModelSelected)
                scope.items(size, keyMapper, contentTypeMapper, itemContent)


                // Unit is returned because the Function1<Any?, Any?> signature needs a value even
                // for list building.
                return Unit
            }

            else -> {
                val formItem = state as FormItem
                val formAnswer = owner as FormAnswer
                val questions = extra as ArrayList<Question>

                val updatedQuestion = argument as Question

                // Copy the item and add it to the outer list.
                val copied = updatedQuestion.copy(option = formItem, answer = formAnswer)
                // The list passed in as extra is changed in place, so its owner sees the new
                // question.
                questions.add(copied)
                return copied
            }
        }
    }
}
