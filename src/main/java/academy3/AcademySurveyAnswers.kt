/*
 * One selectable answer choice, pairing a key with display text.
 */
package academy3

import kotlinx.serialization.Serializable

@Serializable
class AcademySurveyAnswers(val key: String, val text: String) {
    companion object
}
