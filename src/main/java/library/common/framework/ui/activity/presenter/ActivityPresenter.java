package library.common.framework.ui.activity.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import library.common.framework.ui.activity.view.IDelegate;

/**
 * Activity half of a screen (presenter): creates its delegate from getDelegateClass, shows the
 * delegate's view, then calls initWidget(intent) and the no-argument onCreate hook.
 */
public abstract class ActivityPresenter<T extends IDelegate> extends AppCompatActivity {

    public T viewDelegate;

    public ActivityPresenter() {
        // Runs inside the superclass constructor, before subclass fields are set, so
        // getDelegateClass must not read them. The delegate class needs an accessible no-argument
        // constructor.
        try {
            viewDelegate = getDelegateClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An Activity host passes no fragment and no container.
        viewDelegate.create(this, null, getLayoutInflater(), null, savedInstanceState);
        // The delegate's view must be built before it is set as content, and initWidget comes
        // after so its views are attached.
        setContentView(viewDelegate.getRootView());
        viewDelegate.initWidget(getIntent());
        onCreate();
    }

    /**
     * Runs once the delegate's view is built and initialised.
     */
    public void onCreate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only the first.
        viewDelegate.onShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewDelegate.onDestroy();
    }

    /**
     * Every observed value passes through here before it reaches the observer.
     */
    public Object beforeOnChanged(Object data) {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <D> void observe(LiveData<D> liveData, Observer<D> observer) {
        // Bound to the activity's lifecycle. What beforeOnChanged returns is cast back to D
        // unchecked, so another type fails with ClassCastException inside the observer.
        liveData.observe(this, data -> observer.onChanged((D) beforeOnChanged(data)));
    }

    public abstract Class<T> getDelegateClass();
}
