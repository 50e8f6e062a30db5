/*
 * Lists one vehicle's driving tracks page by page and opens a detail screen for a tapped track.
 * The vehicle id comes from the arguments and feeds each paging request through
 * mapModel.trackList. Results return through trackListLiveData and reach the delegate's page
 * callbacks. onCreate registers the observer and the tap listener before query starts the first
 * page load.
 */
package com.norronor.app.ui.serve.track.list

import android.os.Bundle
import android.view.View

import com.norronor.amap.R
import com.norronor.app.api.responses.TrackInfo
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.model.MapModel
import com.norronor.app.ui.serve.track.detail.DriverTrackDetailActivity

import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

/**
 * 车辆驾驶轨迹列表页面
 */
class DriverTrackListFragment : BaseFragment<DriverTrackListDelegate>() {

    companion object {

        /**
         * @param vehicleId  车辆id
         */
        fun newInstance(vehicleId: String): DriverTrackListFragment {
            val fragment = DriverTrackListFragment()
            val args = Bundle()
            args.putString("id", vehicleId)
            fragment.arguments = args
            return fragment
        }
    }

    //地图数据网络请求类
    private val mapModel by lazy { ViewModelProviders.of(this, MapModel::class.java) }
    //车辆id
    private val vehicleId: String by lazy { arguments?.getString("id") ?: "" }
    //List Page wrapper
    private val pageWrapper: PageWrapper<TrackInfo> by lazy {
        // Built on first use, in query. The lambda forwards p and s, together with vehicleId, to
        // mapModel.trackList, and observeListLiveData handles the result.
        viewDelegate.run {
            createPage(driverTrackAdapter, viewBinding.smartRefreshLayout, { p, s ->
                mapModel.trackList(vehicleId, p, s)
            }, false)
        }
    }

    override fun getDelegateClass(): Class<DriverTrackListDelegate> {
        return DriverTrackListDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()

        //对网络请求LiveData进行监听
        observeListLiveData()
        //列表点击事件监听
        setListListener()
        //查询数据
        query()
    }

    /**
     * 对网络请求LiveData进行监听
     */
    private fun observeListLiveData() {
        // A success hands result.data to the delegate's paging; any failure shows result.msg
        // instead.
        observe(mapModel.trackListLiveData) { result ->
            if (result.isSuccess) {
                viewDelegate.onPageSuccess(result.data)
            } else {
                viewDelegate.onPageFail(result.msg)
            }
        }
    }

    /**
     * 查询
     */
    private fun query() {
        // Shows the loading view, then calls loadPage with true to request the first page.
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    /**
     * 列表点击事件监听
     */
    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                val item = viewDelegate.driverTrackAdapter.getItem(position)
                // All three ids must be positive to open the detail screen. For example, sid 3,
                // tid 5 and trid 0 shows the parameter error toast instead.
                if (item.sid > 0 && item.tid > 0 && item.trid > 0) {
                    DriverTrackDetailActivity.start(requireActivity(), item)
                } else {
                    viewDelegate.showToast(getString(R.string.common_param_error))
                }
            }
        })
    }
}
