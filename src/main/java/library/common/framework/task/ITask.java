/*
 * Declares the one background step a task runs. The value it returns becomes the payload of the
 * result message.
 */
package library.common.framework.task;

public interface ITask {
    Object doInBackground();
}
