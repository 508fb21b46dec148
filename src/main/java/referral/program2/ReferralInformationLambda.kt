/*
 * An internal suspend invoke operator whose body is empty, returning at once.
 */
package referral.program2

internal class ReferralInformationLambda {
    suspend operator fun invoke() {}
}
