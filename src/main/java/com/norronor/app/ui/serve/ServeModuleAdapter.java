/*
 * Binds HomeModuleInfo items as tiles showing a name and icon, four across the screen. The tile
 * width is computed once in the constructor from the screen width minus a fixed margin. It is then
 * applied to each tile's container on bind.
 */
package com.norronor.app.ui.serve;

import android.content.Context;
import android.view.ViewGroup;

import com.xiangshuai.am.R;
import com.selneren.app.databinding.ServeModuleLayoutBinding;
import com.norronor.app.api.responses.HomeModuleInfo;

import org.jetbrains.annotations.NotNull;

import library.common.framework.ui.adapter.recyclerview.CommonAdapter;
import library.common.framework.ui.adapter.recyclerview.ViewHolder;

/**
 * 运维服务的数据适配器
 */
public final class ServeModuleAdapter extends CommonAdapter<HomeModuleInfo> {

    /**
     * Fixed for the adapter's lifetime. A later change of screen width is not picked up unless a
     * new adapter is built.
     */
    public final int mWidth;

    private final int  getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public ServeModuleAdapter(Context context) {
        super(context, R.layout.serve_module_layout);
        int screenWidth=getScreenWidth(context);
        int width=context.getResources().getDimensionPixelSize(com.norronor.amap.R.dimen.dp_30);
        //计算每一个item的宽度
        mWidth=(screenWidth-width)/4;
    }

    public final int getMWidth(){
        return mWidth;
    }

    @NotNull
    @Override
    public Class<ServeModuleLayoutBinding> getViewBindClass(int viewType) {
        return ServeModuleLayoutBinding.class;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeModuleInfo item = getItem(position);
        ServeModuleLayoutBinding binding=(ServeModuleLayoutBinding)holder.getViewBinding();
        ViewGroup.LayoutParams layoutParams=binding.container.getLayoutParams();
        // If the container has no layout params yet, its width is left as inflated rather than
        // forced to mWidth.
        if(layoutParams!=null){
            layoutParams.width=mWidth;
        }
        binding.labelText.setText(item.getName());
        binding.icon.setImageResource(item.getIconRes());
    }
}
