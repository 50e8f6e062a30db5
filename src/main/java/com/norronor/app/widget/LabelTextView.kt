/*
 * Shows a main text with an optional label in front of it, set through XML attributes or chained
 * setters. The constructor reads all attributes first, and initView then applies them, so the
 * cached fields must be filled before inflation. When a label is present, the title gets a
 * first-line indent as wide as the label, so the title flows after the label. Attribute sizes are
 * pixels, while the size setters take dp and convert them.
 */
package com.norronor.app.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.xiangshuai.am.R
import com.selneren.app.databinding.LayoutLabelViewBinding
import com.norronor.app.base.util.ResUtils

/**
 * 组合的文本框
 */
class LabelTextView : LinearLayout {

    lateinit var binding: LayoutLabelViewBinding
    private var labelText: String? = null
    private var labelColor: Int = 0
    private var labelSize: Int = 0
    private var mainText: String? = null
    private var mainColor: Int = 0
    private var mainSize: Int = 0
    private var labelBg: Int = 0

    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so layout_* attributes on the layout's root are ignored and
        // this LinearLayout's defaults apply.
        binding = LayoutLabelViewBinding.bind(
            inflater.inflate(
                R.layout.layout_label_view,
                null
            )
        )
        addView(binding.root)
        if (!TextUtils.isEmpty(labelText)) {
            binding.tvLabel.visibility = VISIBLE
            binding.tvLabel.text = labelText
            binding.tvLabel.setTextColor(labelColor)
            binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize.toFloat())
            // labelBg defaults to 0, which clears any background.
            binding.tvLabel.setBackgroundResource(labelBg)
            // Only initView and setMainText compute this indent, so it reflects labelText, the
            // label paint and mainSize at that moment.
            binding.tvTitle.text = setProductName(binding.tvLabel, labelText, mainText)
        } else {
            binding.tvLabel.visibility = GONE
            binding.tvTitle.text = mainText
        }

        binding.tvTitle.setTextColor(mainColor)
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainSize.toFloat())
    }

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    /**
     * The styled array is recycled before initView, so every attribute is copied into fields
     * first.
     */
    constructor (context: Context, attributes: AttributeSet?, style: Int) : super(context, attributes, style) {
        val array = context.obtainStyledAttributes(
            attributes,
            R.styleable.LabelTextView
        )
        labelText = array.getString(R.styleable.LabelTextView_labelText)
        labelColor = array.getColor(
            R.styleable.LabelTextView_labelColor,
            ResUtils.getColor(com.norronor.amap.R.color.c_white)
        )
        labelSize = array.getDimensionPixelSize(
            R.styleable.LabelTextView_labelSize,
            ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_12)
        )
        labelBg = array.getResourceId(R.styleable.LabelTextView_labelBg, 0)
        mainText = array.getString(R.styleable.LabelTextView_mainText)
        mainColor = array.getColor(
            R.styleable.LabelTextView_mainColor,
            ResUtils.getColor(com.norronor.amap.R.color.text_color_theme)
        )
        mainSize = array.getDimensionPixelSize(
            R.styleable.LabelTextView_mainSize,
            ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_14)
        )
        array.recycle()
        initView()
    }

    private fun dp2px(value: Int): Int {
        // Truncates toward zero. For example, densityDpi 480 gives a factor of 3.0, so 14 dp
        // becomes 42 px.
        return (value * (ResUtils.getResources().displayMetrics.densityDpi * 1.0 / 160)).toInt()
    }

    private fun setProductName(
        label: TextView,
        name: String?,
        label_desc: String?
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(label_desc ?: "")
        // Indent the first line by the label's width so the text flows after the label
        val holderWidth = mainSize + label.paint.measureText(name).toInt()
        val placeholderSpan = LeadingMarginSpan.Standard(holderWidth, 0)
        // A zero-length span at index 0 is enough because LeadingMarginSpan is a paragraph style
        // and applies to the paragraph it starts.
        builder.setSpan(placeholderSpan, 0, 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    /**
     * Returns the stored field, not the TextView's current text.
     */
    fun getMainText(): String? {
        return mainText
    }

    //设置标签背景，
    fun setLabelBg(@DrawableRes labelBg: Int): LabelTextView {
        this.labelBg = labelBg
        binding.tvLabel.setBackgroundResource(labelBg)
        return this
    }

    /**
     * Null or empty text is ignored, so the label is never hidden here. The title's indent is not
     * re-measured, so call setMainText afterwards for it to match the new label.
     */
    fun setLabelText(text: String?): LabelTextView {
        if (!TextUtils.isEmpty(text)) {
            this.labelText = text
            binding.tvLabel.visibility = VISIBLE
            binding.tvLabel.text = labelText
        }
        return this
    }

    fun setLabelTextColor(color: Int): LabelTextView {
        this.labelColor = color
        binding.tvLabel.setTextColor(labelColor)
        return this
    }

    fun setLabelTextSize(sizeDp: Int): LabelTextView {
        // Stores the raw dp value, unlike setMainTextSize, which stores pixels in mainSize.
        this.labelSize = sizeDp
        binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(labelSize).toFloat())
        return this
    }

    fun setMainText(text: String?): LabelTextView {
        this.mainText = text
        if (!TextUtils.isEmpty(labelText)) {
            binding.tvTitle.text = setProductName(binding.tvLabel, labelText, mainText)
        } else {
            binding.tvTitle.text = mainText
        }
        return this
    }

    fun setMainTextColor(color: Int): LabelTextView {
        this.mainColor = color
        binding.tvTitle.setTextColor(mainColor)
        return this
    }

    fun setMainTextSize(sizeDp: Int): LabelTextView {
        // mainSize also feeds the indent width in setProductName, so a later setMainText picks up
        // the new size.
        this.mainSize = dp2px(sizeDp)
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainSize.toFloat())
        binding.tvPlaceHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainSize.toFloat())

        return this
    }

}
