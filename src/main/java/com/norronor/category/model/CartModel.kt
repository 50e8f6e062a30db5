/*
 * Wraps cart API calls so each request's result reaches observers through its own LiveData. Each
 * public method passes its private MutableLiveData to the inherited launch and returns the API
 * result as the block's last expression. Observers read that data through the matching read-only
 * getter. A successful add or batch delete chains a cartNum call, which refreshes the count.
 */
package com.norronor.category.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norronor.app.base.api.AppModel
import com.norronor.app.base.api.PageResponse
import com.norronor.app.base.framework.InfoResult
import com.norronor.category.api.CartApi
import com.norronor.category.api.requests.AddCartRequest
import com.norronor.category.api.requests.DeleteCartBatchRequest
import com.norronor.category.api.requests.UpdateCartRequest
import com.norronor.category.api.responses.PurchaseCart
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.observable.CartNumberLiveData

class CartModel : AppModel() {

     /**
      * Read-only view for observers, while only this class writes to the backing field below.
      */
     val addCartLiveData: LiveData<InfoResult<*>>
        get() = _addCartLiveData
    private val _addCartLiveData = MutableLiveData<InfoResult<*>>()

    val cartListLiveData: LiveData<InfoResult<PageResponse<PurchaseCart>>>
        get() = _cartListLiveData
    private val _cartListLiveData = MutableLiveData<InfoResult<PageResponse<PurchaseCart>>>()

     val updateCartLiveData: LiveData<InfoResult<*>>
        get() = _updateCartLiveData
    private val _updateCartLiveData = MutableLiveData<InfoResult<*>>()

     val deleteCartLiveData: LiveData<InfoResult<*>>
        get() = _deleteCartLiveData
    private val _deleteCartLiveData = MutableLiveData<InfoResult<*>>()

     val deleteCartBatchLiveData: LiveData<InfoResult<*>>
        get() = _deleteCartBatchLiveData
    private val _deleteCartBatchLiveData = MutableLiveData<InfoResult<*>>()

     val cartNumLiveData: LiveData<InfoResult<Int>>
        get() = _cartNumLiveData
    private val _cartNumLiveData = MutableLiveData<InfoResult<Int>>()

    /**
     * Built lazily with the inherited create, so the API proxy exists only once the first request
     * runs.
     */
    private val cartApi: CartApi by lazy {
        create(CartApi::class.java)
    }



    fun addCart(typeEnum: CategoryTypeEnum, spec: String, specCode: String, goodsCode: String, number: Int) {
        launch(_addCartLiveData) {
           val result =  cartApi.addCart(typeEnum.state, AddCartRequest(spec, specCode, goodsCode, number))
            // Only a successful add triggers a count refresh, and a failed add just returns its
            // result.
            if (result.isSuccess){
                cartNum(typeEnum)
            }
            // This lambda's value is the result that launch receives for _addCartLiveData, whether
            // or not the refresh above ran.
            result
        }
    }




    fun cartList( typeEnum: CategoryTypeEnum, pageNum: Int, pageSize: Int) {
        launch(_cartListLiveData) {
            cartApi.cartList(typeEnum.state, pageNum, pageSize)
        }
    }

    fun updateCart(typeEnum: CategoryTypeEnum,  cartId: String, spec: String, specCode: String, goodsCode: String, number: Int) {
        launch(_updateCartLiveData) {
            // Unlike add and batch delete, an update does not call cartNum, even when number
            // changes.
            cartApi.updateCart(typeEnum.state, cartId, UpdateCartRequest(spec, specCode, goodsCode, number))
        }
    }

    /**
     * cartIds is sent unchanged, so an empty list still produces a request.
     */
    fun deleteCartBatch(type: CategoryTypeEnum,  cartIds: List<String>) {
        launch(_deleteCartBatchLiveData) {
            val result =  cartApi.deleteCartBatch(type.state, DeleteCartBatchRequest(cartIds))
            if (result.isSuccess){
                cartNum(type)
            }
            result
        }
    }

    /**
     * Runs on its own and after successful adds and batch deletes, each run feeding
     * _cartNumLiveData.
     */
    fun cartNum( type: CategoryTypeEnum) {
        launch(_cartNumLiveData) {
            val result = cartApi.cartNum( type.state)
            if (result.isSuccess){
                // Only a successful count reaches the shared CartNumberLiveData, so on failure it
                // keeps its last value.
                CartNumberLiveData.postValue(result.data)
            }
            result
        }
    }
}
