/*
 * Drives the TBox device-detail screen. The layout is bound lazily, and a dashboard passed to
 * setDeviceDashBoard sets the title, loads the device picture and fills a vertical list with the
 * dashboard's function list. The list is wired up only when the adapter is first read, so the
 * adapter's lazy block is where the RecyclerView gets its layout manager, divider and adapter.
 * initWidget reads the dashboard type from the intent, and only the single-device type gets the
 * right-hand title drawable.
 */
package com.norronor.app.ui.serve.home.device.detail.tbox

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.ServeTboxDetailActivityBinding
import com.norronor.app.api.responses.DeviceDashboard
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils
import com.norronor.app.model.enums.DashBoardTypeEnum

class ServeTBoxDetailDelegate : CommonTitleBarDelegate() {

    val viewBinding: ServeTboxDetailActivityBinding by lazy {
        //优先使用已缓存的绑定对象，否则通过反射调用 bind 绑定内容视图
        var binding = viewBindingObj as ServeTboxDetailActivityBinding?
        if (binding == null) {
            // The generated binding class's static bind(View) is called by reflection on the first
            // child of content. The result is stored in viewBindingObj so later reads reuse it
            // instead of binding again.
            binding = ServeTboxDetailActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ServeTboxDetailActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    val serveTBoxDetailAdapter : ServeTBoxDetailAdapter by lazy {
        ServeTBoxDetailAdapter(activity).apply {
            //初始化recyclerView
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
            // Divider lines use the c_e9e9e9 colour and dp_0_5 thickness, inset by dp_40 at the
            // start and 0 at the end.
            val divider = RecyclerViewDivider
                .with(activity)
                .color(ContextCompat.getColor(activity, com.norronor.amap.R.color.c_e9e9e9))
                .size(ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_0_5))//设置分隔线的大小
                .inset(ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_40), 0)
                .build()
            // 直接将RecyclerViewDivider中的Divider添加给RecyclerView
            divider.addTo(viewBinding.recyclerView)
            viewBinding.recyclerView.adapter = this
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.serve_tbox_detail_activity
    }
    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The cast requires the intent to carry a DashBoardTypeEnum under "type"; if the extra is
        // missing, the cast throws.
        val dbte = intent.getSerializableExtra("type") as DashBoardTypeEnum
        setRightButtonVisible(dbte)
    }



    fun setDeviceDashBoard(dashboard: DeviceDashboard?){
        // A null dashboard leaves the title, image and list unchanged.
        if(dashboard != null){
            setTitle(dashboard.name)
            ImageUtils.display(activity, dashboard.picture, viewBinding.deviceImage)

            serveTBoxDetailAdapter.setDataSource(dashboard.funcList)
            // The whole function list is replaced, so every row is redrawn rather than individual
            // items.
            serveTBoxDetailAdapter.notifyDataSetChanged()
        }
    }


    private fun setRightButtonVisible(dbte: DashBoardTypeEnum) {
        if (dbte == DashBoardTypeEnum.SingleDevice) {
            setRightDrawable(R.drawable.serve_param_more)
        }
    }


}
