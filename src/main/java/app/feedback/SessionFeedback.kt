/*
 * Holds one patient's session feedback: pain, fatigue and quality scores, optional toggles and
 * free text, stamped by default with the construction time.
 */
package app.feedback

import app.booking.slot.DateUtils2
import java.util.ArrayList
import java.util.Date

data class SessionFeedback(
    val date: String = DateUtils2.formatDate(
        Date(),
        "yyyy-MM-dd HH:mm:ss"
    ),
    val uuid: String?,
    val patientId: Int,
    val sessionId: String,
    val sessionGroup: String,
    val pain: Int,
    val fatigue: Int,
    val quality: Int,
    val toggles: ArrayList<*>?,
    val feedbackText: String,
)
