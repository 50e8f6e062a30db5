/*
 * Runs the daily sign-in calendar screen. onCreate sets click handlers, subscribes to three
 * LiveData results from PersonCenterModel, requests a sign-in, then loads the date range shown by
 * the calendar view. That one range is sent both for the list of signed dates and for the summary
 * figures. A successful sign-in shows a dialog and reloads the range. The delegate owns all views,
 * and this class only routes results into it.
 */
package com.norronor.app.ui.user.calendar

import android.content.Context
import android.content.Intent
import com.xiangshuai.am.R
import com.norronor.app.api.responses.DailySignView
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.PersonCenterModel
import com.norronor.app.ui.user.calendar.dialog.CalendarSignDialog
import com.norronor.category.ui.integral.detail.IntegralActivity
import library.common.framework.logic.ViewModelProviders

class CalendarActivity : BaseActivity<CalendarDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CalendarActivity::class.java))
        }
    }

    private val personCenterModel by lazy { ViewModelProviders.of(this, PersonCenterModel::class.java) }

    override fun getDelegateClass(): Class<CalendarDelegate> {
        return CalendarDelegate::class.java
    }

    /**
     * Handlers and observers are set up before dailySign() and queryByDate() start their requests.
     */
    override fun onCreate() {
        super.onCreate()
        setListeners()
        observeLiveData()
        dailySign()
        queryByDate()
    }

    private fun dailySign() {
        personCenterModel.dailySign()
    }

    /**
     * The progress indicator shown here is hidden by the dailySignView observer.
     */
    private fun dailySignInfo(beginDate: String, endDate: String) {
        viewDelegate.showProgress(null)
        personCenterModel.dailySignView(beginDate, endDate)
    }

    private fun observeLiveData() {
        // Progress is hidden before isSuccess is checked, so a failed result still clears the
        // indicator; only success updates the figures.
        observe(personCenterModel.dailySignView) {
            viewDelegate.hideProgress()
            if (it.isSuccess) {
                viewDelegate.setSignInIntegralText(it.data as DailySignView?)
            }
        }
        observe(personCenterModel.dailySignList) {
            if (it.isSuccess) {
                // If the list is null, the calendar keeps its current marks.
                val dailySignVoData = it.data as List<String>?
                if (dailySignVoData != null) {
                    viewDelegate.viewBinding.cusCalendarView.setData(dailySignVoData)
                }
            }
        }
        observe(personCenterModel.dailySign) {
            if (it.isSuccess) {
                // Reloads the range after a sign-in so the new day and totals appear.
                showSignSuccess(it.data as String?)
                queryByDate()
            }
        }
    }

    private fun query(beginDate: String, endDate: String) {
        personCenterModel.dailySignList(beginDate, endDate)
    }

    /**
     * Also runs after each successful sign-in. Later range changes made inside the calendar view
     * go through checkListener, which reloads only the signed-date list and not the summary.
     */
    private fun queryByDate() {
        val beginDate = viewDelegate.viewBinding.cusCalendarView.beginDate
        val endDate = viewDelegate.viewBinding.cusCalendarView.endDate()
        // This is an assignment, so each call replaces the earlier listener instead of adding
        // another.
        viewDelegate.viewBinding.cusCalendarView.checkListener = { beginDate, endDate ->
            query(beginDate, endDate)
        }
        query(beginDate, endDate)
        dailySignInfo(beginDate, endDate)
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            finish()
        }, com.norronor.amap.R.id.v_left)
        viewDelegate.setOnClickListener({
            // Passes the total as text read back from the screen. That is whatever
            // setSignInIntegralText last wrote, or the layout's initial text.
            IntegralActivity.start(this, viewDelegate.getIntegralCount())
        }, R.id.tvIntegralDetail)
    }

    /**
     * A null amount is shown as "0".
     */
    private fun showSignSuccess(integral: String?) {
        CalendarSignDialog.show(this, integral ?: "0")
    }
}
