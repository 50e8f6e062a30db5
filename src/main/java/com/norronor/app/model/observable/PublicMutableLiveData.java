/*
 * Extends MutableLiveData so that each observe call, after normal registration, uses reflection to
 * set the new observer's wrapper mLastVersion to the LiveData's current version. A value set
 * before registration is then treated as already seen and is not delivered when the owner later
 * becomes active. This depends on private androidx LiveData members: the mObservers map and its
 * get method, the wrapper's mLastVersion field, and getVersion.
 */
package com.norronor.app.model.observable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class PublicMutableLiveData<T> extends MutableLiveData<T> {

    //Hook 源码
    @SuppressWarnings("all")
    private void hook(@NonNull Observer<? super T> observer) {
        try {
            Class<LiveData> liveDataClass = LiveData.class;
            //获取mObservers
            Field mObserversField = liveDataClass.getDeclaredField("mObservers");
            mObserversField.setAccessible(true);
            //取出当前observer对应的包装类，并将其mLastVersion置为与mVersion相同的值
            //获取classic_mObservers
            Object classicObservers = mObserversField.get(this);
            // Each early return leaves the observer with ordinary LiveData delivery.
            if (classicObservers == null) return;
            Class<?> classicClass = classicObservers.getClass();
            //获取get方法
            Method getMethod = classicClass.getDeclaredMethod("get", Object.class);
            getMethod.setAccessible(true);
            //调用get方法
            Object invokeEntry = getMethod.invoke(classicObservers, observer);

            // get yields null when the observer is not in the map, for example when observe
            // skipped a DESTROYED owner. The instanceof check also rejects null.
            if (!(invokeEntry instanceof Map.Entry<?, ?>)) return;

            Object observerWraper = ((Map.Entry<?, ?>) invokeEntry).getValue();

            // mLastVersion is declared on the wrapper's superclass, not the concrete wrapper
            // class, so the field is looked up there.
            Class<?> superclass = observerWraper.getClass().getSuperclass();

            if (superclass == null) return;
            //ObserverWraper中有着mLastVersion变量
            Field mLastVersionFiled = superclass.getDeclaredField("mLastVersion");
            mLastVersionFiled.setAccessible(true);
            //LiveData中的getVersion方法
            Method getVersionMethod = liveDataClass.getDeclaredMethod("getVersion");
            getVersionMethod.setAccessible(true);
            //mVersion
            Object liveDataVerSionValue = getVersionMethod.invoke(this);
            //将mLastVersion置为 mVersion 的值
            mLastVersionFiled.set(observerWraper, liveDataVerSionValue);
            mObserversField.setAccessible(false);
            getMethod.setAccessible(false);
            mLastVersionFiled.setAccessible(false);
            getVersionMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("all")
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, observer);
        // Must follow super.observe, because the wrapper exists in mObservers only after
        // registration.
        hook(observer);
    }
}
