/*
 * Click handler for the delete dialog's cancel button; it only dismisses the dialog it was given
 * and leaves the image file untouched.
 */
package com.zenmeto.makemeold;

import android.app.Dialog;
import android.view.View;

class DeleteCancelListener implements View.OnClickListener
{
    DeleteCancelListener(final DeleteClickListener deleteClickListener, final Dialog dialog) {
        this.owner = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
    final DeleteClickListener owner;
    final Dialog dialog;
}
