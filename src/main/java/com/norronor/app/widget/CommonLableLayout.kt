/*
 * A labelled form row built on LinearLayout: it has a title with an optional red " *" marker, an
 * optional description, an optional input field, right-hand text, a left icon, a right icon and a
 * rightmost image. The constructor reads every styled attribute into private fields and recycles
 * the array. It then calls init, which inflates the child layout into binding and applies those
 * fields to the child views. The public setters change a field and its view together, and the
 * getters hand out child views for callers to adjust. binding is lateinit and only set inside
 * init, so the setters and getters work only after the constructor has finished.
 */
package com.norronor.app.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import com.xiangshuai.am.R
import com.selneren.app.databinding.LayoutCommonLableBinding
import com.norronor.amap.R as AmapR
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.ResUtils

import generated.resources.attrs.Styleable

import library.common.framework.ui.widget.fakeBoldByInput

class CommonLableLayout : LinearLayout {

    /**
     * title文本
     */
    private var titleText: String? = null
    /**
     * title文本字体颜色
     */
    private var titleColor = 0
    /**
     * title文本字体大小
     */
    private var titleSize = 0

    /**
     * Secondary line under the title; a null or empty value hides tvDesc both in init and in
     * setTitleDesc.
     */
    private var titleDesc: String? = null

    /**
     * Colour int for tvDesc, filled from the attribute or ResUtils.getColor(AmapR.color.c_999999).
     */
    private var titleDescColor = 0

    /**
     * Pixel size for tvDesc, applied with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    private var titleDescSize = 0
    /**
     * 编辑框hint文字
     */
    private var editHintText: String? = null
    /**
     * 编辑框hint文字颜色
     */
    private var editHintColor = 0
    /**
     * 编辑框文字颜色
     */
    private var editColor = 0
    /**
     * 编辑框hint文字大小
     */
    private var editHintSize = 0
    /**
     * 编辑框文字
     */
    private var editText: String? = null

    /**
     * 右边文字
     */
    private var rightText: String? = null
    /**
     * 右边文字颜色
     */
    private var rightColor = 0
    /**
     * 右边文字大小
     */
    private var rightSize = 0
    /**
     * 必填项 ＊ 号
     */
    private var editRequired: Boolean? = false
    /**
     * 左边图片
     */
    private var mLeftIcon = 0
    /**
     * 右边图片
     */
    private var mRightIcon = 0

    /**
     * 右边图片（最右边）
     */
    private var mIvRight = 0
    /**
     * 网络图像
     */
    private var mIvRightUrl: String? = null

    /**
     * 图片大小
     */
    private var mIvRightSize = 0
    /**
     * 右边是否显示图片
     */
    private var mRightIconVisible = false
    /**
     * 左边图片边距
     */
    private var drawablePadding = 0
    /**
     * 右边图片边距
     */
    private var nextMarginLeft = 0
    /**
     * 左边间距
     */
    private var marginLeft = 0
    /**
     * 右边间距
     */
    private var marginRight = 0
    /**
     * 底部line 左
     */
    private var lineMarginLeft = 0
    /**
     * 底部line 右
     */
    private var lineMarginRight = 0
    /**
     * 底部line是否显示
     */
    private var mLineBottomVisible = false

    /**
     * Left margin of etContent in pixels, set on fresh RelativeLayout params in init.
     */
    private var editMarginLeft = 0

    /**
     * When true, which is the attribute default, init calls fakeBoldByInput on etContent.
     */
    private var editFakeBold = false

