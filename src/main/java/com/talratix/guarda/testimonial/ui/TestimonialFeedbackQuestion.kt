/*
 * Maps each of the two testimonial feedback questions to its string key.
 */
package com.talratix.guarda.testimonial.ui

enum class TestimonialFeedbackQuestion(val question: String) {
    FEEDBACK_FIRST_QUESTION("what_you_love_about_program"),
    FEEDBACK_SECOND_QUESTION("how_did_program_address_needs")
}
