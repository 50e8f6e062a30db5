/*
 * Builds the point-picking screen. It binds views lazily in the same way as the hotel screen and
 * looks up the keywords fragment in the activity's FragmentManager by the fragmentKeywords id. The
 * two MapSearchState values pick whether that fragment is shown or hidden. Widget setup starts in
 * SinglePointState with the clear view hidden.
 */
package com.norronor.app.ui.note.publish.essay.choose.point

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.selneren.app.databinding.ChoosePointActivityBinding
import com.norronor.amap.R
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.ui.note.publish.essay.choose.point.history.ChooseKeywordsFragment

class ChoosePointDelegate : NoTitleBarDelegate() {

    val viewBinding: ChoosePointActivityBinding by lazy {
        var binding = viewBindingObj as ChoosePointActivityBinding?
        if (binding == null) {
            binding = ChoosePointActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ChoosePointActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    /**
     * The cast is non-null, so a fragment with the fragmentKeywords id must already exist when
     * this is first read, which happens in initWidget.
     */
    val keywordsFragment: ChooseKeywordsFragment by lazy {
        getActivity<ChoosePointActivity>().supportFragmentManager
            .findFragmentById(R.id.fragmentKeywords) as ChooseKeywordsFragment
    }

    /**
     * Both states are singleton objects, so the == checks in setPageState compare against exactly
     * these two.
     */
    sealed class MapSearchState {
        object SinglePointState : MapSearchState()
        object SearchPointState : MapSearchState()
    }

    /**
     * R is written out in full here because the imported R is used only for the fragment id.
     */
    override fun getContentLayoutId(): Int = com.xiangshuai.am.R.layout.choose_point_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setPageState(MapSearchState.SinglePointState)
        init()
    }

    private fun init() {
        setSearchVisible(false)
    }

    /**
     * Every call commits a new transaction, even when the state has not changed.
     * commitAllowingStateLoss does not throw when the call comes after the activity's state has
     * been saved.
     */
    fun setPageState(state: MapSearchState) {
        val fragmentTransaction = getActivity<ChoosePointActivity>().supportFragmentManager.beginTransaction()
        if (state == MapSearchState.SinglePointState) {
            fragmentTransaction.show(keywordsFragment)
        } else if (state == MapSearchState.SearchPointState) {
            fragmentTransaction.hide(keywordsFragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun setSearchVisible(visible: Boolean) {
        viewBinding.vClearSearch.isVisible = visible
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llSearch)
        setLightMode(getActivity())
    }
}
