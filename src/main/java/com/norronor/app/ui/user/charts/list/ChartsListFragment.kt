/*
 * Shows one rank type's list and the user's own rank, loading both through AuthModel and passing
 * the results to ChartsListDelegate. onCreate prepares the views, registers both observers, then
 * issues the list query and the personal query. queryByLocation re-runs only the list query, with
 * the current location's city and area codes, or with none for nationwide.
 */
package com.norronor.app.ui.user.charts.list

import android.os.Bundle
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.common.Constants
import com.norronor.app.model.AuthModel
import com.norronor.app.model.enums.RankTypeEnum
import library.common.framework.logic.ViewModelProviders

class ChartsListFragment : BaseFragment<ChartsListDelegate>() {
    private val authModel: AuthModel by lazy { ViewModelProviders.of(this, AuthModel::class.java) }

    var provinceCode: String? = null
    var cityCode: String? = null
    var regionCode: String? = null

    /**
     * Read from the arguments set in newInstance; a fragment built without them fails this cast on
     * first use.
     */
    private val type by lazy {
        arguments?.getSerializable("type") as RankTypeEnum
    }

    override fun getDelegateClass() = ChartsListDelegate::class.java

    override fun onCreate() {
        super.onCreate()

        viewDelegate.initView()

        observeLiveData()
        observePersonLiveData()
        query()
        queryPerson()
    }

    fun queryByLocation(b: Boolean) {
        cityCode = if (b) Constants.curLocationCityCode else null
        regionCode = if (b) Constants.curLocationAdCode else null

        query()
    }

    private fun observeLiveData() {
        observe(authModel.rankListLiveData) {
            viewDelegate.hideLoadView()

            // Every response hides the loading view; a failed response leaves the old data shown,
            // and a successful empty one shows the empty layout.
            if (it.isSuccess) {
                if (!it.data.isNullOrEmpty()) {
                    viewDelegate.chartsAdapter.setDataSource(it.data)

                    viewDelegate.setAppBarScroll(it.data!!.size > 8)

                    viewDelegate.setTopData(it.data)
                } else {
                    viewDelegate.showLoadEmpty()
                }
            }
        }
    }

    private fun observePersonLiveData() {
        observe(authModel.rankLiveData) {
            if (it.isSuccess) {
                viewDelegate.setMineData(it.data)
            }
        }
    }

    private fun query() {
        viewDelegate.showLoadView()
        authModel.rankingList(type.state, provinceCode, cityCode, regionCode)
    }

    private fun queryPerson() {
        authModel.rankingPerson(type.state, provinceCode, cityCode)
    }

    companion object {

        fun newInstance(type: RankTypeEnum) = ChartsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("type", type)
            }
        }
    }
}
