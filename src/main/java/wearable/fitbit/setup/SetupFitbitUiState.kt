package wearable.fitbit.setup

import app.layout.RemappingEncoder

data class SetupFitbitUiState(
  val multipleDevicesSupported: Boolean = true,
  val isLoading: Boolean = false,
  val isConnected: Boolean = false,
  val error: Boolean = false,
) : RemappingEncoder
