package app.exercise2

/**
 * Suspend block run when a [SessionAssetsRequest] is invoked.
 */
internal suspend fun SessionAssetsInvokeContinuation(
	request: SessionAssetsRequest
) = request.api.getSessionAssets()
