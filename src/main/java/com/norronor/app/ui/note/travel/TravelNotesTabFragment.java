/*
 * Fragment backed by TravelNotesTabDelegate and created through Companion.newInstance. During
 * onCreate it subscribes to RecommendLiveData, so each change of that shared value makes the
 * delegate refresh its recommend text.
 */
package com.norronor.app.ui.note.travel;

import com.norronor.app.base.framework.BaseFragment;
import com.norronor.app.model.observable.RecommendLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 游记Fragment
 */
public final class TravelNotesTabFragment extends BaseFragment<TravelNotesTabDelegate> {

    public static final Companion Companion=new Companion(null);

    public static final class Companion{
        public Companion(){}

        public Companion(DefaultConstructorMarker marker){
            this();
        }

        public static final TravelNotesTabFragment newInstance(){
            return  new TravelNotesTabFragment();
        }
    }

    /**
     * 监听推荐文字的变换
     */
    private final void  observeRecommendLiveData(){
        // The emitted value is ignored. The delegate reads whatever it needs itself when
        // updateRecommendText runs.
        observe(RecommendLiveData.INSTANCE, value -> viewDelegate.updateRecommendText());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Subscribed only after the base onCreate has run, so base setup is complete before the
        // first callback can reach viewDelegate.
        observeRecommendLiveData();
    }

    @Override
    public Class<TravelNotesTabDelegate> getDelegateClass() {
        return TravelNotesTabDelegate.class;
    }
}
