/*
 * Runs a map search screen in one of two modes: single-point, with one search field and the
 * MapKeywordsFragment, or multi-point, with a list of route points and the
 * MapKeywordsMinuteFragment. initWidget reads the focus index, the mode and the point list from
 * the launching intent. It then calls setPageState to swap the visible bar and fragments, and
 * fills either the search field or the point adapter. The delegate keeps the point list and the
 * focused index so replacePoiItem can later swap the focused entry. setPageState expects both
 * keyword fragments to exist in the layout under their ids.
 */
package com.norronor.library_amap.ui.map.search

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItem
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.library_amap.R
import com.norronor.library_amap.databinding.MapSearchActivityBinding
import com.norronor.library_amap.model.enums.MapSearchTypeEnum
import com.norronor.library_amap.ui.map.search.history.style1.MapKeywordsFragment
import com.norronor.library_amap.ui.map.search.history.style2.MapKeywordsMinuteFragment
import library.common.util.APKUtils

class MapSearchDelegate : NoTitleBarDelegate() {

    // 复用已缓存的绑定对象，否则通过反射调用 bind 并缓存
    val viewBinding: MapSearchActivityBinding by lazy {
        (viewBindingObj as MapSearchActivityBinding?) ?: (MapSearchActivityBinding::class.java.getMethod(
            "bind",
            View::class.java
        ).invoke(null, content.getChildAt(0)) as MapSearchActivityBinding).also { viewBindingObj = it }
    }

    private val llSingleSearchView: View by lazy { viewBinding.llSingleSearch.root.findViewById(R.id.llSingleSearch) }

    private val llMultiSearchView: View by lazy { viewBinding.llMultiSearch.root.findViewById(R.id.llMultiSearch) }

    val keywordsFragment: MapKeywordsFragment by lazy {
        (activity as MapSearchActivity).supportFragmentManager.findFragmentById(
            R.id.fragmentKeywords
        ) as MapKeywordsFragment
    }

    val keywordsMinuteFragment: MapKeywordsMinuteFragment by lazy {
        (activity as MapSearchActivity).supportFragmentManager.findFragmentById(
            R.id.fragmentKeywordsMinute
        ) as MapKeywordsMinuteFragment
    }

    /**
     * Stays SinglePoint when the intent carries no "type" extra.
     */
    private var mapSearchTypeEnum: MapSearchTypeEnum = MapSearchTypeEnum.SinglePoint

    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 记录要替换的点位
     */
    private var focusPointIndex = 0

    /**
     * Null until initWidget sets it; in multi-point mode with no "points" extra it stays null, so
     * replacePoiItem then returns null.
     */
    private var pointItems: ArrayList<PoiItem>? = null

    /**
     * The first access also attaches this adapter, a linear layout manager and a spacing divider
     * to rvPoints. The divider is dp_4 wide, with none after the last item. initWidget touches the
     * adapter in every mode, so the list is always wired.
     */
    val mapSearchPointAdapter: MapSearchPointAdapter by lazy {
        MapSearchPointAdapter(activity).apply {
            viewBinding.llMultiSearch.rvPoints.run {
                layoutManager = LinearLayoutManager(activity)
                adapter = this@apply
                RecyclerViewDivider.Builder(activity).run {
                    asSpace()
                    size(this@MapSearchDelegate.resources.getDimensionPixelSize(R.dimen.dp_4))
                    hideLastDivider()
                    build().addTo(viewBinding.llMultiSearch.rvPoints)
                }
            }
        }
    }

    fun clearSearchText() {
        viewBinding.llSingleSearch.etSearch.setText("")
    }

    override fun getContentLayoutId(): Int = R.layout.map_search_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // Is -1 when the extra is absent. The value is copied into the adapter's own
        // focusPointIndex.
        focusPointIndex = intent.getIntExtra("focusIndex", -1)
        mapSearchPointAdapter.focusPointIndex = focusPointIndex
        // 设置页面状态
        (intent.getSerializableExtra("type") as MapSearchTypeEnum?)?.also {
            // The mode must be stored before the points block below, which branches on it.
            this.mapSearchTypeEnum = it
            setPageStateByType(it)
        }

