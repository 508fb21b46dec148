/*
 * Casts the provider's api to FeedbackApi and posts the list; any other api type throws
 * ClassCastException.
 */
package feedback.api

import app.feedback.FeedbackRequestBody
import learn.more.ServiceCodeProvider

internal suspend fun ServiceCodeProvider.submitFeedbackRequest(
        feedbackRequestBodyList: List<FeedbackRequestBody>
) = (api as FeedbackApi).submitFeedbacks(feedbackRequestBodyList)
