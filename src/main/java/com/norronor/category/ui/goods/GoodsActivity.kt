/*
 * Runs a goods list screen that collects a filter type, a price sort, a price range, checked
 * brands and a search keyword, and re-runs the query on a GoodsListFragment after each change. The
 * companion starters pass launch extras, which lazy properties turn into the starting state.
 * onCreate wires the listeners, observes the brand list, applies that state and only then attaches
 * the fragment. The mutable fields hold the current query, and queryGoods reads all of them on
 * every call, so each handler updates its own field and then calls it. Brands are loaded on a
 * filter tap only while the model holds none, and the filter dialog reports back through
 * onFilterCallback.
 */
package com.norronor.category.ui.goods

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.norronor.app.base.framework.BaseActivity
import com.norronor.category.R
import com.norronor.category.api.responses.Brand
import com.norronor.category.model.GoodsModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.GoodsFilterTypeEnum
import com.norronor.category.model.enums.GoodsPriceSortEnum
import com.norronor.category.ui.goods.filter.BrandPriceFilterDialog
import com.norronor.category.ui.goods.list.GoodsListFragment
import com.norronor.category.utils.ActivityNotifyUtils

import library.common.framework.logic.ViewModelProviders
import library.common.util.APKUtils

class GoodsActivity : BaseActivity<GoodsDelegate>() {

    companion object {
        fun start(context: Context) {
            Intent(context, GoodsActivity::class.java)
                .let { context.startActivity(it) }
        }

        /**
         * Passes both a micro category id and a type, so the fragment starts inside that category.
         */
        fun startByCategoryId(context: Context, microCategoryId: String, type: CategoryTypeEnum) {
            Intent(context, GoodsActivity::class.java)
                .apply {
                    putExtra("microCategoryId", microCategoryId)
                    putExtra("type", type)
                }
                .let { context.startActivity(it) }
        }

        fun startByCategoryType(context: Context, type: CategoryTypeEnum) {
            Intent(context, GoodsActivity::class.java)
                .apply { putExtra("type", type) }
                .let { context.startActivity(it) }
        }

        fun startBySearch(context: Context) {
            Intent(context, GoodsActivity::class.java)
                .apply { putExtra("fromSearch", true) }
                .let { context.startActivity(it) }
        }
    }

    override fun getDelegateClass(): Class<GoodsDelegate> = GoodsDelegate::class.java

    /**
     * Accessed when goodsListFragment is first built in onCreate; start() and startBySearch() put
     * no "type" extra, so those list the mall's goods.
     */
    private val type: CategoryTypeEnum by lazy {
        intent.getSerializableExtra("type") as CategoryTypeEnum? ?: CategoryTypeEnum.Mall
    }
    /**
     * Along with filterTypeExtra, read only by initData, which copies it into the mutable query
     * state.
     */
    private val brandCodeExtra: String? by lazy {
        intent.getStringExtra("brandCode")
    }
    private val microCategoryId: String? by lazy {
        intent.getStringExtra("microCategoryId")
    }
    private val filterTypeExtra: GoodsFilterTypeEnum? by lazy {
        intent.getSerializableExtra("filterType") as GoodsFilterTypeEnum?
    }
    private val fromSearch: Boolean by lazy {
        intent.getBooleanExtra("fromSearch", false)
    }

    /**
     * The fields below are the live query state; each handler changes one of them and then calls
     * queryGoods.
     */
    private var priceFrom: String? = null
    private var priceTo: String? = null
    private var brandCode: String? = null
    private var filterType = GoodsFilterTypeEnum.COMPOSITE
    /**
     * Null means no price sort has been chosen yet; the price toggle never sets it back to null.
     */
    private var goodsPriceSortEnum: GoodsPriceSortEnum? = null
    private var goodsName: String? = null
    /**
     * Replaced as a whole by onFilterCallback and joined with commas per query, so ["a","b"] gives
     * "a,b" and an empty list gives an empty string.
     */
    private var checkedBrandCodeList: ArrayList<String> = arrayListOf()

