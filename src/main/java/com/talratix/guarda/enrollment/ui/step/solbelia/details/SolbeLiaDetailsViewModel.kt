/*
 * Rebuilds the physical therapist chosen on the previous screen from the "selectedPt" navigation
 * argument. It reads the step version and restores the saved state, then puts the therapist into
 * PtSelectionUiState.
 */
package com.talratix.guarda.enrollment.ui.step.solbelia.details

import android.util.Base64

import androidx.lifecycle.SavedStateHandle

import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes

import java.net.URLDecoder

import json.JsonConverter

import app.preferences2.MemberPreferences as AppSharedPreferences

import ptdata.StepNavigator

import ptmodel.PhysicalTherapist

import base.BaseViewModel
import stepbase.PtSelectionUiState

class SolbeLiaDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    navigatorArg: StepNavigator,
    appSharedPreferences: AppSharedPreferences,
) : BaseViewModel(navigatorArg, appSharedPreferences) {

    private val stepRoute = EnrollmentStepRoutes.PT_SELECTION_DETAILS.route

    init {
        // The argument holds Base64-encoded, URL-encoded JSON
        val selectedPt = savedStateHandle.get<String>("selectedPt")?.let { encoded ->
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            // The bytes are first read as UTF-8 text, and then the URL encoding is removed to get
            // the JSON.
            val json = URLDecoder.decode(String(bytes, Charsets.UTF_8), "utf-8")
            // When the "selectedPt" argument is absent, no decoding happens and selectedPt stays
            // null.
            JsonConverter.fromJson(PhysicalTherapist::class.java, json)
        } as PhysicalTherapist?

        version = savedStateHandle.get<Int>("version") ?: -1

        // The restore runs before the setState below, so the therapist taken from the arguments is
        // applied on top of the restored state.
        restoreState(savedStateHandle, null)

        setState(
            (state.value as PtSelectionUiState).copy(
                selectedPt = selectedPt,
            )
        )
    }

    override fun getRoute() = stepRoute
}
