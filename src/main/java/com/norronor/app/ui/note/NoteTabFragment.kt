/*
 * Hosts the note tab. Its delegate builds the pager and the badge, and the fragment wires the
 * title buttons to the message centre and the short-text editor. Callers outside push the unread
 * count in through setUnReadMessageCount.
 */
package com.norronor.app.ui.note

import android.view.View
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseFragment
import com.norronor.app.ui.message.MessageCenterActivity
import com.norronor.app.ui.note.publish.essay.ShortTextActivity
import com.norronor.app.util.ActivityHelper

/**
 * 游记Tab：游记与路书两页
 */
class NoteTabFragment : BaseFragment<NoteTabDelegate>() {

    companion object {
        /**
         * Takes no arguments, so every instance starts in the same state.
         */
        fun newInstance(): NoteTabFragment {
            return NoteTabFragment()
        }
    }

    override fun getDelegateClass(): Class<NoteTabDelegate> {
        return NoteTabDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        // requireActivity() throws if the fragment is detached when the click arrives.
        viewDelegate.setOnClickListener(View.OnClickListener {
            MessageCenterActivity.start(requireActivity())
        }, R.id.ivMessage)
        viewDelegate.setOnClickListener(View.OnClickListener {
            ShortTextActivity.start(requireActivity())
        }, R.id.ivPublish)
    }

    /**
     * Forwards to the delegate, which caps the text at "99+" and hides the badge at zero.
     */
    fun setUnReadMessageCount(count: Int) {
        viewDelegate.setUnReadMessageCount(count)
    }
}
