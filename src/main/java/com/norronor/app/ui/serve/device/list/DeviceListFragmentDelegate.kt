/*
 * Drives the two linked lists of the device page: categories on the left and grouped products on
 * the right. setDeviceList feeds the same tree to both adapters. Tapping a left category
 * highlights it, sets the title and scrolls the right list to that group. Scrolling the right list
 * maps its first visible item back to a group, then updates the title, the left scroll and the
 * highlight. Each lazy adapter refers to the other only inside its listeners, so that reference is
 * resolved when an event fires.
 */
package com.norronor.app.ui.serve.device.list

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.DeviceListFragmentBinding
import com.norronor.app.api.responses.SmartProductTypeTree
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.ui.serve.device.list.adapter.LeftDeviceAdapter
import com.norronor.app.ui.serve.device.list.adapter.RightDeviceAdapter
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class DeviceListFragmentDelegate : NoTitleBarDelegate() {

  override fun getContentLayoutId(): Int {
    return R.layout.device_list_fragment;
  }

  /**
   * The view binding is used by both adapters to reach rvLeft, rvRight and tvParentDeviceName.
   */
  val viewBinding: DeviceListFragmentBinding by bindView()

  override fun initWidget(intent: Intent) {
    super.initWidget(intent)
  }

  fun setDeviceList(list: List<SmartProductTypeTree>?) {
    // The left adapter is refreshed explicitly after its data is replaced.
    leftDeviceAdapter.setDataSource(list)
    leftDeviceAdapter.notifyDataSetChanged()
    rightCategoryAdapter.setCategoryList(list)
  }


  /**
   * 左侧品类adapter
   */
  val leftDeviceAdapter: LeftDeviceAdapter by lazy {
    LeftDeviceAdapter(activity).apply {
      viewBinding.rvLeft.layoutManager = LinearLayoutManager(activity)
      viewBinding.rvLeft.adapter = this
      //取消动画
      viewBinding.rvLeft.itemAnimator?.run {
        moveDuration = 0
        addDuration = 0
        removeDuration = 0
        changeDuration = 0
        (this as SimpleItemAnimator).supportsChangeAnimations = false
      }
      //设置左侧分类列表点击事件
      viewBinding.rvLeft.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
        override fun onItemClick(view: View, position: Int) {
          super.onItemClick(view, position)
          setSelectedCategoryIndex(position)
          // Returns the adapter position of group position's header; NO_POSITION skips both the
          // title and the scroll.
          val rightPositionForGroup = rightCategoryAdapter.getPositionForGroup(position)
          if (rightPositionForGroup != RecyclerView.NO_POSITION) {
            viewBinding.tvParentDeviceName.text =
                rightCategoryAdapter.categoryList?.let {
                  // A null entry gives a null name, which the TextView shows as empty text.
                  it[position]?.name
                }
            (viewBinding.rvRight.layoutManager as GroupedGridLayoutManager).scrollToPositionWithOffset(
                rightPositionForGroup, 0
            )
          }
        }
      })
    }
  }

  /**
   * 右侧品类设备adapter
   */
  val rightCategoryAdapter: RightDeviceAdapter by lazy {
    RightDeviceAdapter(activity).apply {
      // A span count of 1 lays out every header and child as a full-width row.
      viewBinding.rvRight.layoutManager = GroupedGridLayoutManager(activity, 1, this)
      viewBinding.rvRight.adapter = this

      //右侧添加recycleView divider
      val dividerBuilder = RecyclerViewDivider.with(activity)
      // Adds 12dp of empty space between rows instead of a drawn line.
      dividerBuilder.size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_12))
      dividerBuilder.asSpace()
      dividerBuilder.build().apply {
        addTo(viewBinding.rvRight)
      }

      //设置右侧品类设备列表滚动监听
      viewBinding.rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView, dx: Int, dy: Int
        ) {
          super.onScrolled(recyclerView, dx, dy)
          val firstItemPosition =
            (recyclerView.layoutManager as GroupedGridLayoutManager).findFirstVisibleItemPosition()
          // For example, if the first visible item belongs to the third group, group is 2, and the
          // left list scrolls to row 2.
          val group: Int = getGroupPositionForPosition(firstItemPosition)
          if (group != RecyclerView.NO_POSITION) {
            //更新左侧选中条目
            viewBinding.tvParentDeviceName.text = rightCategoryAdapter.categoryList?.let {
              it[group]?.name
            }
            (viewBinding.rvLeft.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                group, 0
            )
          }
          // This call sits outside the check, so a NO_POSITION group is also passed to the left
          // adapter.
          leftDeviceAdapter.setSelectedCategoryIndex(group)
        }
      })
    }
  }
}
