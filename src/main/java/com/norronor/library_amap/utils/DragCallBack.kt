/*
 * Sets up drag-to-reorder and swipe for a RecyclerView through ItemTouchHelper, while keeping one
 * adapter position pinned. getMovementFlags picks the allowed gestures from the layout manager.
 * onMove only reports source and target positions to checkListener and does not move any data
 * itself. onSelectedChanged highlights the picked row and fires dragStartListener; clearView
 * undoes the highlight and fires dragFinishListener. Item backgrounds must be GradientDrawable for
 * the tint path.
 */
package com.norronor.library_amap.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norronor.library_amap.R

/**
 * mFixedPosition is the adapter position that can never be moved, and no other row can be dropped
 * onto it.
 */
class DragCallBack(private var mFixedPosition:Int) : ItemTouchHelper.Callback() {

    /**
     * ItemTouchHelper reads this through isLongPressDragEnabled; true lets a long press start a
     * drag.
     */
    private var isLongPressDragEnabled = true

    /**
     * Receives the source and target positions for each accepted move step; nothing in this class
     * reorders the data.
     */
    private var checkListener: ((source: Int, target: Int) -> Unit)? = null
    fun getCheckListener(): ((source: Int, target: Int) -> Unit)? {
        return checkListener
    }

    fun setCheckListener(checkListener: ((source: Int, target: Int) -> Unit)?) {
        this.checkListener = checkListener
    }

    private var dragStartListener: (() -> Unit)? = null
    fun getDragStartListener(): (() -> Unit)? {
        return dragStartListener
    }

    fun setDragStartListener(dragStartListener: (() -> Unit)?) {
        this.dragStartListener = dragStartListener
    }

    private var dragFinishListener: (() -> Unit)? = null
    fun getDragFinishListener(): (() -> Unit)? {
        return dragFinishListener
    }

    fun setDragFinishListener(dragFinishListener: (() -> Unit)?) {
        this.dragFinishListener = dragFinishListener
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return super.isItemViewSwipeEnabled()
    }

    /**
     * Swiping removes nothing: the row is rebound at its position so that it shows again.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) viewHolder.bindingAdapter?.notifyItemChanged(position)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first, or
        // grids would get the list flags. Any other manager gets 0, which disables both gestures.
        return when (recyclerView.layoutManager) {
            is GridLayoutManager -> {
                //只允许拖拽，不允许侧滑
                makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }
            is LinearLayoutManager -> {
                val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                val swipeFlag = ItemTouchHelper.START or ItemTouchHelper.END
                makeMovementFlags(dragFlag, swipeFlag)
            }
            else -> {
                0
            }
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val sourcePosition: Int = source.bindingAdapterPosition
        val targetPosition: Int = target.bindingAdapterPosition
        // Returning false leaves both rows in place. With mFixedPosition 0, dragging row 2 over
        // row 0 is refused, while dragging row 2 over row 1 is reported.
        if (sourcePosition == mFixedPosition || targetPosition == mFixedPosition) return false
        checkListener?.invoke(sourcePosition, targetPosition)
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val manager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            //还原
            ViewCompat.animate(viewHolder.itemView).setDuration(200)
                .scaleX(1.0f).scaleY(1.0f).start()
        } else if (manager is LinearLayoutManager) {
            // Restores the c_white background after the tint set in onSelectedChanged; a
            // background that is not a GradientDrawable makes this cast throw.
            val drawable: Drawable? = viewHolder.itemView.background
            (drawable as GradientDrawable).color =
                ContextCompat.getColorStateList(viewHolder.itemView.context, R.color.c_white)

        }
        super.clearView(recyclerView, viewHolder)
        // Fires after every release, swipes included, once the base class has reset the view.
        dragFinishListener?.invoke()
    }

    override fun isLongPressDragEnabled(): Boolean {
        return isLongPressDragEnabled
    }

    fun setLongPressDragEnabled(longPressDragEnabled: Boolean) {
        isLongPressDragEnabled = longPressDragEnabled
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        //侧滑或者长按开始
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (holder != null) {
                dragStartListener?.invoke()
                // Rows wider than 500 px get the c_f5f5f5 tint; narrower ones, such as grid cells,
                // grow to 120% over 200 ms.
                if (holder.itemView.width>500){
                    val drawable: Drawable?= holder.itemView.background
                    (drawable as GradientDrawable).color = ContextCompat.getColorStateList(holder.itemView.context, R.color.c_f5f5f5)
                } else {
                    //执行动画
                    ViewCompat.animate(holder.itemView).setDuration(200).scaleX(1.2f).scaleY(1.2f).start()
                }
            }
        }
        super.onSelectedChanged(holder, actionState)
    }
}
