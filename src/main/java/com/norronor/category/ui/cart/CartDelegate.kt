/*
 * Drives the cart page's title bar and bottom bar through three modes: Empty, Buy and Delete. The
 * host sends CartAction values to setAction to move between modes. It calls setCheckedList
 * whenever item checks change, so the footer is recomputed from the adapter's checked items. Buy
 * mode sums the checked prices and puts the count on the pay button. Delete mode hides the totals
 * and puts the count on the delete button. categoryType, read in initWidget, decides whether
 * totals use the integral unit or the money unit.
 */
package com.norronor.category.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper
import com.norronor.app.base.util.PriceUtils
import com.norronor.category.R
import com.norronor.category.api.responses.PurchaseCart
import com.norronor.category.databinding.CartFragmentBinding
import com.norronor.category.model.enums.CategoryTypeEnum

import java.math.BigDecimal

class CartDelegate : CommonTitleBarDelegate() {
    var categoryType: CategoryTypeEnum? = null
    /**
     * Starts as Empty so that the first non-empty Refresh switches the page into Buy mode.
     */
    var cartState: CartState = CartState.Empty
    val viewBinding: CartFragmentBinding by lazyViewBing()
    /**
     * First access also wires the RecyclerView: a linear layout, this adapter and a 10dp blank
     * space between rows with none after the last row.
     */
    val cartAdapter: CartAdapter by lazy {
        CartAdapter(activity).also {
            viewBinding.rv.run {
                layoutManager = LinearLayoutManager(activity)
                adapter = it
                val dividerBuilder = RecyclerViewDivider.with(activity)
                dividerBuilder.hideLastDivider()
                dividerBuilder.size(this@CartDelegate.resources.getDimensionPixelSize(R.dimen.dp_10))
                dividerBuilder.asSpace()
                dividerBuilder.build().addTo(this)
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.cart_fragment
    }

    /**
     * The empty view ignores the texts, images and listener it is given and inflates the cart's
     * own empty layout.
     */
    override fun getLoadViewHelper(view: View): BaseLoadHelper? {
        return object : BaseLoadHelper(viewBinding.root, activity) {
            override fun emptyView(
                emptyText: String?,
                imgId: Int,
                btnText: String?,
                emptyImgId: Int,
                listener: View.OnClickListener?
            ): View {
                return LayoutInflater.from(activity).inflate(R.layout.cart_layout_empty, null)
                    .apply {
                        // Its button closes the screen, and the cast ties this delegate to a
                        // CartActivity host.
                        findViewById<Button>(R.id.btnCategory).setOnClickListener {
                            (activity as CartActivity).finish()
                        }
                    }
            }
        }
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        setTitle(R.string.cart_tab)
        // Without a bundle or "type" entry categoryType stays null, and setBuyState then shows
        // money totals with the discount line.
        categoryType = bundle?.getSerializable("type") as CategoryTypeEnum?
        setLeftVisibility(View.INVISIBLE)
        setRightVisibility(View.INVISIBLE)
    }

    override fun onShow() {
        super.onShow()
        setLightMode(activity)
    }

    /**
     * Moves between modes and keeps the right-hand title button in step with the mode.
     */
    fun setAction(cartAction: CartAction) {
        when (cartAction) {
            is CartAction.Refresh -> {
                if (cartAction.goodsList.isNullOrEmpty()) {
                    // An empty list only hides the right button; the footer keeps whatever it last
                    // showed.
                    cartState = CartState.Empty
                    setRightVisibility(View.INVISIBLE)
                } else if (cartState == CartState.Empty) {
                    cartState = CartState.Buy
                    setRightVisibility(View.VISIBLE)
                    setRightDrawable(R.drawable.cart_delete)
                    setBuyState()
                }
            }
            is CartAction.Edit -> {
                // Edit enters Delete mode from any mode, and the right button then shows text in
                // place of the delete icon.
                cartState = CartState.Delete
                setRightVisibility(View.VISIBLE)
                setRightText(R.string.cart_delete_complete)
                setDeleteState()
            }
            CartAction.Complete -> {
                cartState = CartState.Buy
                setRightVisibility(View.VISIBLE)
                setRightDrawable(R.drawable.cart_delete)
                setBuyState()
            }
        }
    }

    fun checkAll(isCheck: Boolean) {
        viewBinding.cbAll.isChecked = isCheck
    }

    fun setCartNumber(number: Int) {
        viewBinding.tvTotalNumber.text = getString(R.string.cart_total_goods, number)
    }

    /**
     * Recomputes the footer for the current mode after checks change; in Empty nothing is redrawn.
     */
    fun setCheckedList() {
        when (cartState) {
            CartState.Buy -> {
                setBuyState()
            }
            CartState.Delete -> {
                setDeleteState()
            }
            else -> {
            }
        }
    }

    private fun setBuyState() {
        val checkedList = cartAdapter.getCheckedList()
        var pricePay = BigDecimal(0)
        var priceVipDiscount = BigDecimal(0)
        // Each checked item adds payPrice times number: items at 12.5 × 2 and 3 × 1 give a total
        // of 28.
        checkedList.forEach {
            pricePay =
                pricePay.add(BigDecimal(it.payPrice).multiply(BigDecimal(it.number)))
        }
        viewBinding.clTotalPrice.visibility = View.VISIBLE

        if (categoryType == CategoryTypeEnum.IntegralMall) {
            viewBinding.tvTotalPrice.text =
                getString(R.string.goods_price_unit_integral, PriceUtils.format(pricePay.toDouble()))
            viewBinding.tvTotalVipDiscount.visibility = View.GONE
        } else {
            viewBinding.tvTotalPrice.text =
                getString(R.string.goods_price_unit, PriceUtils.format(pricePay.toDouble()))

            // The discount line appears only outside the integral mall and only when at least one
            // item is checked.
            if (checkedList.isNotEmpty()) {
                viewBinding.tvTotalVipDiscount.visibility = View.VISIBLE
                viewBinding.tvTotalVipDiscount.text = getString(
                    R.string.cart_total_price_vip_discount,
                    PriceUtils.format(priceVipDiscount.toDouble())
                )
            } else {
                viewBinding.tvTotalVipDiscount.visibility = View.GONE
            }
        }

        viewBinding.btnDone.setBackgroundResource(R.drawable.cart_button_pay)
        // With nothing checked the button is disabled and shows the label without a count.
        viewBinding.btnDone.isEnabled = checkedList.isNotEmpty()

        if (checkedList.isEmpty()) {
            viewBinding.btnDone.setText(R.string.cart_button_pay2)
        } else {
            viewBinding.btnDone.text =
                getString(R.string.cart_button_pay, checkedList.size)
        }
    }

    /**
     * Hides both total lines, so only the button with the checked count remains.
     */
    private fun setDeleteState() {
        val checkedList = cartAdapter.getCheckedList()
        viewBinding.clTotalPrice.visibility = View.GONE
        viewBinding.tvTotalVipDiscount.visibility = View.GONE
        viewBinding.btnDone.setBackgroundResource(R.drawable.cart_button_delete)
        viewBinding.btnDone.isEnabled = checkedList.isNotEmpty()

        if (checkedList.isEmpty()) {
            viewBinding.btnDone.setText(R.string.cart_button_delete2)
        } else {
            viewBinding.btnDone.text =
                getString(R.string.cart_button_delete, checkedList.size)
        }
    }

    /**
     * Current footer mode; Empty means no goods and no right-hand button.
     */
    sealed class CartState {
        object Buy : CartState()
        object Delete : CartState()
        object Empty : CartState()
    }

    /**
     * Commands from the host: Refresh carries the latest goods list, Edit enters Delete mode and
     * Complete returns to Buy mode.
     */
    sealed class CartAction {
        data class Refresh(val goodsList: List<PurchaseCart>?) : CartAction()
        object Edit : CartAction()
        object Complete : CartAction()
    }
}
