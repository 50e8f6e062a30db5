/*
 * Binds AMap PoiItem results as rows showing a title, a straight-line distance from the current
 * location held in Constants, and an address built from province, city and snippet.
 * calculateDistance recomputes the distance on each bind. checkListener is only held and exposed
 * here; nothing in this class invokes it.
 */
package com.norronor.app.ui.note.publish.essay.choose.point.list;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.xiangshuai.am.R;
import com.selneren.app.databinding.ChoosePointListItemBinding;
import com.norronor.app.base.util.StringUtil;
import com.norronor.app.common.Constants;
import com.norronor.library_amap.utils.map.AMapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class ChoosePointListAdapter extends CommonAdapter<PoiItem> {

    public Function0<Unit> checkListener;

    public ChoosePointListAdapter(Context context) {
        super(context, R.layout.choose_point_list_item);
    }

    @Override
    public Class<ChoosePointListItemBinding> getViewBindClass(int viewType) {
        return ChoosePointListItemBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final PoiItem item = getItem(i);
        final ChoosePointListItemBinding viewBinding = (ChoosePointListItemBinding) holder.getViewBinding();
        viewBinding.tvTitle.setText(item.getTitle());
        viewBinding.tvDistance.setText(calculateDistance(item.getLatLonPoint()));
        // This uses the same address format as ChooseKeywordsAdapter's child rows: province and
        // city joined directly, then the snippet.
        viewBinding.tvAddress.setText("" + item.getProvinceName() + item.getCityName() + StringUtil.emptyOrDefault(item.getSnippet(), ""));
    }

    /**
     * The result is "" unless the current latitude, the current longitude and the POI point are
     * all non-null.
     */
    private String calculateDistance(LatLonPoint latLonPoint) {
        if (Constants.INSTANCE.getCurLocationLatitude() != null && Constants.INSTANCE.getCurLocationLongitude() != null && latLonPoint != null) {
            // The stored coordinates are boxed values, null-checked above before being unboxed
            // here.
            double lineDistance = AMapUtils.calculateLineDistance(Constants.INSTANCE.getCurLocationLatitude(), Constants.INSTANCE.getCurLocationLongitude(),
                    latLonPoint.getLatitude(), latLonPoint.getLongitude());
            // Metres are converted to kilometres with one decimal place. For example, 1534.0
            // becomes "1.5公里".
            return String.format("%.1f公里", new Object[]{(lineDistance / 1000.0d)});
        }
        return "";
    }

    public final Function0<Unit> getCheckListener() {
        return checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }
}
