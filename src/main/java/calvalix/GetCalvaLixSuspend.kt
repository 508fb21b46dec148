/*
 * Invoking casts source.source to MemberApi and suspends on its getCalvaLix call.
 */
package calvalix

import app.member.MemberApi
import minolia.requests.ServiceCodeRequest

class GetCalvaLixSuspend(private val source: ServiceCodeRequest) {
    suspend operator fun invoke() = (source.source as MemberApi).getCalvaLix()
}
