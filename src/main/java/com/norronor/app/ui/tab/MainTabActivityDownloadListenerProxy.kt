/*
 * Relays Aria download callbacks to MainTabActivity: setListener stores the activity, and running
 * and complete events call its taskRunning and taskComplete.
 */
package com.norronor.app.ui.tab

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this listener through the "$$DownloadListenerProxy" class-name suffix.
class `MainTabActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>(){
    override fun setListener(obj: Any?) {
        this.obj = obj as MainTabActivity
    }
    
    /**
     * Must be set by setListener before any callback arrives, or lateinit access throws.
     */
    lateinit var obj : MainTabActivity
    
    override fun onTaskComplete(task : DownloadTask)  {
        obj.taskComplete(task)
    }
    override fun onTaskRunning(task : DownloadTask)  {
        obj.taskRunning(task)
    }
}
