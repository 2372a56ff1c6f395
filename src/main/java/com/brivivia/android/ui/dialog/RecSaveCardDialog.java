/*
 * Dialog with only a protected constructor, which passes null to PresenterDialog.
 */
package com.brivivia.android.ui.dialog;

import app.base.PresenterDialog;

public class RecSaveCardDialog extends PresenterDialog {

    protected RecSaveCardDialog() {
        super(null);
    }
}
