/*
 * Shows a month as a seven-column grid of whole weeks, with one stamp icon per day, and lets the
 * user step between months. curDate holds a day in the shown month. Each arrow click or the first
 * layout builds the list through refresh, which calls getCalendarList. getCalendarList also stores
 * beginDate and endDate, so refresh reads them only after building the list. setData replaces
 * signDates and redraws, and the adapter checks each day against that string and against today.
 */
package com.norronor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.CustomCalendarLayoutBinding
import com.selneren.app.databinding.LayoutCalendarItemBinding
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.util.DateUtil
import com.norronor.app.base.util.StringUtil
import library.common.framework.ui.adapter.recyclerview.CommonAdapter
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener
import library.common.framework.ui.adapter.recyclerview.ViewHolder

class CustomCalendarView(ctx: Context, set: AttributeSet? = null) :
    LinearLayout(ctx, set) {

    var mContext = ctx

    /**
     * Receives the range on each refresh. It is still null during the init refresh, so a listener
     * set after construction first hears of a range on the next month change, and until then it
     * can read endDate().
     */
    var checkListener: ((start: String, end: String) -> Unit)? = null
    var binding: CustomCalendarLayoutBinding
    var adapter: CalendarAdapter
    //开始时间
    var beginDate = ""
    //结束时间
    var endDate = ""

    /**
     * Any day in the shown month, as yyyy-MM-dd. Only the month arrows move it.
     */
    private var curDate: String = DateUtil.getNowDate("yyyy-MM-dd")

    //当前月的签到日期，用逗号隔开
    var signDates = ""

    init {
        val inflate = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added by hand, so the binding owns the root
        // view it is given.
        binding = CustomCalendarLayoutBinding.bind(
            inflate.inflate(
                R.layout.custom_calendar_layout, this, false
            )
        )
        addView(binding.root)
        binding.vLeft.setOnClickListener {
            curDate = DateUtil.getLastMonth(curDate)
            refresh()
        }
        binding.vRight.setOnClickListener {
            curDate = DateUtil.getPreMonth(curDate)
            refresh()
        }
        adapter = CalendarAdapter(ctx)
        // Seven columns, so each row is one week and the list size must be a multiple of seven.
        binding.rv.layoutManager = GridLayoutManager(ctx, 7)
        binding.rv.adapter = adapter
        val paddingDivider = RecyclerViewDivider
            .with(ctx)
            .size(ctx.resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_5))
            .apply { asSpace() }
            .build()
        paddingDivider.addTo(binding.rv)

        binding.rv.addOnItemTouchListener(object :
            SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
            }
        })
        // Runs last because refresh needs both binding and adapter to be set.
        refresh()
    }

    constructor(ctx: Context) : this(ctx, null)

    /**
     * Returns null on any exception. refresh still passes that null to the adapter and reports
     * whatever beginDate and endDate hold at that point.
     */
    private fun getCalendarList(curDate: String): List<IdNameBean>? {
        try {
            val curFirstDate = DateUtil.getFirstDateOfMonth(curDate)
            val curLastDate = DateUtil.getLastDateOfMonth(curDate)
            beginDate = DateUtil.getDateByWeek(curFirstDate, "1")
            // endDate is one day past the week's Saturday, i.e. the Sunday that is the grid's
            // last cell.
            endDate = DateUtil.getNextDay(DateUtil.getDateByWeek(curLastDate, "6"), 1)
            // Each item keeps yyyy-MM-dd as its id for matching and M.d as its label, e.g.
            // 2024-03-05 becomes 3.5.
            return DateUtil.getDaysByStartAndEndDate(beginDate, endDate)
                .map { it -> IdNameBean(it, DateUtil.format(it, "yyyy-MM-dd", "M.d"), "") }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun getCurDate(): String {
        // For example, 2024-03-15 becomes 2024年3月.
        return DateUtil.format(curDate, "yyyy-MM-dd", "yyyy年M月")
    }

    private fun refresh() {
        binding.tvCurDate.text = getCurDate()
        adapter.setDataSource(getCalendarList(curDate))
        // Fires before the redraw but after getCalendarList, so the listener gets the new month's
        // range.
        checkListener?.invoke(beginDate, endDate)
        adapter.notifyDataSetChanged()
    }

    fun endDate(): String {
        return endDate
    }

    /**
     * Replaces all earlier dates rather than adding to them. curDate and the grid range are left
     * unchanged.
     */
    fun setData(data: List<String>) {
        signDates = StringUtil.joinToString(data, ",")
        adapter.notifyDataSetChanged()
    }


    inner class CalendarAdapter(context: Context) :
        CommonAdapter<IdNameBean>(context, R.layout.layout_calendar_item) {
        override fun getViewBindClass(i: Int): Class<LayoutCalendarItemBinding> {
            return LayoutCalendarItemBinding::class.java
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position) as IdNameBean
            val binding: LayoutCalendarItemBinding = holder.getViewBinding() as LayoutCalendarItemBinding
            binding.dateText.text = item.name
            // Checks are in order of priority: a signed day always shows the success icon. This is
            // a substring test on the joined string, so ids must appear in data exactly as
            // yyyy-MM-dd.
            if (signDates.contains(item.id)) {
                binding.signStateIcon.setImageResource(R.drawable.calendar_success_icon)
            } else if (DateUtil.compareDayByToday(item.id, "yyyy-MM-dd")) {
                binding.signStateIcon.setImageResource(R.drawable.calendar_past_icon)
            } else {
                binding.signStateIcon.setImageResource(R.drawable.calendar_unsign_icon)
            }
            // The comparison is made against curDate, the month currently shown.
            val compareYearToMonth = DateUtil.compareYearToMonth(
                DateUtil.strToDate(curDate), DateUtil.strToDate(item.id)
            )
            // Days outside the current month are dimmed
            binding.signStateIcon.alpha = if (compareYearToMonth == 0) 1f else 0.5f
            binding.dateText.alpha = if (compareYearToMonth == 0) 1f else 0.5f
        }
    }
}
