package milestone.care

/**
 * Only draraRoId is forwarded; the request supplies just the repository.
 */
internal suspend fun fetchMilestoneDetails(
  request: MilestoneDetailsRequest,
  draraRoId: String
) = request.repository.getMilestone(draraRoId)
