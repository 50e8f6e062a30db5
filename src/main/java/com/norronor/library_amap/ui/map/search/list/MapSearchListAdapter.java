/*
 * Shows POI search results as rows with a title, an address and the straight-line distance from
 * the current location. onBindViewHolder reads each PoiItem, and calculateDistance combines its
 * point with the current latitude and longitude held on Constants.INSTANCE to produce a kilometre
 * label.
 */
package com.norronor.library_amap.ui.map.search.list;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.norronor.library_amap.R;
import com.norronor.library_amap.common.Constants;
import com.norronor.library_amap.databinding.MapSearchListItemBinding;
import com.norronor.app.util.map.AMapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class MapSearchListAdapter extends CommonAdapter<PoiItem> {
    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public Class<MapSearchListItemBinding> getViewBindClass(int position) {
        return MapSearchListItemBinding.class;
    }

    public MapSearchListAdapter(Context context) {
        super(context, R.layout.map_search_list_item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiItem info = this.getItem(position);
        MapSearchListItemBinding binding = (MapSearchListItemBinding)holder.getViewBinding();
        binding.tvTitle.setText(info.getTitle());
        binding.tvDistance.setText(this.calculateDistance(info.getLatLonPoint()));
        // Province, city and snippet are concatenated without separators, the same way as in the
        // keyword adapter.
        binding.tvAddress.setText(info.getProvinceName() + info.getCityName() + info.getSnippet());
    }

    /**
     * Returns an empty string when either current coordinate or the item's point is null, which
     * leaves the distance text blank instead of failing.
     */
    private final String calculateDistance(LatLonPoint latLonPoint) {
        if (Constants.INSTANCE.getCurLocationLatitude() != null && Constants.INSTANCE.getCurLocationLongitude() != null && latLonPoint != null) {
            // Both boxed values were checked for null in the condition above before they are
            // unboxed into doubles here.
            Double curLatitude = Constants.INSTANCE.getCurLocationLatitude();
            double latitude = curLatitude;
            Double curLongitude = Constants.INSTANCE.getCurLocationLongitude();
            double longitude = curLongitude;
            double pointLatitude = latLonPoint.getLatitude();
            double pointLongitude = latLonPoint.getLongitude();
            // Example: 12345 m divided by 1000 and formatted with one decimal gives "12.3公里".
            // String.format uses the default locale, so the decimal separator follows the device
            // locale.
            double distance = AMapUtils.calculateLineDistance(latitude, longitude, pointLatitude, pointLongitude);

            // distance is in meters, shown in kilometers
            return String.format("%.1f公里", distance / 1000);
        } else {
            return "";
        }
    }


}
