package library.common.framework.logic;

import androidx.lifecycle.MutableLiveData;

import i.b.l_2;
import i.b.u.a.a;
import i.b.v.b;
import i.b.x.g_2;
import i.b.x.h_2;

import io.reactivex.internal.functions.Functions;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import library.common.framework.logic.net.RetrofitManager;
import library.common.framework.task.Task;
import library.common.framework.task.TaskExecutor;
import library.common.util.LogUtils;

import v.a0;
import v.b0;
import v.w_2;

/**
 * Base for logic classes that call a Retrofit service and deliver results through LiveData or a
 * weakly held LogicCallback.
 */
public abstract class BaseLogic extends EventLogic {
    public abstract String getBaseUrl();

    public IRetryHandler retryHandler;

    public b0 retrofit;

    public BaseLogic() {
        this(null);
    }

    public BaseLogic(Object subscriber) {
        super(subscriber);
        // Runs in the constructor, so getBaseUrl must not depend on subclass fields, which are
        // still unset here.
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

    /**
     * Builds a proxy for a service interface, checking it the same way Retrofit's own create does.
     */
    public <T> T create(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service and all of its super-interfaces must not declare type parameters
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(service);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != service) {
                    message.append(" which is an interface of ");
                    message.append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        // When this flag is set, every method is resolved now, so a bad annotation fails here
        // instead of at first call.
        if (retrofit.g) {
            // eagerly load every non-default, non-static service method
            w_2 platform = w_2.c;
            for (Method method : service.getDeclaredMethods()) {
                // Default methods are skipped only when the platform flag is set; static methods
                // are always skipped.
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new a0(retrofit, service));
    }

    public void executeTask(Task task) {
        TaskExecutor.getInstance().execute(task);
    }

    public void retryWhen(IRetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    /**
     * Call after the base URL changes; services already created keep the old instance.
     */
    public void rebuildConfig() {
        retrofit = RetrofitManager.getInstance().getRetrofit(server(getBaseUrl()));
    }

    /**
     * Errors also go to this LiveData, so it may receive a Throwable, or an ErrorConsumer result,
     * instead of a T.
     */
    public <T> MutableLiveData<T> sendRequest(final l_2 observable) {
        MutableLiveData<T> liveData = new MutableLiveData<>();
        sendRequest(observable, null, 0, liveData);
        return liveData;
    }

    public b sendRequest(final l_2 observable, final int what) {
        return sendRequest(observable, null, what, null);
    }

    public <T> b sendRequest(final l_2 observable, final ErrorConsumer<T> errorConsumer, final int what) {
        return sendRequest(observable, errorConsumer, what, null);
    }

    /**
     * The retry handler is read when the chain is built, so a later retryWhen does not affect
     * requests already sent.
     */
    public <T> b sendRequest(final l_2 observable, final ErrorConsumer<T> errorConsumer, final int what, final MutableLiveData<T> liveData) {
        return (retryHandler != null ? observable.b(new h_2() {
            @Override
            public Object apply(final Object response) throws Exception {
                // On retry, the dependency request runs first and the original observable is
                // subscribed again only if it succeeds; otherwise the dependency's result is
                // passed on as this request's result.
                if (retryHandler.needRetry(response)) {
                    return retryHandler.dependsOn().b(new h_2() {
                        @Override
                        public Object apply(Object o) throws Exception {
                            if (retryHandler.dependsOnSuccess(o)) {
                                return observable;
                            } else {
                                return l_2.c(o);
                            }
                        }
                    });
                }
                return l_2.c(response);
            }
        }) : observable).g(i.b.b0.a.a_4).d(a.a()).e(new g_2<T>() {
            @Override
            public void accept(T o) throws Exception {
                onResult(liveData, what, o);
            }
        }, new g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) {
                    LogUtils.e(throwable);
                }
                if (errorConsumer != null) {
                    // An ErrorConsumer turns the failure into a value that is delivered like a
                    // success.
                    onResult(liveData, what, errorConsumer.onError(throwable));
                } else {
                    onResult(liveData, what, throwable);
                }
            }
        }, Functions.b, Functions.c);
    }

}
