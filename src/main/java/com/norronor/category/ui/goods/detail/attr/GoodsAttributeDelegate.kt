/*
 * Drives the spec-picker panel of a goods dialog. It draws one row of tag views per attribute
 * group and records the chosen value of each group in selectedAttrGroup. It enables only the
 * values that can still lead to an in-stock spec. Once every group has a value, it resolves the
 * matching Spec into checkedSpec, updates stock, quantity, picture and price, and reports the spec
 * to GoodsAttributeDialog. initWidget must apply the arguments before setGoodsDetail builds the
 * rows, and each tag click reruns changePropertyStock and then checkSpecAndAttr.
 */
package com.norronor.category.ui.goods.detail.attr

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nex3z.flowlayout.FlowLayout
import com.norronor.app.base.framework.NoTitleBarDelegate
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.PriceUtils
import com.norronor.category.R
import com.norronor.category.api.responses.GoodsAttribute
import com.norronor.category.api.responses.GoodsAttributeValue
import com.norronor.category.api.responses.GoodsDetail
import com.norronor.category.api.responses.Spec
import com.norronor.category.databinding.GoodsAttributeDialogBinding
import com.norronor.category.model.enums.CategoryTypeEnum
import java.util.TreeMap

class GoodsAttributeDelegate : NoTitleBarDelegate() {

