/*
 * Forwards each edit under the question key, keeping only the first maxLength characters; for
 * example, a limit of 5 turns "hello world" into "hello".
 */
package app.academy.survey

internal class TextLimitHandler(
    private val questionKey: String,
    private val maxLength: Int,
    private val onAnswer: (String, String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onAnswer(questionKey, text.take(maxLength))
    }
}
