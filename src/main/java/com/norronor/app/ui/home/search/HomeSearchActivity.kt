/*
 * Search screen that sends a typed or picked keyword to every tab fragment hosted inside one tab
 * container fragment. Each text edit keeps `keyword` current and toggles the clear button. The
 * keyboard search action or the search button saves the keyword through the delegate, hides the
 * keyboard and runs the query. Picking a history entry fills the input and queries without saving
 * it. Queries reach the tabs by walking the container's child fragments, so onCreate forces the
 * container to attach first.
 */
package com.norronor.app.ui.home.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.xiangshuai.am.R
import com.norronor.app.base.framework.BaseActivity
import com.norronor.app.ui.home.notes.HomeNotesFragment
import com.norronor.app.ui.home.search.tab.HomeSearchFragment
import com.norronor.app.ui.home.search.tab.goods.HomeSearchGoodsFragment
import com.norronor.app.ui.home.search.tab.user.UserListFragment
import com.norronor.app.ui.user.action.list.ActionListFragment

import library.common.util.APKUtils

class HomeSearchActivity : BaseActivity<HomeSearchDelegate>() {

  companion object {

    @JvmStatic
    fun start(context: Context) {
      context.startActivity(Intent(context, HomeSearchActivity::class.java))
    }

  }

  /**
   * Holds the trimmed input text; it is updated on every edit and set directly when a history
   * entry is picked, and stays null until one of those happens.
   */
  var keyword: String? = null

  private fun controlQuery(
    key: String
  ) {
    viewDelegate.saveKeyword(key)
    APKUtils.hideSoftInputFromWindow(this)
    query()
  }

  private fun query() {
    // Only tab fragments already attached to the container get the keyword, and child fragments of
    // any other type are skipped.
    searchTabFragment.childFragmentManager.fragments.forEach {
      when(it) {
        is HomeNotesFragment -> it.search(keyword)
        is HomeSearchGoodsFragment -> it.query(keyword)
        is UserListFragment -> it.search(keyword)
        is ActionListFragment -> it.search(keyword)
      }
    }
    viewDelegate.keywordsVisible = false
  }

  private fun setKeywordListener() {
    viewDelegate.keywordsFragment.clickListener = {
      keyword = it
      viewDelegate.viewBinding.searchInput.setText(it)
      viewDelegate.keywordsVisible = false
      query()
    }
  }

  private fun setListeners() {
    viewDelegate.setOnClickListener({ finish() }, com.norronor.amap.R.id.vBack)
  }

  private fun setSearchListener() {
    val etSearch = viewDelegate.viewBinding.searchInput
    etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      viewDelegate.keywordsVisible = hasFocus
    }
    etSearch.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        val key = s.toString().trim()
        viewDelegate.setSearchVisible(key.isNotEmpty())
        keyword = key
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        controlQuery(etSearch.text.toString())
        return@OnEditorActionListener true
      }
      false
    })
    viewDelegate.setOnClickListener({
      etSearch.setText(null)
      // Clearing the input also sets keyword to an empty string, so when results are showing the
      // tabs are searched again with it; while the history panel is open, no query is sent.
      if (!viewDelegate.keywordsVisible) query()
    }, com.norronor.amap.R.id.vClearSearch)

    viewDelegate.setOnClickListener({ controlQuery(etSearch.text.toString()) }, R.id.tvSearch)
  }

  override fun getDelegateClass(): Class<HomeSearchDelegate> = HomeSearchDelegate::class.java

  override fun onBackPressed() {
    // With a non-empty keyword and the history panel open, back only closes the panel and the
    // keyboard and drops focus, so the next back finishes the screen.
    if (!TextUtils.isEmpty(keyword) && viewDelegate.keywordsVisible) {
      viewDelegate.keywordsVisible = false
      APKUtils.hideSoftInputFromWindow(this)
      viewDelegate.viewBinding.searchInput.clearFocus()
      return
    }
    finish()
  }

  override fun onCreate() {
    super.onCreate()
    setListeners()
    setSearchListener()
    setKeywordListener()
    // Touching the lazy property adds the tab fragment, or picks up a restored one, during creation.
    searchTabFragment
  }

  private val searchTabFragment by lazy {
    (supportFragmentManager.findFragmentByTag("HomeSearchFragment") as? HomeSearchFragment)?.let { return@lazy it }
    val fragment = HomeSearchFragment.Companion.newInstance()
    supportFragmentManager.beginTransaction().apply {
      add(R.id.flTabFragment, fragment, "HomeSearchFragment")
      commitAllowingStateLoss()
    }
    fragment
  }

}
