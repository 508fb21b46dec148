/*
 * A closed set of two rating singletons, each holding the lowercase string used in JSON.
 */
package com.sendbird.android.message

public sealed class FeedbackRating {
    internal abstract val value: String
    public object Good : FeedbackRating() {
        override val value: String = "good"
    }

    public object Bad : FeedbackRating() {
        override val value: String = "bad"
    }

    public companion object {
        /**
         * Matching is case-sensitive, so "Good" or any other string yields null.
         */
        internal fun from(value: String): FeedbackRating? {
            return when {
                value.equals("good") -> Good
                value.equals("bad") -> Bad
                else -> null
            }
        }
    }
}
