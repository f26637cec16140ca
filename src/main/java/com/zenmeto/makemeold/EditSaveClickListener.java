package com.zenmeto.makemeold;

import android.view.View;

class EditSaveClickListener implements View.OnClickListener
{
    final EditScreen screen;

    EditSaveClickListener(EditScreen editScreen)
    {
        this.screen = editScreen;
    }

    @Override
    public void onClick(View v)
    {
        // Saves the shown result; saveBitmap then opens the viewer.
        this.screen.saveBitmap(this.screen.resultBitmap, this.screen.createOutputPath());
    }
}
