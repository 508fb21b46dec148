/*
 * A two-case result that holds either a Left or a Right value; left and right return the value of
 * whichever side is present, and null for the other.
 */
package com.sendbird.android.auth.internal.utils

sealed class Either<out A, out B> {
    data class Left<out A>(val value: A) : Either<A, Nothing>() {
        override fun toString(): String {
            return "Either.Left(value: $value)"
        }
    }

    data class Right<out B>(val value: B) : Either<Nothing, B>() {
        override fun toString(): String {
            return "Either.Right(value: $value)"
        }
    }

    val left: A?
        get() = (this as? Left<A>)?.value
    val right: B?
        get() = (this as? Right<B>)?.value
}
