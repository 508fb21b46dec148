package app.game.ui

import com.talratix.guarda.R
import pod.slippingtip.PodSlippingTip
import pod.slippingtip.PodSlippingTipsUiState

/**
 * Ignores previousState and always returns these four tips in this order. The signature lets
 * updateState take it directly.
 */
internal fun UiStateMapper(previousState: PodSlippingTipsUiState): PodSlippingTipsUiState =
    PodSlippingTipsUiState(
        podSlippingTips = listOf(
            PodSlippingTip(
                iconResId = R.drawable.ic_pod_position_1,
                descriptionResId = localizationKeys.pod_slipping_tips_message_one,
            ),
            PodSlippingTip(
                iconResId = R.drawable.ic_pod_wet_towel_icon,
                descriptionResId = localizationKeys.pod_slipping_tips_message_two,
            ),
            PodSlippingTip(
                iconResId = R.drawable.ic_pod_slipping_icon,
                descriptionResId = localizationKeys.pod_slipping_tips_message_three,
            ),
            PodSlippingTip(
                iconResId = R.drawable.ic_pod_water_spill_icon,
                descriptionResId = localizationKeys.pod_slipping_tips_message_four,
            ),
        )
    )
