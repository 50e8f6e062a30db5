/*
 * Lets the user pick a point of interest and returns it to the caller as an activity result. Two
 * sources can report a pick: the list fragment, which is searched as the text changes, and the
 * delegate's keywords fragment. Both feed one local done function. Each edit to the search field
 * switches the delegate's page state, updates the list's input-tip search and toggles the clear
 * view. The keyboard's search action runs a separate search. onCreate wires everything up in
 * order.
 */
package com.norronor.app.ui.note.publish.essay.choose.point

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.amap.api.services.core.PoiItem
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.ui.note.publish.essay.choose.point.list.ChoosePointListFragment

class ChoosePointActivity : BaseActivity<ChoosePointDelegate>() {

    private val choosePointListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("ChoosePointListFragment") as? ChoosePointListFragment) ?: ChoosePointListFragment.newInstance().also { fragment ->
            supportFragmentManager.beginTransaction().apply {
                add(R.id.frameLayout, fragment, "ChoosePointListFragment")
            }.commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, ChoosePointActivity::class.java), requestCode)
        }
    }

    override fun getDelegateClass(): Class<ChoosePointDelegate> = ChoosePointDelegate::class.java

    override fun onCreate() {
        super.onCreate()
        setListeners()
        setItemClickListener()
        setSearchListener()
    }

    private fun setItemClickListener() {
        // Both pick listeners share this function. It puts the PoiItem under the key "point", sets
        // RESULT_OK and finishes, so only the first pick is delivered.
        fun done(poiItem: PoiItem) {
            val intent = Intent().apply {
                putExtra("point", poiItem)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // This is the first read of choosePointListFragment, so it is the step that adds the list
        // fragment to frameLayout.
        choosePointListFragment.checkListener = { done(it) }

        viewDelegate.keywordsFragment.checkListener = { done(it!!) }
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({ finish() }, R.id.tvCancel)
    }

    private fun setSearchListener() {
        viewDelegate.viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: typing "a" switches to SearchPointState, which hides the keywords fragment,
            // then calls searchByInputTips("a") and shows the clear view. Deleting back to an
            // empty field shows the keywords again, still calls searchByInputTips with an empty
            // string, and hides the clear view.
            override fun afterTextChanged(editable: Editable?) {
                if (!TextUtils.isEmpty(editable)) {
                    viewDelegate.setPageState(ChoosePointDelegate.MapSearchState.SearchPointState)
                } else {
                    viewDelegate.setPageState(ChoosePointDelegate.MapSearchState.SinglePointState)
                }
                choosePointListFragment.searchByInputTips(editable.toString())
                viewDelegate.setSearchVisible(!TextUtils.isEmpty(editable))
            }
        })

        // Returning true consumes only the search action. Any other action returns false, which
        // leaves it to the default editor handling.
        viewDelegate.viewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                choosePointListFragment.searchByAction(viewDelegate.viewBinding.etSearch.text.toString())
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }
}
