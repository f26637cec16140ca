/*
 * Finishes the editor screen on click, without saving the current result first.
 */
package com.zenmeto.makemeold;

import android.view.View;

class EditBackClickListener implements View.OnClickListener
{
    final EditScreen screen;

    EditBackClickListener(EditScreen editScreen)
    {
        this.screen = editScreen;
    }

    @Override
    public void onClick(View v)
    {
        this.screen.finish();
    }
}
