/*
 * Fetches goods data for the category screens and publishes each response on LiveData. Each public
 * request method passes one GoodsApi call to AppModel's launch together with the private
 * MutableLiveData that should receive it, and callers observe the matching read-only property.
 * goodsList also updates the local search-keyword table and tags each returned record with its
 * category type. goodsDetail rebuilds the detail's attachList from its VR, video and image fields
 * before the result is handed on.
 */
package com.norronor.category.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.api.ApiPathUtils
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.api.responses.Banner
import com.norronor.app.base.api.responses.BannerTypeEnum
import com.norronor.app.base.framework.InfoResult
import com.norronor.app.base.model.repository.DBHelper
import com.norronor.app.base.model.repository.Keywords
import com.norronor.category.api.CartApi
import com.norronor.category.api.GoodsApi
import com.norronor.category.api.responses.Brand
import com.norronor.category.api.responses.Category
import com.norronor.category.api.responses.Goods
import com.norronor.category.api.responses.GoodsAttach
import com.norronor.category.api.responses.GoodsDetail
import com.norronor.category.api.responses.HomeInfo
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.GoodsFilterTypeEnum
import com.norronor.category.model.enums.GoodsPriceSortEnum

class GoodsModel : AppModel() {

    private val _homeInfoLiveData = MutableLiveData<InfoResult<HomeInfo>>()
    val homeInfoLiveData: LiveData<InfoResult<HomeInfo>> = _homeInfoLiveData


    private val _categoryLiveData = MutableLiveData<InfoResult<List<Category>>>()
    val categoryLiveData: LiveData<InfoResult<List<Category>>> = _categoryLiveData

    private val _goodsListLiveData = MutableLiveData<InfoResult<PageResponse<Goods>>>()
    val goodsListLiveData: LiveData<InfoResult<PageResponse<Goods>>> = _goodsListLiveData

    private val _brandListLiveData = MutableLiveData<InfoResult<List<Brand>>>()
    val brandListLiveData: LiveData<InfoResult<List<Brand>>> = _brandListLiveData

    private val _goodsDetailLiveData = MutableLiveData<InfoResult<GoodsDetail>>()
    val goodsDetailLiveData: LiveData<InfoResult<GoodsDetail>> = _goodsDetailLiveData

    /**
     * Built on first use through AppModel's create, so a GoodsModel that never makes a request
     * creates no GoodsApi.
     */
    private val goodsApi by lazy {
        create(GoodsApi::class.java)
    }

    private val cartApi by lazy {
        create(CartApi::class.java)
    }

    /**
     * Declared as objects, so every GoodsModel instance and any other caller share the same
     * holder. Nothing in this class sets its value.
     */
    object CategoryLiveData : MutableLiveData<List<Category>>()

    object BannerLiveData : MutableLiveData<List<Banner>>()



    fun home() {
        launch(_homeInfoLiveData) {
            goodsApi.home()
        }
    }

    fun categoryTree(categoryType: CategoryTypeEnum) {
        launch(_categoryLiveData) {
            // The category type only picks the request path, so one API method serves every
            // CategoryTypeEnum value.
            goodsApi.categoryTree(ApiPathUtils.getCategoryTreeListPath(categoryType.state))
        }
    }


