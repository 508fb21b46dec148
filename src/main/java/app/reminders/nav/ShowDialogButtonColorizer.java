/*
 * Colours the text of an AlertDialog's positive and negative buttons with one stored colour when
 * the dialog is shown.
 */
package app.reminders.nav;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

public final class ShowDialogButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int buttonColor;

    public ShowDialogButtonColorizer(AlertDialog dialog, int buttonColor) {
        this.dialog = dialog;
        this.buttonColor = buttonColor;
    }

    /**
     * The buttons are tinted in onShow because AlertDialog.getButton returns null until the dialog
     * has been created.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        // Tints the positive (-1) and negative (-2) buttons.
        TextView button = alertDialog.getButton(-1);
        int color = this.buttonColor;
        button.setTextColor(color);
        // The same colour goes to both buttons.
        alertDialog.getButton(-2).setTextColor(color);
    }
}
