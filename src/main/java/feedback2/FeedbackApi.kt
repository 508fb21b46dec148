package feedback2

import SJ.F_2
import hO.D_2
import jO.a_2
import jO.o

/**
 * Sends one FeedbackRequestBody to the move/v2/feedbacks path.
 */
internal interface FeedbackApi {

    @o("move/v2/feedbacks")
    suspend fun postFeedback(@a_2 feedbackRequestBody: FeedbackRequestBody): D_2<F_2>
}
