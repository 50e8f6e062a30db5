/*
 * Hosts the keyword-history list and turns a tapped entry into a PoiItem for whoever registered
 * checkListener. onCreate attaches a touch listener to the delegate's RecyclerView, and onResume
 * asks the delegate to refresh the keywords each time the fragment resumes. On a tap, the item at
 * that position is read from the delegate's adapter, converted, and passed to checkListener if one
 * is set.
 */
package com.norronor.library_amap.ui.map.search.history.style2;

import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.norronor.app.base.framework.BaseFragment;
import com.norronor.library_amap.model.bean.MapKeywords;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener;

public final class MapKeywordsMinuteFragment extends BaseFragment<MapKeywordsMinuteDelegate> {
    public static final Companion Companion = new Companion(null);
    public Function1<? super PoiItem, Unit> checkListener;

    /**
     * The unchecked cast narrows the stored Function1<? super PoiItem, Unit> to Function1<PoiItem,
     * Unit>, so callers can invoke it directly with a PoiItem.
     */
    @SuppressWarnings("unchecked")
    public final Function1<PoiItem, Unit> getCheckListener() {
        return (Function1<PoiItem, Unit>) this.checkListener;
    }

    public final void setCheckListener(Function1<? super PoiItem, Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public Class<MapKeywordsMinuteDelegate> getDelegateClass() {
        return MapKeywordsMinuteDelegate.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // setListListener reads the RecyclerView through viewDelegate's binding, so it is called
        // after super.onCreate().
        this.setListListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, not only on first display.
        this.viewDelegate.refreshKeywords();
    }

    private final void setListListener() {
        this.viewDelegate.getViewBinding().rv.addOnItemTouchListener(new SimpleRecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                Object item = MapKeywordsMinuteFragment.this.viewDelegate.getMapKeywordsMinuteAdapter().getItem(position);
                MapKeywordsMinuteFragment fragment = MapKeywordsMinuteFragment.this;
                MapKeywords keywords = (MapKeywords) item;
                // The PoiItem gets an empty id, a point built from the keyword's latitude and
                // longitude, the keyword title and its snippet. Province and city names are not
                // carried over.
                PoiItem poiItem = new PoiItem("", new LatLonPoint(keywords.getLatitude(), keywords.getLongitude()), keywords.getTitle(), keywords.getSnippet());
                Function1<PoiItem, Unit> listener = fragment.getCheckListener();
            // If no listener is registered, the tap builds the PoiItem and then does nothing with
            // it.
            if (listener != null) {
                listener.invoke(poiItem);
            }

            }
        });
    }

    public static final class Companion {
        public final MapKeywordsMinuteFragment newInstance() {
            return new MapKeywordsMinuteFragment();
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored, and this delegates to the no-argument constructor.
         * newInstance likewise just calls the fragment's public constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
