/*
 * Renders saved map keyword entries as list rows. The constructor fixes the row layout,
 * getViewBindClass names the binding class the base adapter works with, and onBindViewHolder fills
 * each row's title and a joined address line from the item at that position.
 */
package com.norronor.library_amap.ui.map.search.history.style2;

import android.content.Context;

import com.norronor.library_amap.R;
import com.norronor.library_amap.databinding.MapKeywordMinuteItemBinding;
import com.norronor.library_amap.model.bean.MapKeywords;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

public final class MapKeywordsMinuteAdapter extends CommonAdapter<MapKeywords> {
    public Function0<Unit> checkListener;

    public final Function0<Unit> getCheckListener() {
        return this.checkListener;
    }

    public final void setCheckListener(Function0<Unit> checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public Class<MapKeywordMinuteItemBinding> getViewBindClass(int position) {
        return MapKeywordMinuteItemBinding.class;
    }

    public MapKeywordsMinuteAdapter(Context context) {
        super(context, R.layout.map_keyword_minute_item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MapKeywords info = this.getItem(position);
        // getViewBindClass returns this binding class for every position, so the cast matches it.
        MapKeywordMinuteItemBinding binding = (MapKeywordMinuteItemBinding)holder.getViewBinding();
        binding.tvTitle.setText(info.getTitle());
        // The parts are joined with no separator, e.g. "Zhejiang" + "Hangzhou" + "West Lake Rd"
        // gives "ZhejiangHangzhouWest Lake Rd". Java string concatenation renders a null part as
        // the text "null".
        binding.tvAddress.setText(info.getProvinceName() + info.getCityName() + info.getSnippet());
    }


}
