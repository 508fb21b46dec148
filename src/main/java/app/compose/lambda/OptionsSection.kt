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
    // Keys come from option.id, so ids must be unique; duplicate keys make the lazy list
    // throw. A null selectedCountry selects nothing, and onOptionSelect may be null.
    items(options, key = { option -> option.id }) { option ->
        LabeledSwitch(
            modifier = Modifier.padding(bottom = Dimens.sizeEight),
            value = option,
            checked = option == selectedCountry,
            onChecked = { onOptionSelect?.invoke(it) },
            text = option.brand.orEmpty()
        )
    }
}
