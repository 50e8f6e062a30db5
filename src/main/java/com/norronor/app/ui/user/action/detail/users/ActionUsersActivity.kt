package com.norronor.app.ui.user.action.detail.users

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentTransaction
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity

class ActionUsersActivity : BaseActivity<ActionUsersDelegate>() {

    override fun getDelegateClass(): Class<ActionUsersDelegate> =
        ActionUsersDelegate::class.java

    /**
     * A missing extra becomes an empty id.
     */
    private val actionId: String by lazy { intent.getStringExtra("actionId") ?: "" }

    /**
     * First access reuses a fragment already tagged "ActionUserFragment", else builds one and
     * adds it to frameLayout under that tag. The commit allows state loss, so it will not throw if state has
     * already been saved.
     */
    private val actionUserFragment: ActionUserFragment by lazy {
        supportFragmentManager.findFragmentByTag("ActionUserFragment") as? ActionUserFragment
            ?: ActionUserFragment.newInstance(actionId).apply {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.frameLayout, this, "ActionUserFragment")
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Reading the lazy property here is what creates and attaches the fragment.
        actionUserFragment
    }

    companion object {
        @JvmStatic
        fun start(context: Context, actionId: String) {
            context.startActivity(Intent(context, ActionUsersActivity::class.java).apply {
                putExtra("actionId", actionId)
            })
        }
    }
}
