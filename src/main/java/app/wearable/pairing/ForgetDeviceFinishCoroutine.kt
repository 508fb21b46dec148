/*
 * Navigates to whatever finish direction the wearable status store returns.
 */
package app.wearable.pairing

internal fun WearableInfoViewModel.forgetDeviceFinish() {
    navigateTo(wearableStatusStore.getFinishDirection())
}
