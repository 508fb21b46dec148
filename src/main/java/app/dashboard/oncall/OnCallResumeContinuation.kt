/*
 * On resume, hands this view model to deskManager.initDesk.
 */
package app.dashboard.oncall

internal suspend fun OnCallViewModel.onCallResumeContinuation() {
    deskManager.initDesk(this@onCallResumeContinuation)
}
