/*
 * Lets the user search the people they follow, tick some of them, and return the ticked list to
 * the caller. Every edit of the search box stores the text as the keyword and runs the following
 * query again. The model's LiveData observer then fills the delegate's adapter, or shows the empty
 * or error state. The per-item check listener and the select-all box drive each other, so the
 * select-all listener is detached while the box is unticked from code.
 */
package com.norronor.app.ui.note.publish.essay.choose.friend

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.PersonCenterModel
import library.common.framework.logic.ViewModelProviders

class ChooseFriendActivity : BaseActivity<ChooseFriendDelegate>() {

    private val personCenterModel: PersonCenterModel by lazy {
        ViewModelProviders.of(this, PersonCenterModel::class.java)
    }
    /**
     * Null until the first edit, so the opening query from onCreate passes null; after an edit it
     * holds the box text, which is empty after clearing.
     */
    private var keyword: String? = null

    private fun observeLiveData() {
        observe(personCenterModel.followingListLiveData) {
            when {
                it.isSuccess -> {
                    when {
                        // Records are replaced and redrawn only when the list is non-empty; an
                        // empty or missing list shows the empty view instead.
                        !it.data?.records.isNullOrEmpty() -> {
                            viewDelegate.hideLoadView()
                            viewDelegate.chooseFriendAdapter.apply {
                                setDataSource(it.data?.records)
                                notifyDataSetChanged()
                            }
                        }
                        else -> {
                            viewDelegate.showLoadEmpty()
                        }
                    }
                }
                else -> {
                    // A failed result only shows its message and leaves the list as it was.
                    viewDelegate.showToast(it.msg)
                }
            }
        }
    }

    private fun query() {
        // Asks for at most 100 followed users matching the current keyword; results arrive through
        // the observer, not as a return value.
        personCenterModel.myFollowing(
            keyword,
            limit = 100
        )
    }

    private fun setClearListener() {
        viewDelegate.setOnClickListener({
            // Setting the text to empty fires afterTextChanged, which hides this button and
            // queries again with an empty keyword.
            viewDelegate.clearEditText()
        }, com.norronor.amap.R.id.vClearSearch)
    }

    private fun setEditListeners() {
        viewDelegate.viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyword = viewDelegate.getEditTextString()
                // 有关键字时才显示删除按钮
                viewDelegate.setSearchVisible(!TextUtils.isEmpty(keyword))
                // A query runs on every change, so typing five characters sends five requests.
                query()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {

            }
        })
    }

    private fun setCheckAllListener() {
        // Ticking or unticking the select-all box checks or unchecks every row through the
        // adapter.
        viewDelegate.viewBinding.cbAll.setOnCheckedChangeListener { buttonView, isChecked ->
            viewDelegate.chooseFriendAdapter.checkAll(isChecked)
        }
    }

    private fun setListListener() {
        viewDelegate.chooseFriendAdapter.apply {
            setCheckListener {
                // Example: with 5 rows and 4 checked the box is unticked; with 5 of 5 checked it
                // is ticked.
                if (viewDelegate.chooseFriendAdapter.checkedList.size
                    < viewDelegate.chooseFriendAdapter.itemCount
                ) {
                    // The listener is removed first so unticking the box from code does not call
                    // checkAll(false) on the adapter and clear the rows the user still has
                    // checked.
                    viewDelegate.viewBinding.cbAll.setOnCheckedChangeListener(null)
                    viewDelegate.checkAll(false)
                    setCheckAllListener()
                } else {
                    // The listener stays attached here, so ticking the box also calls the
                    // adapter's checkAll(true).
                    viewDelegate.checkAll(true)
                }
                // Keeps the done button's enabled state and count label in step with the
                // selection.
                viewDelegate.setChooseCnt(viewDelegate.chooseFriendAdapter.checkedList.size)
            }
        }
        setCheckAllListener()
    }

    private fun setListeners() {
        viewDelegate.setOnClickListener({
            val users = viewDelegate.chooseFriendAdapter.checkedList
            // With nothing checked the tap is ignored and the activity stays open.
            if (users.isNotEmpty()) {
                val intent = Intent()
                // The caller reads the checked list from the "users" extra in onActivityResult.
                intent.putExtra("users", users)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }, com.xiangshuai.am.R.id.btnDone)
    }

    override fun getDelegateClass(): Class<ChooseFriendDelegate> {
        return ChooseFriendDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setClearListener()
        setEditListeners()
        setListListener()
        setListeners()
        // Listeners and the observer are set up before the initial query, which runs with a null
        // keyword.
        observeLiveData()
        query()
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            val intent = Intent(context, ChooseFriendActivity::class.java)
            context.startActivityForResult(intent,requestCode)
        }
    }
}
