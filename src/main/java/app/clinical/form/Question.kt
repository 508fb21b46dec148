/*
 * Immutable snapshot of one form question: its display text, current and previous answer, numeric
 * limits, error state and four nested condition lists named skip, enabled, disableAnswer and
 * hideAnswer. Defaults make a question required, visible, error-free and unmarked; changes go
 * through data-class copies.
 */
package app.clinical.form

data class Question(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    val instruction: String? = null,
    val option: FormItem?,
    val answer: FormAnswer?,
    val required: Boolean = true,
    val isVisible: Boolean = true,
    val hasError: Boolean = false,
    val min: Int? = null,
    val max: Int? = null,
    val maxChecked: Int? = null,
    val errorType: ErrorType = ErrorType.None(),
    val skip: List<List<FormCondition>>? = null,
    val enabled: List<List<FormCondition>>? = null,
    val disableAnswer: List<List<FormCondition>>? = null,
    val hideAnswer: List<List<FormCondition>>? = null,
    val validationType: String? = null,
    val previousAnswer: String? = null,
    val marked: Boolean = false,
)