    /**
     * Set once in init; any getter or setter called before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutCommonLableBinding

    /**
     * Chains down to the three-argument constructor with a null AttributeSet.
     */
    constructor(context: Context) : this(context, null)
    /**
     * Passes defStyle 0, so only the attributes in the XML tag and the theme are used.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        // defStyle goes only to super; this lookup passes no default style, so values come only
        // from attrs and the theme.
        val typedArray = context.obtainStyledAttributes(
            attrs, Styleable.CommonLableLayout
        )
        //title
        titleText = typedArray.getString(28)
        // Each getter returns its second argument when the attribute is absent, so every colour
        // and size field always holds a usable value.
        titleColor = typedArray.getColor(
            23,
            ResUtils.getColor(AmapR.color.c_212121)
        )
        // getDimensionPixelSize returns pixels, so a 14dp attribute on a density-3 screen gives 42
        // and is applied later as px.
        titleSize = typedArray.getDimensionPixelSize(
            27,
            ResUtils.getDimensionPixelSize(AmapR.dimen.dp_14)
        )

        // getString returns null when the attribute is missing, and init then hides tvDesc.
        titleDesc = typedArray.getString(24)
        titleDescColor = typedArray.getColor(
            25,
            ResUtils.getColor(AmapR.color.c_999999)
        )
        titleDescSize = typedArray.getDimensionPixelSize(
            26,
            ResUtils.getDimensionPixelSize(AmapR.dimen.dp_10)
        )

        //编辑框hint文字
        editHintText = typedArray.getString(5)
        editHintColor = typedArray.getColor(
            3,
            ResUtils.getColor(AmapR.color.c_aaaaaa)
        )
        editColor = typedArray.getColor(
            1,
            ResUtils.getColor(AmapR.color.c_212121)
        )
        editHintSize = typedArray.getDimensionPixelSize(
            4,
            ResUtils.getDimensionPixelSize(AmapR.dimen.dp_14)
        )

        //右边文字
        rightText = typedArray.getString(22)
        rightColor = typedArray.getColor(
            18,
            ResUtils.getColor(AmapR.color.c_999999)
        )
        rightSize = typedArray.getDimensionPixelSize(
            21,
            ResUtils.getDimensionPixelSize(AmapR.dimen.dp_14)
        )
        //必填项  *号
        editRequired = typedArray.getBoolean(7, false)
        //左边图标
        mLeftIcon = typedArray.getResourceId(11, 0)
        //右边图标
        mRightIcon = typedArray.getResourceId(19, R.drawable.ic_right_arrow)
        // 右边图标（最右边）
        mIvRight = typedArray.getResourceId(8, 0)
        //网络图像
        mIvRightUrl = typedArray.getString(10)
        // getDimensionPixelOffset truncates (10.6px becomes 10), while getDimensionPixelSize
        // rounds (10.6px becomes 11). A default of 0 leaves ivRight with its inflated size.
        mIvRightSize = typedArray.getDimensionPixelOffset(9, 0)
        // Defaults to true, and init applies this value to ivRightIcon last, so it decides that
        // view's final visibility.
        mRightIconVisible = typedArray.getBoolean(20, true)
        //图标间距
        drawablePadding = typedArray.getDimensionPixelSize(
            0,
            ResUtils.getDimensionPixelSize(AmapR.dimen.dp_10)
        )
        //右边图标间距
        nextMarginLeft = typedArray.getDimensionPixelSize(
            17,
            ResUtils.getDimensionPixelSize(AmapR.dimen.dp_10)
        )
        marginLeft = typedArray.getDimensionPixelSize(
            15,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )
        marginRight = typedArray.getDimensionPixelSize(
            16,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )

        lineMarginLeft = typedArray.getDimensionPixelSize(
            13,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )
        // Unlike the other margins, this one defaults to 0, so the bottom line runs to the right
        // edge.
        lineMarginRight = typedArray.getDimensionPixelSize(14, 0)
        //底部横线是否显示
        mLineBottomVisible = typedArray.getBoolean(12, false)
        //编辑框的起始位置
        editMarginLeft = typedArray.getDimensionPixelSize(
            6,
            ResUtils.getDimensionPixelSize(AmapR.dimen.dp_100)
        )
        //控制 edit 字体
        editFakeBold = typedArray.getBoolean(2, true)
        // Every value has already been copied into fields, so the array can be recycled before
        // init reads them.
        typedArray.recycle()
        init(context, attrs)
    }

    /**
     * Both parameters go unused; the method works only from the fields the constructor filled, so
     * it must run after they are read.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val lay = this.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Inflating with a null parent drops the layout root's XML layout params, and addView then
        // gives it LinearLayout defaults.
        binding = LayoutCommonLableBinding.bind(lay.inflate(R.layout.layout_common_lable, null))
        addView(binding.root)
        binding.tvTitle.setTextColor(titleColor)
        // With editRequired true, the title becomes a span with a red trailing " *"; otherwise the
        // plain string is set.
        binding.tvTitle.text = if(editRequired == true) getRequiredString(titleText, binding.tvTitle) else titleText
        binding.tvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            titleSize.toFloat()
        )

        binding.tvDesc.text = titleDesc
        binding.tvDesc.setTextColor(titleDescColor)
        binding.tvDesc.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            titleDescSize.toFloat()
        )


        if(titleDesc.isNullOrEmpty()){
            binding.tvDesc.visibility = View.GONE
        }else{
            binding.tvDesc.visibility = View.VISIBLE
        }

        // The input row shows only when a hint exists; its text size comes from editHintSize and
        // applies to typed text as well as the hint.
        if (!TextUtils.isEmpty(editHintText)) {
            binding.etContent.visibility = View.VISIBLE
            binding.etContent.hint = editHintText
            binding.etContent.setHintTextColor(editHintColor)
            binding.etContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                editHintSize.toFloat()
            )
        } else {
            binding.etContent.visibility = View.GONE
        }
        // Runs whether or not etContent is visible, so text set later through setEditText still
        // uses editColor.
        binding.etContent.setTextColor(editColor)
        binding.tvRight.text = rightText
        binding.tvRight.setTextColor(rightColor)
        binding.tvRight.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            rightSize.toFloat()
        )
        val rootParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Horizontal margins only; the top row fills the parent apart from marginLeft and
        // marginRight.
        rootParams.setMargins(marginLeft, 0, marginRight, 0)
        binding.llTop.layoutParams = rootParams
        //编辑文本边距
        val editParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        editParams.setMargins(editMarginLeft, 0, 0, 0)
        binding.etContent.layoutParams = editParams
        //加粗
        if (editFakeBold) {
            binding.etContent.fakeBoldByInput()
        }
        // The bottom divider is a full-width strip whose height comes from AmapR.dimen.dp_0_5,
        // pinned to the parent's bottom and inset by the two line margins.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            ResUtils.getDimensionPixelOffset(AmapR.dimen.dp_0_5)
        )
        params.setMargins(lineMarginLeft, 0, lineMarginRight, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.lineBottom.layoutParams = params
        // The white background is set in code, so a background given in XML is replaced here.
        setBackgroundColor(ResUtils.getColor(AmapR.color.c_white))
        if (mLineBottomVisible) {
            binding.lineBottom.visibility = View.VISIBLE
        } else {
            binding.lineBottom.visibility = View.GONE
        }
        // A resource id of 0 means no icon was set, so the view is hidden and drawablePadding goes
        // unused.
        if (mLeftIcon != 0) {
            binding.ivLeftIcon.setImageResource(mLeftIcon)
            binding.ivLeftIcon.visibility = View.VISIBLE
            val lp = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(0, 0, drawablePadding, 0)
            binding.ivLeftIcon.layoutParams = lp
        } else {
            binding.ivLeftIcon.visibility = View.GONE
        }
        // Sets the icon and its left margin here, but the visibility set in this branch is
        // overwritten further down by mRightIconVisible.
        if (mRightIcon != 0) {
            binding.ivRightIcon.setImageResource(mRightIcon)
            binding.ivRightIcon.visibility = View.VISIBLE
            val lp = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(nextMarginLeft, 0, 0, 0)
            binding.ivRightIcon.layoutParams = lp
        } else {
            binding.ivRightIcon.visibility = View.GONE
        }
        if (mIvRight != 0) {
            binding.ivRight.setImageResource(mIvRight)
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.GONE
        }
        // Runs after the resource branch, so when both are set, the ImageUtils.display call on
        // ivRight comes last.
        if (!mIvRightUrl.isNullOrEmpty()) {
            mIvRightUrl?.let {
                ImageUtils.display(this.context, it, binding.ivRight)
                binding.ivRight.visibility = View.VISIBLE
            }
        }
        // Replaces ivRight's params with a square of mIvRightSize pixels; the value 0 skips this.
        if (mIvRightSize > 0) {
            // the attribute value is already in pixels
            val imgParams = LinearLayout.LayoutParams(
                mIvRightSize,
                mIvRightSize
            )
            binding.ivRight.layoutParams = imgParams
        }
        // This last assignment wins over both branches above: for example, mRightIconVisible false
        // hides the icon even if mRightIcon is non-zero.
        binding.ivRightIcon.visibility = if (mRightIconVisible) View.VISIBLE else View.GONE
        // Reads the listener field on every click, so a listener set later takes effect, and a
        // null listener makes the click do nothing.
        binding.ivRightIcon.setOnClickListener {
            mOnRightItemClickListener?.onItemClick(this@CommonLableLayout)
        }
    }

    /**
     * For content "Title" the builder holds "Title *" (length 7), and the red span covers indices
     * 5 to 7, which is just " *". SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from
     * taking the red colour.
     */
    private fun getRequiredString(content: String?, tvTitle: TextView): SpannableStringBuilder? {
        val requiredText = String.format("%s%s", content, " *")
        val style = SpannableStringBuilder(requiredText)
        val redColor = ContextCompat.getColor(tvTitle.context, AmapR.color.c_ff484f)
        style.setSpan(
            ForegroundColorSpan(redColor),
            content?.length ?: 0, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }

    fun getEditText(): TextView {
        return binding.etContent
    }

    fun getIvRightView(): ImageView {
        return binding.ivRight
    }

    fun getRightText(): TextView {
        return binding.tvRight
    }

    val titleView: TextView
        get() = binding.tvTitle

    interface OnRightItemClickListener {
        fun onItemClick(v: View?)
    }

    /**
     * Reads the current input each call; a hidden etContent still returns whatever text it holds.
     */
    fun getValue(): String {
        return binding.etContent.text.toString()
    }

    private var mOnRightItemClickListener: OnRightItemClickListener? = null

    fun setEditText(editText: String?) {
        this.editText = editText
        binding.etContent.setText(editText)
    }

    /**
     * Forces ivRight visible even when it was hidden by init or setRightImgShowVisible.
     */
    fun setIvRight(mIvRight: Int) {
        this.mIvRight = mIvRight
        binding.ivRight.setImageResource(mIvRight)
        binding.ivRight.visibility = View.VISIBLE
    }

    /**
     * Expects a dimen resource id and converts it to pixels, storing the id itself in
     * mIvRightSize. In the constructor, that field holds a pixel value instead.
     */
    fun setIvRightSize(@DimenRes mIvRightSize: Int) {
        this.mIvRightSize = mIvRightSize
        val imgParams = LinearLayout.LayoutParams(
            ResUtils.getDimensionPixelOffset(mIvRightSize),
            ResUtils.getDimensionPixelOffset(mIvRightSize)
        )
        binding.ivRight.layoutParams = imgParams
    }

    /**
     * Makes ivRight visible whatever the URL is, including null.
     */
    fun setIvRightUrl(mIvRightUrl: String?) {
        this.mIvRightUrl = mIvRightUrl
        ImageUtils.display(context, this.mIvRightUrl, binding.ivRight)
        binding.ivRight.visibility = View.VISIBLE
    }

    /**
     * The Float is truncated by toInt, so 10.7 gives a 10px left margin; the params are rebuilt as
     * WRAP_CONTENT each time.
     */
    fun setNextMarginLeft(nextMarginLeft: Float) {
        val lp = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(nextMarginLeft.toInt(), 0, 0, 0)
        binding.ivRightIcon.layoutParams = lp
    }

    fun setOnRightItemClickListener(onRightItemClickListener: OnRightItemClickListener) {
        mOnRightItemClickListener = onRightItemClickListener
    }

    fun setRightIconRes(rightIcon: Int) {
        mRightIcon = rightIcon
        binding.ivRightIcon.setImageResource(rightIcon)
    }

    /**
     * Besides toggling ivRight, it reapplies the ivRightIcon margin from the stored
     * nextMarginLeft, which undoes any value passed to setNextMarginLeft in between.
     */
    fun setRightImgShowVisible(visible: Boolean) {
        binding.ivRight.visibility = if (visible) View.VISIBLE else View.GONE
        setNextMarginLeft(nextMarginLeft.toFloat())
    }

    /**
     * 设置右边图标是否显示
     */
    fun setRightNextVisible(visible: Boolean) {
        binding.ivRightIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Always makes tvRight visible, even for null or empty text.
     */
    fun setRightText(text: String?) {
        rightText = text
        binding.tvRight.text = text
        binding.tvRight.visibility = View.VISIBLE
    }

    fun setTitleDesc(titleDesc: String?) {
        this.titleDesc = titleDesc
        binding.tvDesc.text = titleDesc
        binding.tvDesc.visibility = if (this.titleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTitleDescColor(titleDescColor: Int) {
        this.titleDescColor = titleDescColor
        binding.tvDesc.setTextColor(titleDescColor)
    }

    /**
     * Rebuilds the required marker from editRequired, so the " *" survives title changes.
     */
    fun setTitleText(titleText: String?) {
        this.titleText = titleText
        binding.tvTitle.text = if(editRequired == true) getRequiredString(this.titleText, binding.tvTitle) else this.titleText
    }

    fun setTitleTextColor(color: Int) {
        titleColor = color
        binding.tvTitle.setTextColor(color)
    }
}
