/*
 * Bottom-anchored dialog that loads one rescue record by id through CarModel and passes the result
 * to RescueDetailDelegate. show stores the id before showing, so it is in place when onCreate
 * sends the query. onCreate registers the observer before it makes the request. A successful
 * result fills the details, and a failed one shows its message as a toast.
 */
package com.norronor.app.ui.serve.rescue.detail

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseDialog
import com.norronor.app.model.CarModel
import library.common.framework.logic.ViewModelProviders

/**
 * 救援详情
 */
class RescueDetailDialog : BaseDialog<RescueDetailDelegate>() {

    companion object {

        fun show(activity: FragmentActivity, id: String): RescueDetailDialog {
            return RescueDetailDialog().apply {
                setId(id)
                show(activity.supportFragmentManager, "RescueDetailDialog")
            }
        }

    }

    private val carModel by lazy { ViewModelProviders.of(this, CarModel::class.java) }
    /**
     * If setId is never called, the query is sent with this empty id.
     */
    private var id = ""

    private fun observeLiveData() {
        observe(carModel.rescueDetailLiveData) {
            if (it.isSuccess()) {
                viewDelegate.setDetail(it.data)
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun query() {
        carModel.rescueDetail(id)
    }

    private fun setListeners() {
        viewDelegate.apply {
            // The confirm button only closes the dialog and is allowed to run after state is
            // saved.
            setOnClickListener({ dismissAllowingStateLoss() }, R.id.btnConfirm)
        }
    }

    /**
     * Dismissal by outside touch and back is enabled, then the observer, the listeners and the
     * query run in that order.
     */
    override fun onCreate() {
        super.onCreate()
        setPercent(1f, 0.5f, Gravity.BOTTOM)

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        observeLiveData()
        setListeners()
        query()
    }

    override fun getDelegateClass(): Class<RescueDetailDelegate> = RescueDetailDelegate::class.java

    fun setId(id: String) {
        this.id = id
    }

}
