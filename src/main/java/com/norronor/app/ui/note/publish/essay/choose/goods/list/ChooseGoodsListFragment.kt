/*
 * Loads a paged list for the goods picker through PersonCenterModel, fills in each record's
 * distance from the current location, and passes the page to the delegate. onCreate sets the
 * order: it registers the followingListLiveData observer first, then attaches the item touch
 * listener, then calls query. query shows the loading view and asks pageWrapper for the first
 * page.
 */
package com.norronor.app.ui.note.publish.essay.choose.goods.list

import android.view.View
import com.norronor.app.api.responses.AttentionResponse
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.common.Constants
import com.norronor.app.model.PersonCenterModel
import com.norronor.library_amap.utils.map.AMapUtils
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class ChooseGoodsListFragment : BaseFragment<ChooseGoodsListDelegate>() {

    companion object {
        fun newInstance(): ChooseGoodsListFragment {
            return ChooseGoodsListFragment()
        }
    }

    override fun getDelegateClass(): Class<ChooseGoodsListDelegate> {
        return ChooseGoodsListDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        observeListLiveData()
        setListListener()
        query()
    }

    private val personCenterModel: PersonCenterModel by lazy {
        ViewModelProviders.of(this, PersonCenterModel::class.java)
    }

    private fun observeListLiveData() {
        observe(personCenterModel.followingListLiveData) {
            // On failure, only the message reaches onPageFail. On success, it.data is passed to
            // onPageSuccess as is, even when it is null.
            if (it.isSuccess()) {
                //计算距离
                it.data?.records?.forEach { item ->
                    if (Constants.curLocationLatitude != 0.0 && Constants.curLocationLongitude != 0.0
                            && item.latitude != 0.0 && item.longitude !=0.0
                            && Constants.curLocationLatitude != null && Constants.curLocationLongitude != null
                    ) {
                        // Distance is set only when both the current position and the item's
                        // coordinates are non-null and non-zero. A 0.0 latitude or longitude
                        // counts as unknown, so such items keep their existing distance.
                        item.distance = AMapUtils.calculateLineDistance(
                                Constants.curLocationLatitude!!, Constants.curLocationLongitude!!,
                                item.latitude, item.longitude
                        )

                    }
                }

                viewDelegate.onPageSuccess(it.data)
            } else {
                viewDelegate.onPageFail(it.msg)
            }
        }
    }

    /**
     * Created on its first use in query. It ties the adapter and refreshLayout to a loader lambda
     * that always calls followingMe with the same fixed arguments, whatever pager and params it
     * receives.
     */
    private val pageWrapper: PageWrapper<AttentionResponse> by lazy {
        viewDelegate.createPage(
            viewDelegate.goodsListAdapter, viewDelegate.viewBinding.refreshLayout,
            { pager, params ->
                personCenterModel.followingMe(null, 0.0, 0.0)
            }, false
        )
    }

    private fun query() {
        // The loading view is raised before the first page request is made.
        viewDelegate.showLoadView()
        pageWrapper.loadPage(true)
    }

    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)

            }
        })
    }
}
