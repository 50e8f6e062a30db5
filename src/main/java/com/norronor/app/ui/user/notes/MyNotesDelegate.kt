/*
 * Provides the layout and title for the notes screen, while the activity supplies the content
 * itself. Its binding is created lazily and cached on the base delegate, in the same way as the
 * other screens.
 */
package com.norronor.app.ui.user.notes

import android.content.Intent
import android.view.View
import com.xiangshuai.am.R
import com.selneren.app.databinding.MyNotesActivityBinding
import com.norronor.app.base.framework.CommonTitleBarDelegate
import library.common.framework.ui.activity.view.AppDelegate

class MyNotesDelegate : CommonTitleBarDelegate() {

    /**
     * Binds the content's first child once and stores it in viewBindingObj, so later reads reuse
     * the same binding.
     */
    private val viewBinding by lazy {
        // reuse the cached binding, otherwise bind the content view reflectively
        val delegate: AppDelegate = this
        delegate.viewBindingObj as MyNotesActivityBinding?
            ?: (MyNotesActivityBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, delegate.content.getChildAt(0)) as MyNotesActivityBinding)
                .also { delegate.viewBindingObj = it }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.my_notes_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        // The title is set after super.initWidget.
        setTitle(getString(R.string.user_my_notes))
    }

    override fun onShow() {
        super.onShow()
    }
}
