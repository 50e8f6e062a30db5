/*
 * Base class for logic objects that call HTTP services through Retrofit and hand results back on
 * the main thread. Each instance gets a Retrofit for its subclass's base URL, which server may
 * redirect, and builds service proxies with create. sendRequest subscribes on the io scheduler and
 * observes on the main thread, then passes every value or error to onResult in EventLogic, which
 * posts it to a LiveData or sends it to the callback. When a retry handler is set, a response it
 * flags runs a prerequisite observable first, and if that succeeds the original observable is
 * subscribed again.
 */
package library.common.framework.logic;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.Collections;

import library.common.framework.logic.net.RetrofitManager;
import library.common.framework.task.Task;
import library.common.framework.task.TaskExecutor;
import library.common.util.LogUtils;

import retrofit2.Retrofit;

public abstract class BaseLogic extends EventLogic {
    public abstract String getBaseUrl();

    public IRetryHandler retryHandler;

    public Retrofit retrofit;

    public BaseLogic() {
        this(null);
    }

    public BaseLogic(Object subscriber) {
        super(subscriber);
        retrofit = RetrofitManager.getInstance().getRetrofit(server(getBaseUrl()));
    }

    /**
     * The system property am.server (e.g. http://127.0.0.1:8080/), when set, takes the place of
     * the scheme and host of every base URL, keeping its path; unset, the given hosts are used.
     */
    public static String server(String baseUrl) {
        String server = System.getProperty("am.server");
        return server == null ? baseUrl : baseUrl.replaceFirst("^\\w+://[^/]+/", server);
    }

    public <T> T create(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service and all of its super-interfaces must not declare type parameters
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(service);
        // Breadth-first walk: each interface's super-interfaces are queued behind it, so the whole
        // hierarchy is checked before Retrofit sees the service, and an interface reached twice is
        // simply checked twice.
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                // The message names the offending interface, and adds the requested service when
                // the generic one is an inherited super-interface rather than the service itself.
                if (candidate != service) {
                    message.append(" which is an interface of ");
                    message.append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        // Retrofit's own create resolves every method now when validateEagerly is set, and builds the proxy.
        return retrofit.create(service);
    }

    public void executeTask(Task task) {
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Stores the handler that later sendRequest calls use; the field is read when the chain is
     * built and again for each response, so setting it affects requests sent afterwards.
     */
    public void retryWhen(IRetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    /**
     * Fetches a fresh Retrofit, for example after am.server changes; proxies already made by
     * create keep the Retrofit they were built from.
     */
    public void rebuildConfig() {
        retrofit = RetrofitManager.getInstance().getRetrofit(server(getBaseUrl()));
    }

    /**
     * what is fixed at 0, and because liveData is non-null, onResult posts to it and never calls
     * the callback.
     */
    public <T> MutableLiveData<T> sendRequest(final Observable observable) {
        MutableLiveData<T> liveData = new MutableLiveData<>();
        sendRequest(observable, null, 0, liveData);
        return liveData;
    }

    /**
     * With no error consumer and no LiveData, a failure reaches the callback with the Throwable
     * itself as msg.obj.
     */
    public Disposable sendRequest(final Observable observable, final int what) {
        return sendRequest(observable, null, what, null);
    }

    public <T> Disposable sendRequest(final Observable observable, final ErrorConsumer<T> errorConsumer, final int what) {
        return sendRequest(observable, errorConsumer, what, null);
    }

    public <T> Disposable sendRequest(final Observable observable, final ErrorConsumer<T> errorConsumer, final int what, final MutableLiveData<T> liveData) {
        // With a handler, a response R that needRetry flags is replaced by the output of
        // dependsOn; without one, the observable is used as is. The re-subscribed original is not
        // wrapped again, so its second response is delivered without another retry check.
        return (retryHandler != null ? observable.flatMap(new Function() {
            @Override
            public Object apply(final Object response) throws Exception {
                if (retryHandler.needRetry(response)) {
                    return retryHandler.dependsOn().flatMap(new Function() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            if (retryHandler.dependsOnSuccess(o)) {
                                return observable;
                            } else {
                                // When the prerequisite fails, its own value o goes downstream and
                                // reaches onResult in place of the original response.
                                return Observable.just(o);
                            }
                        }
                    });
                }
                return Observable.just(response);
            }
        }) : observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T o) throws Exception {
                onResult(liveData, what, o);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) {
                    LogUtils.e(throwable);
                }
                // An error consumer turns the Throwable into an ordinary value delivered through
                // onResult; the completion action and subscription consumer passed after this are
                // no-ops.
                if (errorConsumer != null) {
                    onResult(liveData, what, errorConsumer.onError(throwable));
                } else {
                    onResult(liveData, what, throwable);
                }
            }
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

}
