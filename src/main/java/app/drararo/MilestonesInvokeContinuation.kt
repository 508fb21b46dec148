package app.drararo

class MilestonesInvokeContinuation(val request: MilestonesServiceCodeProvider) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Throws if target is null or is not a DraraRoApi.
        return (request.target as DraraRoApi).getMilestones()
    }
}
