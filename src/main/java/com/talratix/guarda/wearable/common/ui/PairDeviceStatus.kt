/*
 * Binds each pairing-screen state to its title, description, animation and optional button labels,
 * so one screen can render any state from a single value.
 */
package com.talratix.guarda.wearable.common.ui

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.talratix.guarda.wearable.R

/**
 * A null button text means that state has no label for that button; CONNECTING has no primary text
 * and SUCCESS has no secondary text.
 */
enum class PairDeviceStatus(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @RawRes val animationResId: Int,
    @StringRes val primaryButtonText: Int?,
    @StringRes val secondaryButtonText: Int?,
) {
    CONNECTING(
        R.string.feature_device_pairing_status_screen_searching_devices_title,
        R.string.feature_device_pairing_status_screen_searching_devices_description,
        R.raw.device_searching,
        null,
        R.string.device_status_searching_primary_button_text,
    ),
    ERROR(
        R.string.device_status_error_title,
        R.string.device_status_error_description,
        R.raw.device_status_error,
        R.string.device_status_error_primary_button_text,
        R.string.device_status_error_secondary_button_text,
    ),
    SUCCESS(
        R.string.device_status_sync_complete_title,
        R.string.device_status_sync_complete_description,
        R.raw.sync_complete,
        R.string.device_status_sync_complete_primary_button_text,
        null,
    ),
    /**
     * Reuses SUCCESS's title, description and animation but sets both buttons, with the
     * body-metrics setup finish text as primary.
     */
    SUCCESS_MOVE(
        R.string.device_status_sync_complete_title,
        R.string.device_status_sync_complete_description,
        R.raw.sync_complete,
        R.string.body_metrics_setup_finish_cta,
        R.string.pairing_other_device,
    )
}
