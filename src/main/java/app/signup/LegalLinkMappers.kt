package app.signup

import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkEntity
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import com.talratix.guarda.storage.database.tables.signup.calvalix.LinkEntity

// The sign-up's legal link mappings (moved here from ScreenHelpersKt, an R8-merged helpers file
// whose other functions belong to other parts).

fun LegalLink.toLegalLinkEntity(clientId: String, legalLinkSource: LegalLinkSource): LegalLinkEntity {
    return LegalLinkEntity(
        key = key,
        clientId = clientId,
        textTranslated = textTranslated,
        source = legalLinkSource.source,
        requiredIfVisible = requiredIfVisible
    )
}

fun Link.toLinkEntity(legalLinkKey: String): LinkEntity {
    return LinkEntity(
        linkKey = key.orEmpty(),
        legalLinkKey = legalLinkKey,
        placeholder = placeholder.orEmpty(),
        text = text.orEmpty(),
        value = value.orEmpty(),
    )
}
