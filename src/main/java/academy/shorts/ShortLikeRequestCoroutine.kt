/*
 * Likes one short through the AcademyApi carried as the event's payload.
 */
package academy.shorts

import academy.api.AcademyApi

class ShortLikeRequestCoroutine(
    val event: ShortLikeEvent,
    val shortId: Int,
) {

    suspend operator fun invoke(): Any? {
        // A payload that is not an AcademyApi throws ClassCastException here.
        val api = event.payload as AcademyApi
        return api.likeShort(shortId)
    }
}
