/*
 * Suspending call that returns the result of getBlockingMilestones on the request's repository.
 */
package milestone.care

suspend fun fetchBlockingMilestones(request: BlockingMilestoneRequest) =
  request.repository.getBlockingMilestones()
