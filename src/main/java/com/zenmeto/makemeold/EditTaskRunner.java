/*
 * Runnable that starts a new FilterTask on its editor screen each time it runs.
 */
package com.zenmeto.makemeold;

class EditTaskRunner implements Runnable
{
    final EditScreen screen;

    EditTaskRunner(EditScreen editScreen)
    {
        this.screen = editScreen;
    }

    @Override
    public void run()
    {
        this.screen.new FilterTask().execute();
    }
}