    private val goodsModel: GoodsModel by lazy {
        ViewModelProviders.of(this, GoodsModel::class.java)
    }
    /**
     * Reuses a fragment already registered under the tag, for example after recreation, instead of
     * adding a second one; otherwise it builds one from the current type, brandCode,
     * microCategoryId and filterType. commitAllowingStateLoss does not throw if the state was
     * already saved.
     */
    private val goodsListFragment: GoodsListFragment by lazy {
        supportFragmentManager.findFragmentByTag("GoodsListFragment") as GoodsListFragment?
            ?: GoodsListFragment
            .newInstance(type, brandCode, microCategoryId, filterType)
            .apply {
                supportFragmentManager
                .beginTransaction()
                .add(R.id.flGoodsListFragment, this, "GoodsListFragment")
                .commitAllowingStateLoss()
            }
    }

    override fun onCreate() {
        super.onCreate()

        setBackListener()
        setSearchListener()
        setConditionListener()
        setKeywordsClickListener()

        observeBrandLiveData()

        // Must run before the fragment is first accessed below, since newInstance reads brandCode
        // and filterType, which initData sets from the extras.
        initData()

        this.goodsListFragment // 触发初始化的fragment

        // The focus request is posted until the view is laid out, and the keyboard is shown 200 ms
        // after that.
        if (fromSearch) {
            val etSearch = viewDelegate.viewBinding.etSearch
            etSearch.post {
                etSearch.requestFocus()
                etSearch.postDelayed({
                    APKUtils.showSoftInput(this@GoodsActivity, etSearch)
                }, 200)
            }
        }
    }

    private fun initData() {
        filterType = filterTypeExtra ?: GoodsFilterTypeEnum.COMPOSITE

        // A brandCode extra preselects that brand both in the fragment's start arguments and in
        // the list sent with later queries.
        brandCodeExtra?.let {
            brandCode = it
            checkedBrandCodeList.add(it)
        }

        // Syncs the adapter's checked item, the type label and the sort indicator with the
        // starting state.
        viewDelegate.goodsTypeAdapter.setCheckedFilterType(filterType)
        viewDelegate.setCheckedGoodsFilterType(filterType)
        viewDelegate.goodsPriceSortEnum = goodsPriceSortEnum
    }

    private fun observeBrandLiveData() {
        // Hides the progress shown by the filter tap; every successful emission opens the filter
        // dialog with the loaded brands, and a failure shows its message instead.
        observe(goodsModel.brandListLiveData) { result ->
            viewDelegate.hideProgress()
            if (result.isSuccess) {
                showBrandPriceFilterDialog(result.data)
            } else {
                viewDelegate.showToast(result.msg)
            }
        }
    }

    private fun queryGoods() {
        // Clearing focus also hides the keyword panel through the focus listener in
        // setSearchListener.
        APKUtils.hideSoftInputFromWindow(this)
        viewDelegate.viewBinding.etSearch.clearFocus()

        goodsListFragment.query(
            filterType,
            goodsName,
            checkedBrandCodeList.joinToString(","),
            priceFrom,
            priceTo,
            goodsPriceSortEnum
        )
    }

    private fun setBackListener() {
        viewDelegate.setOnClickListener(View.OnClickListener {
            onBackPressed()
        }, R.id.vBack)
    }

