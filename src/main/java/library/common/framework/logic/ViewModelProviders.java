/*
 * Gets or creates a ViewModel of the given class scoped to an activity or fragment through
 * NewInstanceFactory, so the class needs a public no-argument constructor. For BaseLogic
 * subclasses this means a null subscriber, so results arrive only through LiveData. Repeated calls
 * with the same owner and class return the same instance while the owner's ViewModelStore lives.
 */
package library.common.framework.logic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelProviders {

    public  static  <T extends ViewModel> T of(FragmentActivity activity, Class<T> clazz) {
        return new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(clazz);
    }

    public  static  <T extends ViewModel> T of(Fragment fragment, Class<T> clazz) {
        return new ViewModelProvider(fragment, new ViewModelProvider.NewInstanceFactory()).get(clazz);
    }

}
