/*
 * Shows a paged shopping cart for one category type and lets the user change item quantities,
 * select items, delete the selected ones or send them to order submission. In onCreate the
 * fragment attaches click and check listeners, subscribes to the model's LiveData and only then
 * starts the first load. Requests go out through cartModel, and the observers here apply the
 * results to the delegate's adapter. The fields updatingCartItem and addNumber carry the tapped
 * item and its direction from the click handler to the update observer. The delegate's cartState
 * decides whether the done button places an order or deletes.
 */
package com.norronor.category.ui.cart

import android.os.Bundle
import android.view.View
import com.norronor.app.base.framework.BaseFragment
import com.norronor.category.R
import com.norronor.category.api.requests.CartsOrdersRequest
import com.norronor.category.api.requests.GoodsOrdersRequest
import com.norronor.category.api.responses.PurchaseCart
import com.norronor.category.model.CartModel
import com.norronor.category.model.enums.CategoryTypeEnum
import com.norronor.category.model.enums.OrderCreateTypeEnum
import com.norronor.category.model.observable.CartNumberLiveData
import com.norronor.category.ui.goods.detail.GoodsDetailActivity
import com.norronor.category.ui.order.submit.OrderSubmitActivity
import library.common.framework.logic.ViewModelProviders
import library.common.framework.ui.adapter.page.PageWrapper
import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class CartFragment : BaseFragment<CartDelegate>() {

    companion object {
        /**
         * The enum is stored under the key "type", which categoryType reads back. A fragment
         * created without this method has no arguments, so the cast in categoryType throws on
         * first use.
         */
        fun newInstance(type: CategoryTypeEnum): CartFragment {
            val fragment = CartFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val cartModel by lazy {
        ViewModelProviders.of(this, CartModel::class.java)
    }

    private val categoryType by lazy {
        arguments?.getSerializable("type") as CategoryTypeEnum
    }

    /**
     * The loader lambda only issues cartList with the requested page and size. The resulting list
     * is handled in observeCartListLiveData.
     */
    private val pageWrapper: PageWrapper<PurchaseCart> by lazy {
        viewDelegate.createPage(viewDelegate.cartAdapter,
            viewDelegate.viewBinding.smartRefreshLayout,
            { page, size ->
                cartModel.cartList(categoryType, page, size)
            }, false)
    }

    /**
     * Holds the item and direction of the latest quantity tap for the update observer. A second
     * tap before the response arrives overwrites both values.
     */
    private var updatingCartItem: PurchaseCart? = null
    private var addNumber = false

    private fun observeCart() {
        // Any emission on the shared cart number data shows the load view and reloads the list
        // with loadPage(true).
        observe(CartNumberLiveData) {
            viewDelegate.showLoadView()
            pageWrapper.loadPage(true)
        }
    }

    private fun observeCartListLiveData() {
        observe(cartModel.cartListLiveData) {
            if (it.isSuccess()) {
                viewDelegate.onPageSuccess(it.getData())
                // Only a first-page result refreshes the delegate with the whole adapter data and
                // clears every check, so selections from the earlier list do not survive a reload.
                if (pageWrapper.isFirstPage()) {
                    viewDelegate.setAction(
                        CartDelegate.CartAction.Refresh(
                            viewDelegate.cartAdapter.dataSource
                        )
                    )
                    viewDelegate.cartAdapter.checkAll(false)
                }
                // The shown number is the adapter's current item count, meaning the rows loaded so
                // far.
                viewDelegate.setCartNumber(viewDelegate.cartAdapter.itemCount)
            } else {
                viewDelegate.onPageFail(it.getMsg())
            }
        }
    }

    private fun observeUpdateCartLiveData() {
        observe(cartModel.updateCartLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                // The server accepted number plus or minus one, so the local count moves by the
                // same step, for example 3 becomes 4 after a plus tap. The !! relies on the click
                // handler setting updatingCartItem before it calls updateCart.
                if (addNumber) {
                    viewDelegate.cartAdapter
                        .updateNumber(updatingCartItem!!, updatingCartItem!!.number + 1)
                } else {
                    viewDelegate.cartAdapter
                        .updateNumber(updatingCartItem!!, updatingCartItem!!.number - 1)
                }
            } else {
                viewDelegate.showToast(it.getMsg())
            }
        }
    }

    private fun observeDeleteCartLiveData() {
        observe(cartModel.deleteCartBatchLiveData) {
            viewDelegate.hideProgress()
            if (it.isSuccess()) {
                // After a batch delete, the list is reloaded from the server instead of removing
                // rows locally.
                pageWrapper.loadPage(true)
            } else {
                viewDelegate.showToast(it.getMsg())
            }
        }
    }

    private fun query() {
        pageWrapper.loadPage(true)
    }

    //区分点击对象
    private fun setCartListListener() {
        viewDelegate.viewBinding.rv.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                val item = viewDelegate.cartAdapter.getItem(position)
                // Only the minus, plus and detail views react; taps on any other child view are
                // ignored.
                when {
                    //减少数量
                    view.id == R.id.ivMinus -> {
                        updatingCartItem = item
                        addNumber = false
                        viewDelegate.showProgress(null)
                        // Sends the target count, so an item at 2 sends 1. No lower bound is
                        // checked here.
                        cartModel.updateCart(categoryType, item.id, item.spec, item.specCode,
                            item.goodsCode, item.number-1)
                    }

                    //增加数量
                    view.id == R.id.ivPlus -> {
                        updatingCartItem = item
                        addNumber = true
                        viewDelegate.showProgress(null)
                        cartModel.updateCart(categoryType, item.id, item.spec, item.specCode,
                            item.goodsCode, item.number+1)
                    }

                    //点击商品
                    view.id == R.id.clDetail -> {
                        GoodsDetailActivity.start(requireActivity(), item.goodsCode, categoryType)
                    }
                }
            }
        })

        viewDelegate.cartAdapter.setCheckListener {
            viewDelegate.setCheckedList()
            // When fewer items are checked than exist, cbAll is unchecked with its listener
            // removed. Otherwise that listener would call cartAdapter.checkAll(false) and clear
            // every item the user had just checked.
            if (viewDelegate.cartAdapter.getCheckedList().size < viewDelegate.cartAdapter.itemCount) {
                //check all listener 可能异常 手动取消监听器触发事件
                viewDelegate.viewBinding.cbAll.setOnCheckedChangeListener(null)
                viewDelegate.checkAll(false)
                //重新设置监听器
                setCheckAllListener()
            } else {
                // Every item is checked, so the select-all state is set to checked as well.
                viewDelegate.checkAll(true)
            }
        }
        setCheckAllListener()
    }

    //全选按钮选中监听器
    private fun setCheckAllListener() {
        viewDelegate.viewBinding.cbAll.setOnCheckedChangeListener { buttonView, isChecked ->
            viewDelegate.cartAdapter.checkAll(isChecked)
        }
    }

    private fun setDoneListener() {
        viewDelegate.setOnClickListener({
            // In the Buy state, each checked item adds its id and a goods request with code, spec
            // code and number. Nothing is removed from the cart at this point.
            if (viewDelegate.cartState == CartDelegate.CartState.Buy) {
                //用选中的商品提交订单
                val ids = mutableListOf<String>()
                val items = mutableListOf<GoodsOrdersRequest>()
                viewDelegate.cartAdapter.getCheckedList().forEach {
                    ids.add(it.id)
                    items.add(GoodsOrdersRequest(it.goodsCode, it.specCode, it.number))
                }

                OrderSubmitActivity.start(
                    requireActivity(),
                    OrderCreateTypeEnum.Cart,
                    categoryType,
                    CartsOrdersRequest(ids, items)
                )
            } else if (viewDelegate.cartState == CartDelegate.CartState.Delete) {
                // In the Delete state, only the ids of checked items are sent. The result arrives
                // in observeDeleteCartLiveData.
                viewDelegate.showProgress(null)
                cartModel.deleteCartBatch(categoryType, viewDelegate.cartAdapter.getCheckedList().map { it.id })
            }
        }, R.id.btnDone)
    }

    private fun setEditListener() {
        // The right button switches between modes: Edit from the Buy state, and Complete from the
        // Delete state.
        viewDelegate.setRightListener {
            if (viewDelegate.cartState == CartDelegate.CartState.Buy) {
                viewDelegate.setAction(CartDelegate.CartAction.Edit)
            } else if (viewDelegate.cartState == CartDelegate.CartState.Delete) {
                viewDelegate.setAction(CartDelegate.CartAction.Complete)
            }
        }
    }

    override fun getDelegateClass(): Class<CartDelegate> {
        return CartDelegate::class.java
    }

    override fun onCreate() {
        super.onCreate()
        setCartListListener()
        setEditListener()
        setDoneListener()

        observeCart()
        observeCartListLiveData()
        observeUpdateCartLiveData()
        observeDeleteCartLiveData()

        // The query runs after every observer is registered, so the first list response already
        // has a handler.
        query()
    }
}
