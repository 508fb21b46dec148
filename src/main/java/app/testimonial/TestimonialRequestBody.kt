package app.testimonial

import com.google.gson.annotations.SerializedName

/** The testimonial form as sent: its answers, the feeling, whether it may be shared, and where it was opened. */
data class TestimonialRequestBody(
    @SerializedName("feedback")
    val feedback: List<TestimonialFeedback>,
    @SerializedName("feeling")
    val feeling: Int,
    @SerializedName("share_with_support")
    val shareWithSupport: Boolean,
    @SerializedName("origin")
    val origin: String
)
