/*
 * Home search tab fragment with no behaviour of its own: it tells its base class which delegate
 * type to use and creates new instances with no arguments.
 */
package com.norronor.app.ui.home.search.tab;

import com.norronor.app.base.framework.BaseFragment;

public final class HomeSearchFragment extends BaseFragment<HomeSearchDelegate> {
    public static final Companion Companion = new Companion();

    @Override
    public Class<HomeSearchDelegate> getDelegateClass() {
        return HomeSearchDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static final class Companion {
        public Companion() {
        }

        public static final HomeSearchFragment newInstance() {
            return new HomeSearchFragment();
        }
    }
}
