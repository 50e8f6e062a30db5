/*
 * Lets the user pick a topic and returns it to the caller. onCreate registers the list click, the
 * clear button and the text watcher, subscribes to search results, then runs a first query. Each
 * edit stores the keyword, toggles the clear view and queries again. Results either fill the
 * adapter or show the empty state, and failures show a toast. Tapping a row ends the screen with
 * RESULT_OK and the item under the "topic" extra.
 */
package com.norronor.app.ui.note.publish.essay.choose.topic

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.norronor.amap.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.model.TravelModel
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class ChooseTopicActivity : BaseActivity<ChooseTopicDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, ChooseTopicActivity::class.java), requestCode)
        }
    }

    private val travelModel: TravelModel by lazy {
        ViewModelProviders.of(this, TravelModel::class.java)
    }

    private var keyword: String? = null

    private fun observeLiveData() {
        // A success with a null or empty list shows the empty state. A failure only toasts msg and
        // leaves whatever list was shown before.
        observe(travelModel.searchTopicListLiveData) {
            if (it.isSuccess) {
                if (!it.data.isNullOrEmpty()) {
                    viewDelegate.hideLoadView()
                    viewDelegate.chooseTopicAdapter.setDataSource(it.data)
                    viewDelegate.chooseTopicAdapter.notifyDataSetChanged()
                } else {
                    viewDelegate.showLoadEmpty()
                }
            } else {
                viewDelegate.showToast(it.msg)
            }
        }
    }

    private fun setListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemClick(view: View?, position: Int) {
                super.onItemClick(view, position)
                // The touch position indexes the data set most recently passed to the adapter.
                val topic = viewDelegate.chooseTopicAdapter.getItem(position)
                val intent = Intent().apply {
                    putExtra("topic", topic)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    private fun query() {
        // keyword stays null until the first edit, so the query from onCreate passes null.
        travelModel.searchTopicList(keyword)
    }

    private fun setClearListener() {
        viewDelegate.setOnClickListener({
            // Setting the text to empty fires afterTextChanged, so keyword becomes empty, the
            // clear view hides and the list is queried again.
            viewDelegate.clearEditText()
        }, R.id.vClearSearch)
    }

    private fun setEditListeners() {
        val editText = viewDelegate.viewBinding.etContent
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Runs after every edit, so each keystroke sends one search.
            override fun afterTextChanged(editable: Editable?) {
                keyword = viewDelegate.editTextString
                viewDelegate.setSearchVisible(!TextUtils.isEmpty(keyword))
                query()
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        setListListener()
        setClearListener()
        setEditListeners()
        observeLiveData()
        query()
    }

    override fun getDelegateClass(): Class<ChooseTopicDelegate> = ChooseTopicDelegate::class.java


}
