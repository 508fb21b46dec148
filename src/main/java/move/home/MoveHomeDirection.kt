package move.home

import app.navigation18.NavDirection
import com.talratix.guarda.R

/**
 * Where the Move home sends a member whose first prescription is ready (BooleanActionCoroutine): the
 * first prescription's intro (PrescriptionActivity, host deeplink_host_move_first_prescription).
 */
val MoveHomeDirection: NavDirection.NavigateToActivityDirection =
    NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_move_first_prescription,
    )
