/*
 * Shows the saved keyword list through MapKeywordsDelegate and turns clicks on its rows into a
 * PoiItem handed to checkListener. The adapter's click handlers are set once in onCreate, and the
 * list is reloaded on every onResume. A header click builds an item from the cached current
 * location, or shows a toast if the latitude or longitude is missing. A child click builds an item
 * from that keyword's stored coordinates, title and snippet, and a footer click deletes every
 * keyword through the delegate.
 */
package com.norronor.library_amap.ui.map.search.history.style1;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.norronor.app.base.framework.BaseFragment;
import com.norronor.library_amap.R;
import com.norronor.library_amap.common.Constants;
import com.norronor.library_amap.model.bean.MapKeywords;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapKeywordsFragment extends BaseFragment<MapKeywordsDelegate> {
    /**
     * Factory holder; newInstance builds the fragment with no arguments.
     */
    public static final Companion Companion = new Companion();

    @Nullable
    public Function1<? super PoiItem, kotlin.Unit> checkListener;

    @Override
    public Class<MapKeywordsDelegate> getDelegateClass() {
        return MapKeywordsDelegate.class;
    }

    public void onCreate() {
        super.onCreate();
        this.setListListener();
    }

    public void onResume() {
        super.onResume();
        // The keyword list is reloaded each time the fragment resumes, not just on creation.
        this.viewDelegate.refreshKeywords();
    }

    private void setListListener() {
        GroupedRecyclerViewAdapter.OnHeaderClickListener headerClickListener = new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            public final void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Both coordinates must be present, otherwise no item is built and a failure toast
                // is shown instead.
                if (Constants.INSTANCE.getCurLocationLatitude() != null && Constants.INSTANCE.getCurLocationLongitude() != null) {
                    double latitude = Constants.INSTANCE.getCurLocationLatitude();
                    double longitude = Constants.INSTANCE.getCurLocationLongitude();
                    // The current-location item uses an empty id and the cached address as both
                    // its title and its snippet.
                    LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                    //  获取当前位置
                    PoiItem item = new PoiItem(
                            "",
                            latLonPoint,
                            Constants.INSTANCE.getCurLocationAddress(),
                            Constants.INSTANCE.getCurLocationAddress()
                    );
                    Function1<PoiItem, kotlin.Unit> checkListener = getCheckListener();
                    if (checkListener != null) {
                        checkListener.invoke(item);
                    }
                } else {
                    viewDelegate.showToast(getString(R.string.map_get_cur_address_fail));
                }
            }
        };
        this.viewDelegate.getMapKeywordsAdapter().setOnHeaderClickListener(headerClickListener);
        GroupedRecyclerViewAdapter.OnChildClickListener childClickListener = new GroupedRecyclerViewAdapter.OnChildClickListener() {
            public final void onChildClick(@NotNull GroupedRecyclerViewAdapter parent, @NotNull BaseViewHolder holder, int groupPosition, int childPosition) {
                List<MapKeywords> keywordList = viewDelegate.getMapKeywordsAdapter().getKeywordList();
                if (keywordList != null) {
                    // childPosition indexes the list directly because the adapter has only one
                    // group.
                    MapKeywords keywords = keywordList.get(childPosition);
                    if (keywords != null) {
                        // The picked keyword becomes a PoiItem with an empty id, its stored
                        // coordinates, its title and its snippet.
                        PoiItem item = new PoiItem(
                                "",
                                new LatLonPoint(
                                        keywords.getLatitude(),
                                        keywords.getLongitude()),
                                keywords.getTitle(),
                                keywords.getSnippet());
                        Function1<PoiItem, kotlin.Unit> checkListener = getCheckListener();
                        if (checkListener != null) {
                            checkListener.invoke(item);
                        }
                    }
                }
            }
        };
        this.viewDelegate.getMapKeywordsAdapter().setOnChildClickListener(childClickListener);
        GroupedRecyclerViewAdapter.OnFooterClickListener footerClickListener = new GroupedRecyclerViewAdapter.OnFooterClickListener() {
            public final void onFooterClick(@NotNull GroupedRecyclerViewAdapter adapter, @NotNull BaseViewHolder holder, int groupPosition) {
                // A footer click deletes the whole history through the delegate, with no per-item
                // choice.
                deleteAllKeywords();
            }
        };
        this.viewDelegate.getMapKeywordsAdapter().setOnFooterClickListener(footerClickListener);
    }

    private void deleteAllKeywords() {
        this.viewDelegate.deleteKeywords();
    }

    @Nullable
    public final Function1<PoiItem, kotlin.Unit> getCheckListener() {
        return (Function1<PoiItem, kotlin.Unit>) this.checkListener;
    }

    public final void setCheckListener(@Nullable Function1<? super PoiItem, kotlin.Unit> checkListener) {
        this.checkListener = checkListener;
    }

    public static final class Companion {
        @NotNull
        public final MapKeywordsFragment newInstance() {
            return new MapKeywordsFragment();
        }
    }
}
