/*
 * Holds back one callback while paused and runs it on resume, or runs it at once when no pause is
 * asked for.
 */
package com.norronor.app.base.framework;

public class PausedAction
{
    public ActionCallback mCallback;

    public void pause( boolean shouldPause , ActionCallback callback )
    {
        if ( shouldPause )
        {
            // Only one callback is held, so a second paused call replaces the first, which then
            // never runs.
            mCallback = callback;
        } else {
            callback.call();
        }
    }

    public void resume()
    {
        if ( mCallback != null )
        {
            mCallback.call();
            // Cleared after running so a repeated resume does not fire it twice.
            mCallback = null;
        }
    }

    public interface ActionCallback
    {
        void call();
    }
}