    /**
     * 请求商品列表
     */
    fun goodsList(
        categoryType: CategoryTypeEnum,
        filterType: GoodsFilterTypeEnum,
        goodsName: String? = null,
        brandCode: String? = null,
        microCategoryId: String? = null,
        priceFrom: String? = null,
        priceTo: String? = null,
        goodsPriceSortEnum: GoodsPriceSortEnum? = null,
        pageNum: Int,
        pageSize: Int,
    ) {
        launch(_goodsListLiveData) {
            goodsApi.goodsList(
                ApiPathUtils.getGoodsListPath(categoryType.state),
                goodsName,
                brandCode,
                microCategoryId,
                priceFrom,
                priceTo,
                filterType.type,
                goodsPriceSortEnum?.type,
                pageNum,
                pageSize,

                ).also {
                // This runs after the call returns, whether or not the request succeeded. An empty
                // or null name is skipped, but whitespace-only text is still stored. Searching
                // "phone" twice inserts a row the first time and only refreshes its updateTime the
                // second time, so the table holds no duplicate text.
                if (goodsName != null && goodsName.isNotEmpty()) {
                    val keywordsDao = DBHelper.keywordsDao
                    val dbKeywords =
                        keywordsDao.findByText(goodsName)
                    if (dbKeywords == null) {
                        keywordsDao.insert(
                            Keywords(
                                goodsName,
                                System.currentTimeMillis()
                            )
                        )

                    } else {
                        dbKeywords.updateTime = System.currentTimeMillis()
                        keywordsDao.update(dbKeywords)
                    }
                }
                // Each listed Goods is stamped with the category state it was requested under. The
                // stamp is needed because the list response itself does not carry it. If data or
                // records is null, nothing is stamped.
                it.data?.records?.forEach { _goods ->
                    _goods.type = categoryType.state
                }
            }
        }

    }

    /**
     * 品牌列表
     */
    fun brandList(type: CategoryTypeEnum) {
        launch(_brandListLiveData) {
            goodsApi.brandList(type.state)
        }
    }

    /**
     * 商品详情
     */
    fun goodsDetail(type: CategoryTypeEnum, goodsId: String) {
        launch(_goodsDetailLiveData) {
            goodsApi.goodsCategoryDetail(ApiPathUtils.getGoodsDetailPath(type.state,goodsId)).also {
                // The detail object inside the result is changed in place, before launch receives
                // it. Observers therefore already see the filled-in attachList.
                parseGoodsDetail(it)
            }
        }
    }



    /**
     * 设置attachList图片视频
     */
    private fun parseGoodsDetail(result: InfoResult<GoodsDetail>) {
        // A failed result, or one with null data, passes through untouched, and attachList keeps
        // whatever the response held.
        if (result.isSuccess()) {
            result.data?.let { detail ->

                val attachs = detail?.images
                val vrList = detail?.vrs
                val videoList = detail?.videos
                val videoCover = detail?.videoCover


                val attachList = mutableListOf<Banner>()
                // A VR entry is added, and placed first, only when vrUrl is non-null. Its
                // thumbnail comes from the first vrs item, which may be null when that list is
                // missing or empty.
                detail.vrUrl?.let {
                    attachList.add(
                        Banner(
                            vrList?.getOrNull(0)?.url,
                            it,
                            detail?.goodsName,
                            BannerTypeEnum.VR.type
                        )
                    )
                }

                // 视频
                videoList?.forEach { attach ->
                    val url =
                        if (videoCover != null && videoCover.isNotEmpty())
                            // When any video cover exists, the first cover is used as the
                            // thumbnail for every video. Otherwise each video uses its own URL as
                            // its thumbnail.
                            videoCover.getOrNull(0)?.url else attach.url
                    attachList.add(
                        Banner(
                            url,
                            attach.url,
                            type = BannerTypeEnum.Video.type
                        )
                    )
                }
                // 图片
                if (attachs == null || attachs.isEmpty()) {
                    // With no images, the single cover becomes the only picture entry. A
                    // successful detail with data therefore always ends with at least one picture
                    // banner.
                    attachList.add(
                        Banner(
                            detail?.cover,
                            type = BannerTypeEnum.Picture.type
                        )
                    )
                } else {
                    attachs.forEach { attach ->
                        attachList.add(
                            Banner(
                                attach.url,
                                type = BannerTypeEnum.Picture.type
                            )
                        )
                    }
                }
                // The order is VR first, then videos, then pictures. For example, a vrUrl, two
                // videos and no images give four entries: VR, video, video, cover.
                detail.attachList = attachList
            }
        }

    }


}
