/*
 * Backs the robbery screen: it supplies the layout and title, lists the location permissions to
 * ask for, and turns a car state string into widget states. The binding is created lazily on first
 * use, so it must not be touched before the content layout is attached. In setCarState, Normal
 * allows locking and hides the state line, track button and spacer. Locked disables locking and
 * shows all three. Any other known state disables locking and shows only the state text.
 */
package com.norronor.app.ui.serve.robbery

import android.Manifest
import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.RobberyActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.model.enums.RobberyStateEnum

class RobberyDelegate : CommonTitleBarDelegate() {

    // Bound once from the first child of the content view and cached on the delegate
    val viewBinding: RobberyActivityBinding by lazy {
        // Reuses a binding the base class already holds; otherwise it binds once and stores the
        // result back into viewBindingObj.
        var binding = viewBindingObj as RobberyActivityBinding?
        if (binding == null) {
            // Calls the generated static bind(View) by reflection on content's first child, so the
            // inflated robbery layout must be that first child.
            binding = RobberyActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, content.getChildAt(0)) as RobberyActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    override fun getContentLayoutId(): Int {
        return R.layout.robbery_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(R.string.serve_device_robbery)
    }

    /**
     * Both the fine and coarse location permissions are returned; callers decide when to request
     * them.
     */
    fun getPermission(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun setCarState(carState: String?) {
        // If of() yields null, the method returns without changing any view.
        val stateEnum = RobberyStateEnum.Companion.of(carState)
        stateEnum?.let {
            // The state text is filled for every known state, even Normal, where the next lines
            // hide it.
            viewBinding.carStateText.setText(getString(R.string.serve_robbery_vehicle_state, stateEnum.desc))
            if (stateEnum == RobberyStateEnum.Normal) {
                viewBinding.lockCarButton.setEnabled(true)
                viewBinding.carStateText.setVisibility(View.GONE)
                viewBinding.trackButton.setVisibility(View.GONE)
                viewBinding.space.setVisibility(View.GONE)
            } else if (stateEnum == RobberyStateEnum.Locked) {
                viewBinding.lockCarButton.setEnabled(false)
                viewBinding.carStateText.setVisibility(View.VISIBLE)
                viewBinding.trackButton.setVisibility(View.VISIBLE)
                viewBinding.space.setVisibility(View.VISIBLE)
            } else {
                viewBinding.lockCarButton.setEnabled(false)
                viewBinding.carStateText.setVisibility(View.VISIBLE)
                viewBinding.trackButton.setVisibility(View.GONE)
                viewBinding.space.setVisibility(View.GONE)
            }
        }
    }
}
