/*
 * Provides the hotel screen's layout and view binding. When the widgets are set up it hides the
 * clear-search view, and each time the screen is shown it fits the search bar as a custom title
 * and applies light mode.
 */
package com.norronor.app.ui.note.publish.essay.choose.hotel

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.xiangshuai.am.R
import com.selneren.app.databinding.ChooseHotelActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class ChooseHotelDelegate : NoTitleBarDelegate() {

    /**
     * Reuses the binding in viewBindingObj when one is already there. Otherwise it calls the
     * generated static bind(View) by reflection on the content's first child and stores the result
     * back, so every later read shares one binding.
     */
    val viewBinding: ChooseHotelActivityBinding by lazy {
        var binding = viewBindingObj as ChooseHotelActivityBinding?
        if (binding == null) {
            binding = ChooseHotelActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as ChooseHotelActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int = R.layout.choose_hotel_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        init()
    }

    private fun init() {
        setSearchVisible(false)
    }

    /**
     * Through the isVisible setter, false sets the view to GONE, so it takes up no layout space.
     */
    fun setSearchVisible(visible: Boolean) {
        viewBinding.vClearSearch.isVisible = visible
    }

    override fun onShow() {
        super.onShow()
        fitCustomTitle(viewBinding.llSearch)
        setLightMode(getActivity())
    }
}
