/*
 * Confirm-button handler of the delete dialog: it deletes the image file the activity shows,
 * returns to MainActivity and closes the dialog.
 */
package com.zenmeto.makemeold;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;

class DeleteConfirmListener implements View.OnClickListener
{
    DeleteConfirmListener(final DeleteClickListener deleteClickListener, final Dialog dialog) {
        this.owner = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Log.e("", "btn press");

        final File file = new File(this.owner.activity.imagePath);
        // A file that is already gone is skipped, and the navigation below still happens.
        if (file.exists()) {
            file.delete();
        }
        // CLEAR_TOP finishes any activities stacked above an existing MainActivity, so back does
        // not return to the deleted image.
        this.owner.activity.startActivity(new Intent(this.owner.activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.dialog.dismiss();
    }
    final DeleteClickListener owner;
    final Dialog dialog;
}
