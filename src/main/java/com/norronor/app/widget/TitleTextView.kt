/*
 * Shows a single title line whose text, color and size come from XML attributes, with defaults for
 * color and size. The constructor copies them into fields and then inflates and applies them once.
 * No setters are exposed, so later changes go through binding.title directly.
 */
package com.norronor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.xiangshuai.am.R
import com.selneren.app.databinding.LayoutTitleViewBinding
import com.norronor.app.base.util.ResUtils

class TitleTextView : LinearLayout {

    lateinit var binding: LayoutTitleViewBinding
    private var titleText: String? = null
    private var titleColor: Int = 0
    private var titleSize: Int = 0

    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            LayoutTitleViewBinding.bind(inflater.inflate(R.layout.layout_title_view, null))
        addView(binding.root)
        binding.title.text = titleText
        binding.title.setTextColor(titleColor)
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
    }

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    /**
     * Attributes are read and the array recycled before initView, which relies on the cached
     * fields. titleSize is in pixels.
     */
    constructor (context: Context, attributes: AttributeSet?, style: Int) : super(context, attributes, style) {
        val array = context.obtainStyledAttributes(
            attributes,
            R.styleable.TitleTextView
        )
        titleText = array.getString(R.styleable.TitleTextView_titleText)
        titleColor = array.getColor(
            R.styleable.TitleTextView_titleColor,
            ResUtils.getColor(com.norronor.amap.R.color.text_color_theme)
        )
        titleSize = array.getDimensionPixelSize(
            R.styleable.TitleTextView_titleSize,
            ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_18)
        )

        array.recycle()
        initView()
    }
}
