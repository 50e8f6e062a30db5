/*
 * Builds the note tab's screen: a title bar with a message badge, and a ViewPager with two pages
 * (travel notes and road book) linked to a TabLayout. The owning NoteTabFragment passes unread
 * counts in through setUnReadMessageCount. The page fragments live in that fragment's child
 * fragment manager.
 */
package com.norronor.app.ui.note

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.xiangshuai.am.R
import com.selneren.app.databinding.NoteTabFragmentBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.tab.TabAdapter
import com.norronor.app.ui.note.road.RoadBookFragment
import com.norronor.app.ui.note.travel.TravelNotesTabFragment

class NoteTabDelegate : NoTitleBarDelegate() {

    /**
     * Reuses a binding already stored in viewBindingObj. Otherwise it binds the content's first
     * child and stores the result for later reads.
     */
    val viewBinding: NoteTabFragmentBinding by lazy {
        var binding = viewBindingObj as NoteTabFragmentBinding?
        if (binding == null) {
            binding = NoteTabFragmentBinding.bind(content.getChildAt(0))
            viewBindingObj = binding
        }
        binding!!
    }

    override fun getContentLayoutId(): Int = R.layout.note_tab_fragment

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Pads the custom title layout through fitCustomTitle. The !! assumes the delegate is
        // attached to a fragment.
        fitCustomTitle(getFragment<Fragment>()!!, viewBinding.titleLayout)
        val fragments = listOf(TravelNotesTabFragment.Companion.newInstance(), RoadBookFragment.Companion.newInstance())
        // Using the child fragment manager ties both pages to this tab fragment's lifecycle.
        viewBinding.viewPager.adapter = TabAdapter(getFragment<NoteTabFragment>()!!.childFragmentManager, fragments)
        // With two pages the limit is 1, so the page not on screen stays alive instead of being
        // recreated.
        viewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // Titles are set after setupWithViewPager, because that call rebuilds the tabs from the
        // adapter.
        viewBinding.tabLayout.getTabAt(0)?.setText(R.string.note_tab_travel_notes)
        viewBinding.tabLayout.getTabAt(1)?.setText(R.string.note_tab_road_book)
    }

    override fun onShow() {
        super.onShow()
        setLightMode(activity)
    }

    fun setUnReadMessageCount(count: Int) {
        // Example: 120 shows "99+", 5 shows "5", and 0 or less hides the badge.
        viewBinding.messageNumView.text = if (count > 99) "99+" else count.toString()
        viewBinding.messageNumView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
