package library.common.framework.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * View half of a screen: the presenters create it from their delegate class, let it build its
 * view, then hand it the start arguments and the show/destroy events.
 */
public interface IDelegate {
    /**
     * Builds the view; fragment is null when the host is an Activity.
     */
    void create(Activity activity, Fragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    /**
     * Valid only after create.
     */
    View getRootView();

    /** Activity hosts pass their Intent. */
    void initWidget(Intent intent);

    /** Fragment and dialog hosts pass their arguments. */
    void initWidget(Bundle bundle);

    /**
     * May run many times, once each time the screen is shown again.
     */
    void onShow();

    /**
     * Comes from the host's onDestroy.
     */
    void onDestroy();
}
