/*
 * View delegate that binds the search layout, shows or hides the keyword history fragment, and
 * records searched keywords in the local database. Setting keywordsVisible updates the search
 * text, the history fragment and the input background in one fragment transaction, so callers only
 * flip one flag. initWidget binds the views, then init opens the history panel and hides the clear
 * button before any text is typed.
 */
package com.norronor.app.ui.home.search

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.xiangshuai.am.R
import com.selneren.app.databinding.HomeSearchActivityBinding
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.model.repository.DBHelper
import com.norronor.app.base.model.repository.HomeKeywords
import com.norronor.app.ui.home.search.history.HomeKeywordsFragment

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeSearchDelegate : NoTitleBarDelegate() {

  // Binds the content's first child reflectively and caches the binding on the delegate
  val viewBinding: HomeSearchActivityBinding by lazy {
    (viewBindingObj as HomeSearchActivityBinding?)
      ?: (HomeSearchActivityBinding::class.java.getMethod("bind", View::class.java)
        .invoke(null, getContent().getChildAt(0)) as HomeSearchActivityBinding)
        .also { viewBindingObj = it }
  }
  /**
   * Looked up by id from the activity's fragment manager the first time it is read, so the layout
   * must already hold this fragment by then.
   */
  val keywordsFragment: HomeKeywordsFragment by lazy {
    getActivity<HomeSearchActivity>().supportFragmentManager.findFragmentById(com.norronor.amap.R.id.fragmentKeywords) as HomeKeywordsFragment
  }

  private fun init() {
    keywordsVisible = true
    setSearchVisible(false)
  }

  var keywordsVisible = false
    set(value) {
      field = value
      setSearchViewVisible(value)
      getActivity<HomeSearchActivity>().supportFragmentManager.beginTransaction().apply {
        if (value) {
          show(keywordsFragment)
          viewBinding.searchInputLayout.setBackgroundResource(com.norronor.amap.R.drawable.common_search_white_stroke_bg)
        } else {
          hide(keywordsFragment)
          viewBinding.searchInputLayout.setBackgroundResource(com.norronor.amap.R.drawable.common_search_bg)
        }
        commitAllowingStateLoss()
      }
    }

  private fun setSearchViewVisible(visible: Boolean) {
    viewBinding.searchText.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun getContentLayoutId(): Int = R.layout.home_search_activity

  override fun initWidget(intent: Intent) {
    super.initWidget(intent)
    fitCustomTitle(viewBinding.searchGoodsLayout)
    setLightMode(getActivity())

    init()
  }

  fun saveKeyword(key: String?) {
    // Runs on a coroutine not tied to the screen's lifecycle, and empty or null keys are dropped.
    // A keyword already stored gets a new update time instead of a second row.
    GlobalScope.launch {
      if (TextUtils.isEmpty(key)) return@launch
      val dao = DBHelper.homeKeywordsDao
      dao.findByText(key!!).let {
        when(it) {
          null -> dao.insert(HomeKeywords(key, System.currentTimeMillis()))
          else -> {
            it.updateTime = System.currentTimeMillis()
            dao.update(it)
          }
        }
      }
    }
  }

  fun setSearchVisible(visible: Boolean) {
    viewBinding.clearSearchButton.visibility = if (visible) View.VISIBLE else View.GONE
  }

}
