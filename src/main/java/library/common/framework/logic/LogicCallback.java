/*
 * Receives EventLogic results as a Message carrying the request code in what and the result in
 * obj.
 */
package library.common.framework.logic;

import android.os.Message;

public interface LogicCallback {
    /**
     * 主线程中进行回调
     */
    void call(Message msg);
}
