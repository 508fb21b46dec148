package app.audio

import app.academy.AcademyResponse
import personal.interests.PersonalInterestsResponse
import retrofit2.Response

/**
 * The academy's content service: the academy home (tags, sections, survey) and the member's
 * personal interests. The tree names no REST path for either call, so the methods carry no HTTP
 * annotation and Retrofit refuses them when they are called (the request's apiCall turns that
 * into an error result).
 */
interface AudioApi {

    suspend fun getAcademySections(): Response<AcademyResponse>

    suspend fun fetchPersonalInterests(): Response<PersonalInterestsResponse>
}
