package app.signup.ui

import demographics.DemographicsViewModel

/** Visibility callback for the demographics bottom sheets. */
internal fun demographicsSheetVisibility(viewModel: DemographicsViewModel) = viewModel::setBottomSheetVisibility
