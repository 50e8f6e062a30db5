/*
 * Fragment backed by RoadBookDelegate and created through Companion.newInstance. Its onCreate adds
 * nothing beyond the base class.
 */
package com.norronor.app.ui.note.road;

import com.norronor.app.base.framework.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoadBookFragment extends BaseFragment<RoadBookDelegate> {

    public static final Companion Companion = new  Companion(null);

    public static final class Companion{
        public Companion(){}

        public Companion(DefaultConstructorMarker marker){
            this();
        }

        /**
         * No arguments bundle is attached, so every instance starts in the same state.
         */
        public static final RoadBookFragment newInstance(){
            return new RoadBookFragment();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Class<RoadBookDelegate> getDelegateClass() {
        return RoadBookDelegate.class;
    }
}
