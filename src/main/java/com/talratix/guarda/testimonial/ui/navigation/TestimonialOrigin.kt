/*
 * Lists where a testimonial request can come from, each with its lowercase string value.
 */
package com.talratix.guarda.testimonial.ui.navigation

enum class TestimonialOrigin(val value: String) {
    PROFILE("profile"),
    PENDING_ACTION("pending_action"),
    WEEKLY_REPORT("weekly_report"),
    ;

    companion object
}
