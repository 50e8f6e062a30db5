/*
 * Dialog host of a delegate screen. The delegate is made reflectively in the constructor and
 * builds its view in onCreateView with the activity and this fragment. It gets the arguments in
 * onViewCreated before the onCreate hook runs, and is told of destruction. observe ties LiveData
 * to the view lifecycle, so it can be called only once the view exists, and it routes each value
 * through beforeOnChanged.
 */
package library.common.framework.ui.activity.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import library.common.framework.ui.activity.view.IDelegate;

/**
 * Dialog half of a screen (presenter): as FragmentPresenter, without the visibility hook.
 */
public abstract class DialogPresenter<T extends IDelegate> extends DialogFragment {

    public T viewDelegate;

    public DialogPresenter() {
        try {
            // Needs a public no-argument constructor on the delegate class; a failure is rethrown
            // as RuntimeException, so constructing the dialog throws.
            viewDelegate = getDelegateClass().newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        viewDelegate.create(requireActivity(), this, inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDelegate.initWidget(getArguments());
        onCreate();
    }

    /**
     * Runs once the delegate's view is built and initialised.
     */
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewDelegate.onDestroy();
    }

    /**
     * Identity by default; subclasses may transform values here before observers see them.
     */
    public Object beforeOnChanged(Object data) {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <D> void observe(LiveData<D> liveData, Observer<D> observer) {
        liveData.observe(getViewLifecycleOwner(), data -> observer.onChanged((D) beforeOnChanged(data)));
    }

    public abstract Class<T> getDelegateClass();
}
