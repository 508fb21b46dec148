/*
 * Casts the receiver's payload to HomeSectionsApi and fetches the given section names, joined with
 * commas into one query value.
 */
package app.sections

import academy.shorts.ShortsWatchEvent as ServiceCodeProvider
import retrofit2.Response

suspend fun fetchHomeSectionsContinuation(
  receiver: ServiceCodeProvider,
  sections: List<String>,
): Response<HomeSectionsResponse> {
  val api = receiver.payload as HomeSectionsApi
  return api.fetchHomeSections(sections.joinToString(","))
}