    private fun setConditionListener() {
        // Picking a type closes the dropdown, updates the label and stores the type before
        // re-querying.
        viewDelegate.goodsTypeAdapter
            .setOnCheckedListener { checkedFilterType ->
                viewDelegate.setGoodsFilterTypeListVisible(false)
                viewDelegate.setCheckedGoodsFilterType(checkedFilterType)

                filterType = checkedFilterType

                queryGoods()
            }
        viewDelegate.setOnClickListener(View.OnClickListener {
            viewDelegate.setGoodsFilterTypeListVisible(!viewDelegate.isGoodsFilterTypeVisible())
        }, R.id.llType)
        // On finger-up anywhere on the list it hides the dropdown, and it returns false so the
        // RecyclerView still handles the touch and item clicks still fire.
        viewDelegate.viewBinding.rvType
            .setOnTouchListener { view, motionEvent ->
                if (view is RecyclerView && motionEvent.action == MotionEvent.ACTION_UP) {
                    viewDelegate.setGoodsFilterTypeListVisible(false)
                }
                false
            }
        viewDelegate.setOnClickListener(View.OnClickListener {
            // Cycles null to ASC, then alternates DESC and ASC; for example, three taps give ASC,
            // DESC, ASC.
            goodsPriceSortEnum = when (goodsPriceSortEnum) {
                null -> GoodsPriceSortEnum.ASC
                GoodsPriceSortEnum.ASC -> GoodsPriceSortEnum.DESC
                GoodsPriceSortEnum.DESC -> GoodsPriceSortEnum.ASC
            }

            viewDelegate.goodsPriceSortEnum = goodsPriceSortEnum

            queryGoods()
        }, R.id.llPrice)
        viewDelegate.setOnClickListener(View.OnClickListener {
            // Goes on only when startActivityByLoggedIn returns true.
            if (ActivityNotifyUtils.startActivityByLoggedIn(this)) {
                val list = goodsModel
                    .brandListLiveData
                    .value
                    ?.data

                // Reuses the brands already held in the LiveData; when none are held it shows
                // progress and loads them, and the observer opens the dialog.
                if (list.isNullOrEmpty()) {
                    viewDelegate.showProgress(null)
                    goodsModel.brandList(type)
                } else {
                    showBrandPriceFilterDialog(list)
                }
            }
        }, R.id.llFilter)
    }

    /**
     * Takes the dialog's price range and checked brands, keeps the list object as passed and
     * re-queries.
     */
    fun onFilterCallback(
        priceFrom: String?,
        priceTo: String?,
        checkedBrandCodeList: ArrayList<String>
    ) {
        this@GoodsActivity.priceFrom = priceFrom
        this@GoodsActivity.priceTo = priceTo
        this@GoodsActivity.checkedBrandCodeList = checkedBrandCodeList

        queryGoods()
    }

    private fun setKeywordsClickListener() {
        // Runs a query right after the chosen keyword is filled into the search box.
        viewDelegate.keywordsFragment.clickListener = { keywords ->
            viewDelegate.fillInSearch(keywords)

            queryGoods()
        }
    }

    private fun setSearchListener() {
        val etSearch = viewDelegate.viewBinding.etSearch
        with(etSearch) {
            // The keyword panel is shown exactly while the search box has focus.
            setOnFocusChangeListener { _, hasFocus ->
                viewDelegate.keywordsVisible = hasFocus
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Stores the trimmed text, so clearing the box leaves goodsName as an empty string
                // rather than null; the clear button shows only for non-blank text.
                override fun afterTextChanged(s: Editable?) {
                    s.toString().trim()
                        .let {
                            viewDelegate.setSearchVisible(it.isNotEmpty())

                            goodsName = it
                        }
                }

            })
            // Only the keyboard's search action runs a query and consumes the event; other actions
            // return false and keep their default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        queryGoods()
                        true
                    }
                    else -> false
                }
            }
        }
        viewDelegate.setOnClickListener(View.OnClickListener {
            etSearch.setText(null)

            // While the keyword panel is open, clearing only empties the box and the query waits
            // for a search action.
            if (!viewDelegate.keywordsVisible) {
                queryGoods()
            }
        }, R.id.vClearSearch)

        viewDelegate.setOnClickListener(View.OnClickListener {
            queryGoods()
        }, R.id.tvSearch)
    }

    /**
     * Prefills the dialog with the current price range and checked brands.
     */
    private fun showBrandPriceFilterDialog(list: List<Brand>) {
        BrandPriceFilterDialog.show(
            this,
            priceFrom,
            priceTo,
            checkedBrandCodeList,
            list
        )
    }

    override fun onBackPressed() {
        // The first back press closes the keyword panel, hides the keyboard and drops focus; only
        // a back press with the panel closed finishes the screen.
        if (viewDelegate.keywordsVisible) {
            viewDelegate.keywordsVisible = false

            APKUtils.hideSoftInputFromWindow(this)
            viewDelegate.viewBinding.etSearch.clearFocus()
        } else {
            finish()
        }
    }
}
