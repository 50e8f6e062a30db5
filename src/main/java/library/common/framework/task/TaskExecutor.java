/*
 * A process-wide singleton that runs each Task on RxJava's io scheduler and returns the resulting
 * Message to the task's callback on the Android main thread.
 */
package library.common.framework.task;

import android.os.Message;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TaskExecutor {
    public static TaskExecutor sInstance;

    /**
     * Lazy creation is synchronized, so concurrent first calls share one instance.
     */
    public static synchronized TaskExecutor getInstance() {
        if (sInstance == null) {
            sInstance = new TaskExecutor();
        }
        return sInstance;
    }

    public void execute(final Task task) {
        Observable.create(new ObservableOnSubscribe<Message>() {

            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                try {
                    // Runs the task's doInBackground on an io thread. An exception it throws is
                    // routed to the error consumer instead of crashing the stream.
                    emitter.onNext(task.execute());
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Message>() {
                    @Override
                    public void accept(Message msg) throws Exception {
                        // Runs on the main thread, so the subscriber can update the UI directly.
                        task.callback(msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logs the failure with its stack trace before the subscriber is notified.
                        Log.e("TaskExecutor", "task failed", throwable);
                        // The subscriber gets the task id with a null result, as for a failed doInBackground.
                        Message msg = new Message();
                        msg.what = task.taskId;
                        task.callback(msg);
                    }
                });
    }
}
