package app.compose.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import app.typography.Typography
import app.ui.composables.LabeledSwitch
import app.ui.dimens11.Dimens
import colors.AppColors
import app.wearable.model.WearableBrand

fun LazyListScope.OptionsSection(
    title: String,
    options: List<WearableBrand>,
    selectedCountry: WearableBrand?,
    onOptionSelect: ((WearableBrand) -> Unit)?
) {
    item {
        Text(
            text = title,
            color = AppColors.current.contentColor,
            style = Typography.current.titleLarge
        )
    }
    item { }
    // Keys come from option.image, so images must be unique; duplicate keys make the lazy list
    // throw. A null selectedCountry selects nothing, and onOptionSelect may be null.
    items(options, key = { option -> option.image }) { option ->
        LabeledSwitch(
            modifier = Modifier.padding(bottom = Dimens.sizeEight),
            answer = option,
            selected = option == selectedCountry,
            onSelectedAnswer = onOptionSelect,
            label = option.image,
            icon = null,
            helpMessage = option.brand.orEmpty()
        )
    }
}
