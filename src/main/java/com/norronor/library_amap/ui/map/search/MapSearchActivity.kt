/*
 * Lets the user pick places on a map, either returning one chosen point at once or building an
 * ordered list of route points to return on confirm. Text from the top search box or from a point
 * row in the adapter is sent to a list fragment for input tips and searches. Picks from that
 * fragment, from the delegate's two keyword fragments and from the current-location button all go
 * through setItemClickListenerDone. In single-point mode a pick ends the screen with that point as
 * the result; otherwise it replaces the focused row. Rows can be dragged to reorder them, and the
 * focus index is moved along with them.
 */
package com.norronor.library_amap.ui.map.search

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.ItemTouchHelper

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.norronor.app.base.framework.BaseActivity
import com.norronor.library_amap.R
import com.norronor.library_amap.common.Constants
import com.norronor.library_amap.model.enums.MapSearchTypeEnum
import com.norronor.library_amap.ui.map.search.list.MapSearchListFragment
import com.norronor.library_amap.utils.DragCallBack

import java.util.Collections

/**
 * 地点搜索页面
 */
class MapSearchActivity : BaseActivity<MapSearchDelegate>() {

    /**
     * Both overloads open the screen for a result under requestCode, so the pick comes back to the
     * caller's onActivityResult; the first passes an isAddWayPoint flag, the second a focusIndex.
     */
    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int, type: MapSearchTypeEnum, points: ArrayList<PoiItem?>?, isAddWayPoint: Boolean) {
            val intent = Intent(context, MapSearchActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("points", points)
            intent.putExtra("isAddWayPoint", isAddWayPoint)
            context.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun start(context: Activity, requestCode: Int, type: MapSearchTypeEnum, points: ArrayList<PoiItem?>?, focusIndex: Int) {
            val intent = Intent(context, MapSearchActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("points", points)
            intent.putExtra("focusIndex", focusIndex)
            context.startActivityForResult(intent, requestCode)
        }

    }

    //类型
    private val mapSearchTypeEnum: MapSearchTypeEnum by lazy {
        // The cast throws if the "type" extra is absent; both start functions always put it, and
        // the lazy read waits until first use.
        intent.getSerializableExtra("type") as MapSearchTypeEnum
    }

    /**
     * 列表 Fragment
     */
    private val mapSearchFragment by lazy {
        (supportFragmentManager.findFragmentByTag(MapSearchListFragment::class.java.simpleName) as? MapSearchListFragment)?.let { return@lazy it }
        // Looking the fragment up by tag first means that, after the activity is recreated, the
        // fragment the manager restored is reused instead of a second copy being added to the same
        // container.
        val searchFragment = MapSearchListFragment.newInstance()
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.frameLayout, searchFragment, MapSearchListFragment::class.java.simpleName)
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        ft.commitAllowingStateLoss()
        searchFragment
    }

    override fun getDelegateClass(): Class<MapSearchDelegate> = MapSearchDelegate::class.java

    override fun onCreate() {
        super.onCreate()

        // setItemClickListener reads mapSearchFragment, which creates and adds the list fragment
        // on first access.
        setSearchListener()
        setItemClickListener()
        setListeners()
        setPointDragListener()
    }

    private fun setItemClickListener() {
        viewDelegate.setOnClickListener({
            // The current location comes from shared values in Constants; the point gets an empty
            // id and the address as both title and snippet.
            if (Constants.curLocationLatitude != null && Constants.curLocationLongitude != null) {
                setItemClickListenerDone(
                    PoiItem(
                        "", LatLonPoint(
                            Constants.curLocationLatitude!!,
                            Constants.curLocationLongitude!!
                        ), Constants.curLocationAddress, Constants.curLocationAddress
                    )
                )
            } else {
                viewDelegate.showToast(getString(R.string.map_get_cur_address_fail))
            }
        }, R.id.tvCurrentPoint)

        mapSearchFragment.setCheckListener {
            setItemClickListenerDone(it)
        }

        viewDelegate.keywordsFragment.setCheckListener {
            setItemClickListenerDone(it)
        }

        viewDelegate.keywordsMinuteFragment.setCheckListener {
            setItemClickListenerDone(it)
        }

    }

    private fun setItemClickListenerDone(poiItem: PoiItem) {
        // Single-point mode returns the point after it passes through the delegate's
        // replacePoiItem, then closes.
        if (mapSearchTypeEnum == MapSearchTypeEnum.SinglePoint) {
            val intent = Intent()
            intent.putExtra("data", viewDelegate.replacePoiItem(poiItem))
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        } else {
            // A pick counts as a duplicate when an existing row has the same title, ignoring rows
            // whose cityCode is "add_invalid".
            val addPoiItems = viewDelegate.mapSearchPointAdapter.data.filter {
                it.title == poiItem.title && it.cityCode != "add_invalid"
            }
            if (addPoiItems.isNotEmpty()) {
                viewDelegate.showToast(getString(R.string.map_point_exist))
                return
            }

            // A focus index of -1 means no row is focused, and the pick is then dropped without
            // feedback.
            if (viewDelegate.mapSearchPointAdapter.focusPointIndex != -1) {
                viewDelegate.mapSearchPointAdapter.data[viewDelegate.mapSearchPointAdapter.focusPointIndex] = poiItem
                viewDelegate.mapSearchPointAdapter.notifyItemChanged(viewDelegate.mapSearchPointAdapter.focusPointIndex)
                viewDelegate.setPageStateByType(mapSearchTypeEnum)
            }
        }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            finish()
        }, R.id.vBack, R.id.vMultiBack)

        viewDelegate.setOnClickListener({
            viewDelegate.clearSearchText()
        }, R.id.vClearSearch)

        viewDelegate.setOnClickListener({
            viewDelegate.mapSearchPointAdapter.addEmptyWayPoint()
        }, R.id.ivAddWayPoint)

        // Only rows that have coordinates and are not marked "add_invalid" are sent back.
        viewDelegate.setOnClickListener({
            val data = viewDelegate.mapSearchPointAdapter.data
                .filter {
                    it.latLonPoint != null && it.cityCode != "add_invalid"
                }
                .toMutableList()
            // At least two valid points are needed; for example, a start, an end and one unfilled
            // waypoint give two and are returned.
            if (data.size > 1) {
                val intent = Intent()
                // Kotlin's toMutableList builds an ArrayList, so this cast holds.
                intent.putExtra("data", data as ArrayList<PoiItem>)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                viewDelegate.showToast(getString(R.string.map_nav_input_location_tips))
            }
        }, R.id.btnConfirm)

    }

    private fun setPointDragListener() {
        val callBack = DragCallBack(-1)
        val touchHelper = ItemTouchHelper(callBack)
        touchHelper.attachToRecyclerView(viewDelegate.viewBinding.llMultiSearch.rvPoints)
        // 设置触摸关联的listener
        callBack.setCheckListener { srcPos, targetPos ->
            val focusIndex = viewDelegate.mapSearchPointAdapter.focusPointIndex
            // The focus index follows the moved items. With focus 2, dragging 0 to 3 shifts the
            // focused row up, so focus becomes 1. Dragging 4 to 1 shifts it down, so focus becomes
            // 3. Moves that stay on one side of the focus leave it unchanged.
            if (srcPos == focusIndex) {
                viewDelegate.mapSearchPointAdapter.focusPointIndex = targetPos
            } else if (srcPos < focusIndex && targetPos >= focusIndex) {
                viewDelegate.mapSearchPointAdapter.focusPointIndex = focusIndex - 1
            } else if (srcPos > focusIndex && targetPos <= focusIndex) {
                viewDelegate.mapSearchPointAdapter.focusPointIndex = focusIndex + 1
            }

            // Adjacent swaps carry the dragged item to its target and shift everything between by
            // one. For source 1 and target 3 this runs swap(1,2) then swap(2,3).
            if (srcPos < targetPos) {
                for (i in srcPos until targetPos) {
                    Collections.swap(viewDelegate.mapSearchPointAdapter.data, i, i + 1)
                }
            } else {
                for (i in srcPos downTo targetPos + 1) {
                    Collections.swap(viewDelegate.mapSearchPointAdapter.data, i, i - 1)
                }
            }
            // Only a move is signalled while dragging, so the list animates without rebinding.
            viewDelegate.mapSearchPointAdapter.notifyItemMoved(srcPos, targetPos)
        }

        // 设置拖动完成的listener
        callBack.setDragFinishListener {
            // Once the drop ends, every row is rebound, since during the drag only move
            // notifications were sent.
            viewDelegate.mapSearchPointAdapter.notifyDataSetChanged()
        }
    }

    //设置搜索
    private fun setSearchListener() {
        viewDelegate.viewBinding.llSingleSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editStr: Editable?) {

                // Any text switches to the search-results state; clearing the box returns to the
                // default state for the screen type.
                if (!TextUtils.isEmpty(editStr)) {
                    viewDelegate.setPageState(MapSearchDelegate.MapSearchState.SearchPointState)
                } else {
                    viewDelegate.setPageStateByType(mapSearchTypeEnum)
                }

                // Tips are requested on every change, including when the box is emptied.
                mapSearchFragment.searchByInputTips(editStr.toString())
                viewDelegate.setSearchVisible(!TextUtils.isEmpty(editStr))
            }
        })

        // Typing in a point row drives the same state switch and tip search as the top box.
        viewDelegate.mapSearchPointAdapter.setInputTextListener { position, searchText ->
            if (!TextUtils.isEmpty(searchText)) {
                viewDelegate.setPageState(MapSearchDelegate.MapSearchState.SearchPointState)
            } else {
                viewDelegate.setPageStateByType(mapSearchTypeEnum)
            }
            mapSearchFragment.searchByInputTips(searchText)
        }

        viewDelegate.viewBinding.llSingleSearch.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mapSearchFragment.searchByAction(viewDelegate.viewBinding.llSingleSearch.etSearch.text.toString())
                true
            } else {
                false
            }
        }

        // A search action from a point row runs the same full search with that row's text.
        viewDelegate.mapSearchPointAdapter.setActionTextListener {
            mapSearchFragment.searchByAction(it)
        }
    }
}
