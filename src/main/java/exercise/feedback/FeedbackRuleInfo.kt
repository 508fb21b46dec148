/*
 * Pairs one feedback rule with the message to show when that rule applies.
 */
package exercise.feedback

import quatetix.FeedbackMessage
import com.talratix.guarda.member.app.unified.lib.inexerciseloki.feedbackrules.FeedbackRule

data class FeedbackRuleInfo(
    val rule: FeedbackRule,
    val message: FeedbackMessage
)
