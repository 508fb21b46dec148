package app.testimonial

import com.google.gson.annotations.SerializedName

/** One answer of the testimonial form: the question's key and what the member wrote. */
data class TestimonialFeedback(
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answer: String
)
