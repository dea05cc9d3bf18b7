package com.gartedor.fitness.ui.perform;

import android.content.DialogInterface;

/**
 * Forwards the dialog's show event to {@link AddNotesDialogFragment}.
 */
public final class AddNotesDialogOnShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        // Runs on every show, so reopening the dialog calls the handler again.
        AddNotesDialogFragment.onSheetShown(dialog);
    }
}
