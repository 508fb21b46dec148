/*
 * Immutable state of the reset password screen: three flags plus the bottom sheet state. Equality
 * and hashing use all four fields, so a copy with identical values counts as the same state. The
 * instance copy takes named defaults. The static copy takes every argument plus a mask whose bits
 * pick the fields to keep from the source state.
 */
package resetpassword

import uistate.UiState

/**
 * Tracks the UI state of the reset password flow.
 */
class ResetPasswordUiState(
    @JvmField val isPasswordInsecure: Boolean,
    @JvmField val isToShowToast: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val recoverPasswordBottomSheetState: ResetPasswordBottomSheetState,
) : UiState() {

    /**
     * Both secondary constructors give the initial state, with every flag false and a new
     * ResetPasswordBottomSheetState. The Int argument is ignored.
     */
    constructor() : this(0)

    constructor(unused: Int) : this(false, false, false, ResetPasswordBottomSheetState())

    /**
     * Copies this state with the given fields changed (the view model's updateState blocks call it so).
     */
    fun copy(
        isPasswordInsecure: Boolean = this.isPasswordInsecure,
        isToShowToast: Boolean = this.isToShowToast,
        isLoading: Boolean = this.isLoading,
        recoverPasswordBottomSheetState: ResetPasswordBottomSheetState = this.recoverPasswordBottomSheetState,
    ): ResetPasswordUiState = ResetPasswordUiState(isPasswordInsecure, isToShowToast, isLoading, recoverPasswordBottomSheetState)

    override fun equals(other: Any?): Boolean {
        // The same instance is equal at once. Otherwise other must be a ResetPasswordUiState whose
        // four fields all compare equal.
        if (this !== other) {
            if (other is ResetPasswordUiState) {
                if (isPasswordInsecure == other.isPasswordInsecure &&
                    isToShowToast == other.isToShowToast &&
                    isLoading == other.isLoading &&
                    recoverPasswordBottomSheetState == other.recoverPasswordBottomSheetState
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Boolean hashes are 1231 for true and 1237 for false. So true, false, false gives
        // ((1231*31+1237)*31+1237)*31 = 37899825 before the sheet hash is added.
        val flagsHash = ((isPasswordInsecure.hashCode() * 31 + isToShowToast.hashCode()) * 31 + isLoading.hashCode()) * 31
        return recoverPasswordBottomSheetState.hashCode() + flagsHash
    }

    override fun toString(): String {
        return StringBuilder("ResetPasswordUiState(password=null, rewritePassword=null, isPasswordInsecure=")
            .append(isPasswordInsecure).append(", isToShowToast=").append(isToShowToast).append(", isLoading=")
            .append(isLoading).append(", recoverPasswordBottomSheetState=")
            .append(recoverPasswordBottomSheetState).append(")").toString()
    }

    companion object {
        /**
         * Copies [state]; the bits 4, 8, 0x10 and 0x20 of [mask] keep the current value of the
         * matching argument instead.
         */
        @JvmStatic
        fun copy(
            state: ResetPasswordUiState,
            isPasswordInsecure: Boolean,
            isToShowToast: Boolean,
            isLoading: Boolean,
            recoverPasswordBottomSheetState: ResetPasswordBottomSheetState,
            mask: Int,
        ): ResetPasswordUiState {
            var passwordInsecure = isPasswordInsecure
            var showToast = isToShowToast
            var loading = isLoading
            var bottomSheetState = recoverPasswordBottomSheetState
            // Example: mask 0x0C keeps isPasswordInsecure and isToShowToast from state and takes
            // isLoading and the sheet state from the arguments. Bits 1 and 2 are never read.
            if ((mask and 4) != 0) {
                passwordInsecure = state.isPasswordInsecure
            }
            if ((mask and 8) != 0) {
                showToast = state.isToShowToast
            }
            if ((mask and 0x10) != 0) {
                loading = state.isLoading
            }
            if ((mask and 0x20) != 0) {
                bottomSheetState = state.recoverPasswordBottomSheetState
            }
            return ResetPasswordUiState(passwordInsecure, showToast, loading, bottomSheetState)
        }
    }
}