    private val viewBinding: GoodsAttributeDialogBinding by lazy {
        getViewBinding()
    }

    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(activity)
    }

    /**
     * Maps a group index to its chosen value. TreeMap iterates in ascending key order, so the full
     * spec code built from it follows the group order.
     */
    private val selectedAttrGroup: TreeMap<Int, GoodsAttributeValue> = TreeMap()

    /**
     * Holds the resolved or preset spec. Null means no complete selection, which empties the spec
     * and stock text and disables both bottom buttons.
     */
    private var checkedSpec: Spec? = null

    /**
     * Only Mall splits the price into integer and decimal parts; any other type hides the currency
     * symbol instead.
     */
    private var categoryType: CategoryTypeEnum? = null

    /**
     * 更新规格，库存，获取所有选中的规格属性
     */
    private fun changePropertyStock(list: List<TextView>, goodsDetail: GoodsDetail) {
        // Decides, for every tag, whether picking it could still match an in-stock spec, given the
        // choices in the other groups.
        val goodsAttributes = goodsDetail.goodsAttributes!!
        val size = goodsAttributes.size
        //重置属性可选状态  
        list.forEach { view ->
            view.isEnabled = false
            // Builds a probe code for this tag: goodsCode, then one part per group. The tag's own
            // group uses the tag's value, other groups use their chosen value, and unchosen groups
            // use "%". For example, goodsCode G1, tag S in group 0, and nothing in group 1 gives
            // G1-S-%.
            val specCodeArrays = StringBuilder()
            specCodeArrays.append(goodsDetail.goodsCode + "-")
            for (i in 0 until size) {
                val groupIndex = view.getTag(R.id.goods_attr_group_index).toString().toInt()
                val groupValueIndex = view.getTag(R.id.goods_attr_value_index).toString()
                // 组合设置已选中的属性到数组中
                if (groupIndex == i) {
                    //  代表正在被操作的层级
                    specCodeArrays.append("$groupValueIndex-")
                } else {
                    if (selectedAttrGroup.containsKey(i)) {
                        specCodeArrays.append("${selectedAttrGroup[i]!!.valueCode}-")
                    } else {
                        //  代表未被选中的
                        specCodeArrays.append("%-")
                    }
                }
            }
            // Drops the trailing "-" and splits the code, so G1-S-% becomes ["G1","S","%"]. Index
            // 0 is the goods code and is compared like any other part.
            var specCodeArray =
                specCodeArrays.substring(0, specCodeArrays.length - 1).split("-").toTypedArray()
            goodsDetail.specs!!.forEach {
                val pdms = it.specCode.split("-").toTypedArray()
                var matches = true
                for (index in specCodeArray.indices) {
                    // "%" acts as a wildcard, so a group with no choice never rules a spec out.
                    if ("%" == specCodeArray[index])
                        continue
                    // A specCode with fewer parts than the probe array makes pdms[index] throw; a
                    // spec with a mismatch only sets matches to false and the loop checks the rest.
                    if (pdms[index] == specCodeArray[index])
                        continue
                    matches = false
                }
                // A matching spec only enables the tag if it has stock above 0. The first such
                // spec stops the scan for this tag.
                val inStock: Boolean = it.stock > 0
                if (matches && inStock) {
                    view.isEnabled = true
                    return@forEach
                }
            }
        }
        // Only a full selection, one value per group, is resolved into a concrete spec code.
        if (selectedAttrGroup.size == size) {
            val allAttr = StringBuilder()
            allAttr.append(goodsDetail.goodsCode + "-")
            selectedAttrGroup.forEach { (_, attrValu) ->
                allAttr.append("${attrValu.valueCode}-")
            }
            val specCode: String = if (allAttr.isNotEmpty()) {
                allAttr.substring(0, allAttr.length - 1)
            } else {
                ""
            }
            // Exact string match against each spec's specCode; when several specs match, the last
            // one is kept.
            goodsDetail.specs!!.forEach {
                if (specCode == it.specCode) {
                    checkedSpec = it
                }
            }
            checkedSpec?.run {
                viewBinding.tvStock.text =
                    getString(R.string.goods_attribute_stock, checkedSpec!!.stock)
                // Resets the amount to 1, or to 0 for an empty stock, and uses the stock as the
                // stepper's upper limit.
                setAmountState(if (checkedSpec!!.stock <= 0) 0 else 1, checkedSpec!!.stock)
                showGoodsInfo(this.specPic, this.payPrice)
                //回调通知外部选中的规格
                (fragment as GoodsAttributeDialog?)?.run {
                    doCall(checkedSpec)
                }
            }
        } else {
            // An incomplete selection clears the spec, so the checkSpecAndAttr call that follows
            // blanks the labels and disables the buttons.
            checkedSpec = null
        }
    }

    /**
     * 校验是否已选择完整的规格属性
     * 已选规格
     */
    private fun checkSpecAndAttr(goodsDetail: GoodsDetail) {
        var finished = false
        // With no spec, setAmountState(1, 1) disables both minus and plus, because neither 1 > 1
        // nor 1 < 1 holds.
        if (checkedSpec == null) {
            viewBinding.tvSpecs.text = null
            viewBinding.tvStock.text = null
            setAmountState(1, 1)
        } else {
            // Buying is allowed only when a spec is resolved and every attribute group has a
            // choice.
            finished = selectedAttrGroup.size == goodsDetail.goodsAttributes?.size
            viewBinding.tvSpecs.text =
                getString(R.string.goods_attribute_checked_spec, checkedSpec!!.displaySpec)
        }
        viewBinding.tvAddCart.isEnabled = finished
        viewBinding.tvBuyNow.isEnabled = finished
    }

    /**
     * Starts from a disabled state. The changePropertyStock and checkSpecAndAttr calls at the end
     * of initAttributeWidget then turn on what the selection allows.
     */
    private fun disableClickable() {
        viewBinding.ivMinus.isEnabled = false
        viewBinding.ivPlus.isEnabled = false
        viewBinding.tvBuyNow.isEnabled = false
        viewBinding.tvAddCart.isEnabled = false
    }

    /**
     * A spec handed in through setCheckedSpec wins. Otherwise the first spec with positive stock
     * and a positive payPrice is preselected.
     */
    private fun initAttributeWidget(goodsDetail: GoodsDetail) {
        //获取第一个有库存的规格,默认选中
        if (checkedSpec == null) {
            goodsDetail.specs?.run {
                for (spec in this) {
                    if (spec.stock > 0 && spec.payPrice > 0) {
                        checkedSpec = spec
                        break
                    }
                }
            }
        }
        //规格
        val goodsAttributes: List<GoodsAttribute>? = goodsDetail.goodsAttributes
        // Without attribute groups there is nothing to choose, so the dialog is closed.
        if (goodsAttributes == null) {
            (fragment as GoodsAttributeDialog?)?.dismissAllowingStateLoss()
            return
        }
        // Clearing old rows lets setGoodsDetail rebuild the panel for new data.
        viewBinding.llAttributes.removeAllViews()
        disableClickable()
        val list = mutableListOf<TextView>()
        val size = goodsAttributes.size
        for (i in 0 until size) {
            // 创建一个属性布局
            val root = layoutInflater.inflate(R.layout.goods_attribute_item, null)
            //将属性布局按序添加到线性布局中
            if (i == 0) {
                viewBinding.llAttributes.addView(root)
            } else {
                viewBinding.llAttributes.addView(
                    root,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.dp_20)
                    }
                )

            }
            //属性的名字
            root.findViewById<TextView>(R.id.tv_attribute_name).text = goodsAttributes[i].attributeName
            //标签容器
            val fl = root.findViewById<FlowLayout>(R.id.fl)
            val attributeValues = goodsAttributes[i].attributeValues
            //标签items
            val items: MutableList<TextView> = mutableListOf()
            // Creates one styled, fixed-height tag per attribute value. Items keeps them in value
            // order, so items[t] pairs with attributeValues[t].
            attributeValues.size.also { nums ->
                for (k in 0 until nums) {
                    val textView = TextView(activity)
                    textView.setBackgroundResource(R.drawable.goods_attribute_value)
                    textView.setTextColor(
                        ContextCompat.getColorStateList(
                            activity,
                            R.color.goods_attribute_value_text_color
                        )
                    )
                    textView.setPadding(
                        textView.resources.getDimensionPixelSize(R.dimen.dp_12),
                        0,
                        textView.resources.getDimensionPixelSize(R.dimen.dp_12),
                        0
                    )
                    textView.minWidth = textView.resources.getDimensionPixelSize(R.dimen.dp_56)
                    textView.gravity = Gravity.CENTER
                    textView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        textView.resources.getDimensionPixelSize(R.dimen.dp_30)
                    )
                    items.add(textView)
                    fl.addView(textView)
                }
            }
            for (t in items.indices) {
                val view = items[t]
                val goodsAttributeValue = attributeValues[t]
                view.text = goodsAttributeValue.value

                checkedSpec?.let {
                    val specCode = it.specCode.split("-").toTypedArray()
                    //  初始化选中规格
                    if (goodsAttributeValue.valueCode in specCode) {
                        view.isSelected = true
                        selectedAttrGroup[i] = goodsAttributeValue
                    } else {
                        view.isSelected = false
                    }
                }
                // The group index and value code are read back in changePropertyStock to build the
                // probe code.
                view.setTag(R.id.goods_attr_group_index, i)
                view.setTag(R.id.goods_attr_value_index, goodsAttributeValue.valueCode)
                list.add(view)
                //点击切换选中的item，更新价格以及库存
                view.setOnClickListener { v ->
                    if (v.isSelected) {
                        v.isSelected = false
                        selectedAttrGroup.remove(i)
                    } else {
                        for (index in items) {
                            index.isSelected = index == v
                        }
                        selectedAttrGroup[i] = goodsAttributeValue
                    }
                    changePropertyStock(list, goodsDetail)
                    checkSpecAndAttr(goodsDetail)
                }
            }
        }
        // Applies the enabling rules and button states to the preselected spec before any click.
        changePropertyStock(list, goodsDetail)
        checkSpecAndAttr(goodsDetail)
    }

    /**
     * One handler is registered for both iv_minus and iv_plus. It does nothing without a spec or
     * when the amount text is not a number.
     */
    private fun setAmountListener() {
        setOnClickListener({
            if (checkedSpec == null) {
                return@setOnClickListener
            }
            var number = viewBinding.tvAmount.text.toString().toIntOrNull()
            if (number != null) {
                when (it.id) {
                    // The amount stays within 1 and the spec's stock; for example, with 3 shown
                    // and stock 3, plus leaves it at 3.
                    R.id.iv_minus -> if (number > 1) number--
                    R.id.iv_plus -> if (number < checkedSpec!!.stock) number++
                }
                setAmountState(number, checkedSpec!!.stock)
            }
        }, R.id.iv_minus, R.id.iv_plus)
    }

    /**
     * Writes the amount and enables each stepper side only if a step that way stays in range. For
     * example, (1, 5) disables minus and enables plus, and (0, 0) disables both.
     */
    private fun setAmountState(number: Int, maxNumber: Int) {
        viewBinding.tvAmount.text = number.toString()
        viewBinding.ivMinus.isEnabled = number > 1
        viewBinding.ivPlus.isEnabled = number < maxNumber
    }

    /**
     * Shows the cart button, the buy button, or both. A single button gets a round background,
     * while two buttons get the paired backgrounds.
     */
    private fun setBuyListener(
        type: GoodsAttributeDialog.BottomButton
    ) {
        if (type == GoodsAttributeDialog.BottomButton.CartButton) {
            viewBinding.tvAddCart.visibility = View.VISIBLE
            viewBinding.tvAddCart.setBackgroundResource(R.drawable.goods_detail_add_cart_round_bg)
            viewBinding.tvBuyNow.visibility = View.GONE
        } else if (type == GoodsAttributeDialog.BottomButton.BuyButton) {
            viewBinding.tvAddCart.visibility = View.GONE
            viewBinding.tvBuyNow.visibility = View.VISIBLE
            viewBinding.tvBuyNow.setBackgroundResource(R.drawable.goods_detail_add_order_round_bg)
        } else if (type == GoodsAttributeDialog.BottomButton.CartAndBuyButton) {
            viewBinding.tvAddCart.visibility = View.VISIBLE
            viewBinding.tvBuyNow.visibility = View.VISIBLE
            viewBinding.tvAddCart.setBackgroundResource(R.drawable.goods_detail_add_cart_bg)
            viewBinding.tvBuyNow.setBackgroundResource(R.drawable.goods_detail_add_order_bg)
        }
    }

    /**
     * Loads the picture into ivSpecPic and fills the price views from PriceUtils.format.
     * setGoodsDetail passes the cover and minimum price; a resolved spec passes its own picture
     * and payPrice.
     */
    private fun showGoodsInfo(url: String?, price: Double) {
        ImageUtils.display(activity, url, viewBinding.ivSpecPic)
        val formatPrice = PriceUtils.format(price)
        if (categoryType == CategoryTypeEnum.Mall) {
            viewBinding.tvIntegralUnit.visibility = View.GONE
            // 拆分整数与小数部分显示
            if (formatPrice.indexOf(".") != -1) {
                viewBinding.tvGuidePrice.text = formatPrice.substring(0, formatPrice.indexOf("."))
                viewBinding.tvGuidePriceDecimal.text =
                    "." + formatPrice.substring(formatPrice.indexOf(".") + 1, formatPrice.length)
                return
            }
        } else {
            // Hiding the currency symbol is only done here; this code never makes the symbol
            // visible again.
            viewBinding.tvRMB.visibility = View.GONE
        }
        viewBinding.tvGuidePrice.text = formatPrice
        viewBinding.tvGuidePriceDecimal.text = null
    }

    override fun getContentLayoutId(): Int = R.layout.goods_attribute_dialog

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        setAmountListener()
        // The bundle is the dialog's arguments (DialogPresenter hands them in on every show), so
        // the spec, type and buttons are set before setGoodsDetail.
        savedInstanceState?.run {
            setCheckedSpec(getParcelable("spec"))
            setCategoryType(getSerializable("type") as CategoryTypeEnum?)
            setBuyListener(getSerializable("bottomButton") as GoodsAttributeDialog.BottomButton)
        }
    }

    /**
     * Reads the quantity from the amount label, which setAmountState keeps numeric.
     */
    fun getNumber(): Int {
        return viewBinding.tvAmount.text.toString().toIntOrNull()!!
    }

    /**
     * 设置选中的规格
     */
    fun setCheckedSpec(bean: Spec?) {
        this.checkedSpec = bean
    }

    fun setCategoryType(categoryType: CategoryTypeEnum?) {
        this.categoryType = categoryType
    }

    fun getCategoryType(): CategoryTypeEnum? {
        return categoryType
    }

    fun getCheckedSpec(): Spec? {
        return checkedSpec
    }

    /**
     * 更新或修改商品和属性信息
     */
    fun setGoodsDetail(goodsDetail: GoodsDetail) {
        // Shows the cover and minimum price first. initAttributeWidget then replaces them with the
        // spec's picture and price once a full selection resolves.
        showGoodsInfo(goodsDetail.cover, goodsDetail.minPrice)
        initAttributeWidget(goodsDetail)
    }
}
