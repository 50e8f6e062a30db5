/*
 * Builds the car list screen's views: the title, the RecyclerView with its adapter, the agreement
 * checkbox and a custom empty state. Its members are lazy, so the binding, and the adapter
 * attached through it, are created the first time the activity uses them. checkListener lets the
 * activity decide what the empty state's add button does.
 */
package com.norronor.app.ui.user.car

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.xiangshuai.am.R
import com.selneren.app.databinding.CarListActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper

class CarListDelegate : CommonTitleBarDelegate() {

    // Binds the inflated content view once and caches it on the delegate
    val viewBinding: CarListActivityBinding by lazy {
        // Reuses a binding already stored in viewBindingObj. Otherwise it calls the generated
        // static bind(View) by reflection on the first child of content and stores the result back
        // so later lookups find it.
        var bindingObj = viewBindingObj as CarListActivityBinding?
        if (bindingObj == null) {
            bindingObj = CarListActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as CarListActivityBinding
            viewBindingObj = bindingObj
        }
        bindingObj
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.user_car_add)
    }

    val carAdapter by lazy {
        // Built once on first access, which also adds a 10 dp space divider and sets itself as
        // rv's adapter, so the divider is added only once.
        CarAdapter(activity).apply {
            RecyclerViewDivider
                .with(activity)
                .size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10))
                .asSpace()
                .build()
                .addTo(viewBinding.rv)

            viewBinding.rv.adapter = this
        }
    }

    val agreeChecked: Boolean
        get() = viewBinding.cbAgree.isChecked

    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        // Uses the binding's root view, not the view argument, as the area the load states cover.
        return object : BaseLoadHelper(viewBinding.rootView, activity) {
            override fun emptyView(
                mainTextStr: String?,
                mainTextResId: Int,
                subTextStr: String?,
                subTextResId: Int,
                retryListener: View.OnClickListener?
            ): View {
                // Ignores the given text and retry arguments and inflates car_list_empty. Its
                // tvAddCar button runs checkListener if set and does nothing while it is null.
                val view = LayoutInflater.from(this@CarListDelegate.activity).inflate(R.layout.car_list_empty, null)
                view.findViewById<TextView>(R.id.tvAddCar).setOnClickListener {
                    checkListener?.invoke()
                }
                return view
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.car_list_activity
    }

    /**
     * Null until the activity assigns it in setCarAddListener.
     */
    var checkListener: (() -> Unit)? = null

}
