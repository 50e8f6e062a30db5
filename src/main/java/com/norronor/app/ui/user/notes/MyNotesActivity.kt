/*
 * Shows the user's personal notes list inside frameLayout and offers a publish button that opens
 * ShortTextActivity. The fragment is attached through a lazy property, and onCreate reads it once
 * so the list appears. A fragment restored under the same tag is reused instead of adding a second
 * copy.
 */
package com.norronor.app.ui.user.notes

import android.content.Context
import android.content.Intent
import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.enums.NoteTypeEnum
import com.norronor.app.ui.note.publish.essay.ShortTextActivity
import com.norronor.app.ui.user.notes.list.MyNotesFragment

class MyNotesActivity : BaseActivity<MyNotesDelegate>() {

    /**
     * Reading this property the first time reuses a restored fragment, or creates one and adds it to frameLayout; later
     * reads return the same instance without adding it again.
     */
    private val myNotesFragment by lazy {
        (supportFragmentManager.findFragmentByTag("MyNotesFragment") as? MyNotesFragment)
            ?: MyNotesFragment.newInstance(NoteTypeEnum.Personal).also {
            // commitAllowingStateLoss does not throw if the activity's state is already saved, but
            // a commit made then is not part of that saved state.
            supportFragmentManager
                .beginTransaction()
                .apply {
                    add(
                        com.norronor.amap.R.id.frameLayout,
                        it,
                        "MyNotesFragment"
                    )
                }
                .commitAllowingStateLoss()
        }
    }

    override fun getDelegateClass(): Class<MyNotesDelegate> {
        return MyNotesDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        // The property is read only for its side effect; without this line the fragment would
        // never be attached.
        myNotesFragment
        setListeners()
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            // 发布碎片
            ShortTextActivity.start(this)
        }, R.id.ivPublish)
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Started without a request code, so no result comes back to the caller.
            context.startActivity(Intent(context, MyNotesActivity::class.java))
        }
    }
}