        (intent.getSerializableExtra("points") as ArrayList<PoiItem>?)?.also {
            pointItems = it
            if (mapSearchTypeEnum == MapSearchTypeEnum.SinglePoint) {
                // The title of the point at the focus index prefills the field, and the cursor is
                // placed after its last character.
                val poiTitle = it[focusPointIndex]?.title
                if (!TextUtils.isEmpty(poiTitle)) {
                    viewBinding.llSingleSearch.etSearch.setText(poiTitle)
                    viewBinding.llSingleSearch.etSearch.setSelection(poiTitle!!.length)
                    // 显示x
                    setSearchVisible(true)
                }
                // Focus and the soft keyboard are posted 200 ms later on the main-looper handler
                // rather than applied at once.
                handler.postDelayed({
                    viewBinding.llSingleSearch.etSearch.requestFocus()
                    APKUtils.showSoftInput(
                        activity,
                        viewBinding.llSingleSearch.etSearch
                    )
                }, 200L)
            } else {
                // Multi-point mode hands the whole received list to the adapter instead of
                // prefilling the search field.
                mapSearchPointAdapter.let { pointAapter ->
                    pointAapter.setData(it)
                    pointAapter.notifyDataSetChanged()
                    // 如果是多点路线，query进来的，焦点在空点上
                    if (intent.getBooleanExtra(
                            "isAddWayPoint", false
                        )
                    ) {
                        pointAapter.addEmptyWayPoint()
                    }
                }
            }
        } ?: run {
            // With no points passed, multi-point mode starts with two empty PoiItems. Single-point
            // mode gets one empty item, so replacePoiItem has an entry at index 0 to replace.
            if (mapSearchTypeEnum == MapSearchTypeEnum.MultiPoint) {
                // 默认给两个焦点为空的
                mapSearchPointAdapter.apply {
                    // Inside apply this assigns the adapter's focusPointIndex, not the delegate's
                    // field.
                    focusPointIndex = 0
                    setData(arrayListOf(PoiItem("", null, "", ""), PoiItem("", null, "", "")))
                    notifyDataSetChanged()
                }
            } else {
                pointItems = arrayListOf(PoiItem("", null, "", ""))
                focusPointIndex = 0
            }
        }
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.flSearch)
        setLightMode(activity)
    }

    /**
     * 如果是封装好的点位添加，需要手动去做替换
     */
    fun replacePoiItem(poiItem: PoiItem): ArrayList<PoiItem>? {
        // Removing and then inserting at the same index keeps the list size. For example, [A, B,
        // C] with focus 1 becomes [A, new, C]. The same list object is returned.
        pointItems?.removeAt(focusPointIndex)
        pointItems?.add(focusPointIndex, poiItem)
        return pointItems
    }

    /**
     * 页面状态
     */
    fun setPageState(state: MapSearchState) {
        // Each call builds a new transaction. It is committed allowing state loss, so it does not
        // throw if the activity state is already saved.
        val fragmentTransaction: FragmentTransaction =
            (activity as MapSearchActivity).supportFragmentManager.beginTransaction()
        if (state == MapSearchState.SinglePointState) {
            // 单点搜索
            llSingleSearchView.visibility = View.VISIBLE
            llMultiSearchView.visibility = View.GONE
            fragmentTransaction.show(keywordsFragment)
            fragmentTransaction.hide(keywordsMinuteFragment)
        } else if (state == MapSearchState.MultiPointState) {
            // 多点搜索
            llSingleSearchView.visibility = View.GONE
            llMultiSearchView.visibility = View.VISIBLE
            fragmentTransaction.hide(keywordsFragment)
            fragmentTransaction.show(keywordsMinuteFragment)
        } else if (state == MapSearchState.SearchPointState) {
            // 在搜索点位状态
            fragmentTransaction.hide(keywordsFragment)
            fragmentTransaction.hide(keywordsMinuteFragment)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun setPageStateByType(type: MapSearchTypeEnum) {
        // Any type other than SinglePoint maps to the multi-point state.
        setPageState(if (type == MapSearchTypeEnum.SinglePoint) MapSearchState.SinglePointState else MapSearchState.MultiPointState)
    }

    fun setSearchVisible(isVisible: Boolean) {
        // Toggles the clear button next to the single search field.
        viewBinding.llSingleSearch.vClearSearch.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 地图搜索页状态
     */
    sealed class MapSearchState {

        /**
         * #### 单点搜索
         */
        object SinglePointState : MapSearchState()

        /**
         * #### 多点搜索
         */
        object MultiPointState : MapSearchState()

        /**
         * #### 搜索状态
         */
        object SearchPointState : MapSearchState()
    }
}
