/*
 * Bottom dialog for picking an appointment day and a half-hour time slot, returning both through
 * checkListener. query fills the left list with upcoming days from DateUtil and the right list
 * with fixed slots, preselecting entries found inside selectDate. Tapping a day only updates the
 * selection and hands that day to the right adapter. Tapping an enabled slot reports the current
 * day and slot and closes the dialog. onCreate attaches the list listeners before query fills the
 * adapters.
 */
package com.norronor.app.ui.serve.distributor.dialog.time

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xiangshuai.am.R
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.base.util.DateUtil
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class SubscribeTimeListDialog : BaseDialog<SubscribeTimeListDelegate>() {
    /**
     * Earlier choice passed to show; it is matched by substring against both day and slot texts.
     */
    private var selectDate: String? = null
    /**
     * Receives the selected day text and slot bean; slot ids are empty, so only the slot name
     * identifies the time.
     */
    var checkListener: ((day: String, item: IdNameBean) -> Unit)? = null

    private fun query() {

         // Seven upcoming days as strings, used both as the left list and as the values matched
         // against selectDate.
         val futureDay = DateUtil.getFutureDay(7)
        // If several days occur in selectDate, the last matching index wins; a null selectDate
        // leaves the adapter's default selection.
        selectDate?.let { date ->
            futureDay.forEachIndexed { index, s ->
                if (date.contains(s)) {
                    viewDelegate.leftAdapter.setSelectedIndex(index)
                }
            }
        }
        viewDelegate.leftAdapter.setDataSource(futureDay)
        // The right adapter is told the currently selected day so it can render its slots for that
        // day.
        viewDelegate.rightAdapter.setSelectDayValue(
            viewDelegate.leftAdapter.getItem(
                viewDelegate.leftAdapter.selectedIndex
            )
        )
        // Fixed slots from 08:00 to 18:00 every 30 minutes, 21 entries; ids are empty and only
        // name carries the time.
        val times = arrayListOf(
            IdNameBean("", "08:00", ""),
            IdNameBean("", "08:30", ""),
            IdNameBean("", "09:00", ""),
            IdNameBean("", "09:30", ""),
            IdNameBean("", "10:00", ""),
            IdNameBean("", "10:30", ""),
            IdNameBean("", "11:00", ""),
            IdNameBean("", "11:30", ""),
            IdNameBean("", "12:00", ""),
            IdNameBean("", "12:30", ""),
            IdNameBean("", "13:00", ""),
            IdNameBean("", "13:30", ""),
            IdNameBean("", "14:00", ""),
            IdNameBean("", "14:30", ""),
            IdNameBean("", "15:00", ""),
            IdNameBean("", "15:30", ""),
            IdNameBean("", "16:00", ""),
            IdNameBean("", "16:30", ""),
            IdNameBean("", "17:00", ""),
            IdNameBean("", "17:30", ""),
            IdNameBean("", "18:00", "")
        )
        selectDate?.let {
            // Substring match on the slot name: a selectDate containing 09:30 selects index 3, and
            // the loop keeps the last match.
            times.forEachIndexed { index, item ->
                if(it.contains(item.name!!)){
                    viewDelegate.rightAdapter.setSelectedIndex(index)
                }
            }
        }
        viewDelegate.rightAdapter.setDataSource(times)
    }

    private fun setListListener() {
        viewDelegate.rvLeft.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View, position: Int) {
                super.onItemClick(view, position)
                // A day tap only updates the selection and the right adapter's day, leaving the
                // dialog open and the slot selection unchanged.
                viewDelegate.leftAdapter.setSelectedIndex(position)
                viewDelegate.rightAdapter.setSelectDayValue(
                    viewDelegate.leftAdapter.getItem(viewDelegate.leftAdapter.selectedIndex)
                )
            }
        })
        viewDelegate.rvRight.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            // Slot taps arrive as child clicks, and position is the row in times.
            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                // Past slots are disabled on the row root (container), not on the tapped llRoot.
                if (viewDelegate.rvRight.findContainingItemView(view)?.isEnabled == false) return
                viewDelegate.rightAdapter.setSelectedIndex(position)
                // Reports the day at the left selection and the slot just selected; the left index
                // is whatever the last day tap or query set.
                checkListener?.invoke(
                    viewDelegate.leftAdapter.getItem(viewDelegate.leftAdapter.selectedIndex),
                    viewDelegate.rightAdapter.getItem(viewDelegate.rightAdapter.selectedIndex)
                )
                dismiss()
            }
        })

    }

    override fun getDelegateClass(): Class<SubscribeTimeListDelegate> {
        return SubscribeTimeListDelegate::class.java
    }

    override fun isNeedAnim(): Boolean {
        return true
    }

    override fun onCreate() {
        super.onCreate()
        setPercent(1f, 0.5f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        viewDelegate?.setOnClickListener({
            dismiss()
        }, R.id.ivClose)
        setListListener()
        query()
    }

    companion object {
        fun show(activity: FragmentActivity, selectDate: String? = null): SubscribeTimeListDialog {
            val timeListDialog = SubscribeTimeListDialog()
            timeListDialog.selectDate = selectDate
            timeListDialog.show(
                activity.supportFragmentManager,
                "SubscribeTimeListDialog"
            )
            return timeListDialog
        }
    }
}
