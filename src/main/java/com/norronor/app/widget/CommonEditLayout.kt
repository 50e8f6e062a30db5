/*
 * A reusable form row: a title, an edit field and a right-hand label, all styled from the
 * CommonEditLayout XML attributes. The constructor reads every attribute into private fields, and
 * then init inflates the row layout and pushes those fields onto its views. Both steps run inside
 * construction, so the binding is ready before any public method can be called. The setters update
 * a field and its view together, and the getters hand out the inner views so callers can attach
 * listeners or read the value.
 */
package com.norronor.app.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xiangshuai.am.R
import com.selneren.app.databinding.LayoutCommonEditBinding
import com.norronor.app.base.util.ResUtils
import library.common.framework.ui.widget.fakeBoldByInput

/*
 * description：通用输入框
 */
class CommonEditLayout : LinearLayout {
    /**
     * Assigned only in init, which the constructor calls, so every public method can rely on it
     * once construction has finished.
     */
    private lateinit var binding: LayoutCommonEditBinding
    private var titleText: String? = null

    private var titleColor: Int = 0
    private var titleSize: Int = 0

    private var editText: String? = null

    private var editColor: Int = 0
    private var editSize: Int = 0
    private var editHintText: String? = null

    private var editHintColor: Int = 0
    private var editHintSize: Int = 0
    /**
     * Defaults to Integer.MAX_VALUE when the attribute is absent, so the LengthFilter set in init
     * places no practical limit.
     */
    private var editMaxLength: Int = 0
    /**
     * Only the values 1 to 5 select an input type in init; any other value, including the default
     * 0, leaves the input type from the inflated layout.
     */
    private var editInputType: Int = 0
    /**
     * Nullable; wherever it is applied, null is treated as enabled.
     */
    private var editEnable: Boolean? = true
    /**
     * When true, the title is shown with a red " *" suffix from getRequiredString.
     */
    private var editRequired: Boolean? = true
    private var rightText: String? = null

    private var rightColor: Int = 0
    private var rightSize: Int = 0
    private var marginLeft: Int = 0
    private var marginRight: Int = 0
    private var lineMarginLeft: Int = 0
    private var lineMarginRight: Int = 0
    private var editMarginLeft: Int = 0

    private var mLineBottomVisible: Boolean = false

    private var editFakeBold: Boolean = false

    /**
     * Both shorter constructors chain down to the three-argument one, so the attribute reading and
     * init run for code-created and XML-inflated views alike.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Attributes are read by position in the styleable array, each with a resource default, and
     * recycled before init, which reads only the fields set here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonEditLayout)
        titleText = attributes.getString(22)
        titleColor = attributes.getColor(20, ResUtils.getColor(com.norronor.amap.R.color.c_333333))
        titleSize = attributes.getDimensionPixelSize(21, ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_14))
        editText = attributes.getString(11)
        editColor = attributes.getColor(0, ResUtils.getColor(com.norronor.amap.R.color.c_333333))
        editSize = attributes.getDimensionPixelSize(10, ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_14))
        editHintText = attributes.getString(5)
        editHintColor = attributes.getColor(3, ResUtils.getColor(com.norronor.amap.R.color.c_aaaaaa))
        editHintSize = attributes.getDimensionPixelSize(4, ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_14))
        editMaxLength = attributes.getInteger(8, Integer.MAX_VALUE)
        editInputType = attributes.getInteger(6, 0)
        editEnable = attributes.getBoolean(1, true)
        editRequired = attributes.getBoolean(9, false)
        rightText = attributes.getString(19)
        rightColor = attributes.getColor(17, ResUtils.getColor(com.norronor.amap.R.color.c_999999))
        rightSize = attributes.getDimensionPixelSize(18, ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_14))
        marginLeft = attributes.getDimensionPixelSize(15, ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        marginRight = attributes.getDimensionPixelSize(16, ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        lineMarginLeft = attributes.getDimensionPixelSize(13, ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        lineMarginRight = attributes.getDimensionPixelSize(14, 0)
        editMarginLeft = attributes.getDimensionPixelSize(7, ResUtils.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_100))
        mLineBottomVisible = attributes.getBoolean(12, false)
        editFakeBold = attributes.getBoolean(2, true)
        attributes.recycle()
        init(context, attrs)
    }

    /**
     * Inflating with a null root ignores the layout_ attributes on the XML root, so addView gives
     * it this LinearLayout's default parameters.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_common_edit, null)
        binding = LayoutCommonEditBinding.bind(view)
        addView(binding.root)
        binding.tvTitle.setTextColor(titleColor)
        binding.tvTitle.text = if (editRequired == true) getRequiredString(titleText, binding.tvTitle) else titleText
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        binding.etContent.setText(editText)
        binding.etContent.setTextColor(editColor)
        binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editSize.toFloat())
        binding.etContent.hint = editHintText
        binding.etContent.setHintTextColor(editHintColor)
        // Replaces the plain hint set two lines above with a spanned one, so the hint can use
        // editHintSize in pixels while typed text uses editSize.
        binding.etContent.hint = editHintText?.let { hint ->
            SpannableString(hint).apply { setSpan(AbsoluteSizeSpan(editHintSize), 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        // Assigning a new array drops any filters the layout XML gave the field.
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(editMaxLength))
        binding.etContent.isEnabled = editEnable ?: true
        when (editInputType) {
            // 数字
            1 -> {
                binding.etContent.inputType = InputType.TYPE_CLASS_NUMBER
            }

            //小数
            2 -> {
                binding.etContent.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }

            //网址
            3 -> {
                binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            }

            //密码
            4 -> {
                binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etContent.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            // 限制字符的密码
            5 -> {
                //设置密码输入样式
                binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etContent.transformationMethod = PasswordTransformationMethod.getInstance()
                //设置允许的字符
                binding.etContent.keyListener = DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
            }
        }

        binding.tvRight.text = rightText
        binding.tvRight.setTextColor(rightColor)
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize.toFloat())

        // New params carry no rules, so any positioning the XML gave llTop is replaced by full
        // size with horizontal margins only.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layoutParams.setMargins(marginLeft, 0, marginRight, 0)
        binding.llTop.layoutParams = layoutParams

        // The field fills its parent and is pushed right by editMarginLeft (default dp_100), which
        // leaves the area to its left for the title.
        val editLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        editLayoutParams.setMargins(editMarginLeft, 0, 0, 0)
        binding.etContent.layoutParams = editLayoutParams

        if (editFakeBold) {
            binding.etContent.fakeBoldByInput()
        }

        // A hairline divider of dp_0_5 height pinned to the bottom of its RelativeLayout parent,
        // inset by the line margins.
        val lineLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            ResUtils.getDimensionPixelOffset(com.norronor.amap.R.dimen.dp_0_5)
        )
        lineLayoutParams.setMargins(lineMarginLeft, 0, lineMarginRight, 0)
        lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.lineBottom.layoutParams = lineLayoutParams

        // Runs after the superclass constructor has applied any XML background, so this view
        // always ends up white.
        setBackgroundColor(ResUtils.getColor(com.norronor.amap.R.color.c_white))

        if (mLineBottomVisible) {
            binding.lineBottom.visibility = View.VISIBLE
        } else {
            binding.lineBottom.visibility = View.GONE
        }
    }

    /**
     * Appends " *" and colors only the suffix: for title "Name" the text becomes "Name *" and the
     * span covers indices 4 to 6.
     */
    private fun getRequiredString(title: String?, textView: TextView): SpannableStringBuilder {
        val format = String.format("%s%s", title, " *")
        val builder = SpannableStringBuilder(format)
        val redSpan = ForegroundColorSpan(ContextCompat.getColor(textView.context, com.norronor.amap.R.color.c_ff484f))
        builder.setSpan(redSpan, title?.length ?: 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun getEditText(): EditText {
        return binding.etContent
    }

    fun getRightText(): TextView {
        return binding.tvRight
    }

    /**
     * The string template turns the live Editable into a String snapshot, so later edits do not
     * change the returned value.
     */
    fun getValue(): String {
        return "${binding.etContent.text}"
    }

    /**
     * Rebuilds the title with the required marker whenever editRequired is true, matching what
     * init shows.
     */
    fun setTitleText(title: String?) {
        titleText = title
        binding.tvTitle.text = if (editRequired == true) getRequiredString(titleText, binding.tvTitle) else titleText
    }

    /**
     * The stored editText is not read again after init, so the view is the source of the current
     * value.
     */
    fun setEditText(text: String?) {
        editText = text
        binding.etContent.setText(text)
    }

    /**
     * Null enables the field, as in init.
     */
    fun setEditEnable(editEnable: Boolean?) {
        this.editEnable = editEnable
        binding.etContent.isEnabled = editEnable ?: true
    }

    /**
     * Sets a plain hint without the AbsoluteSizeSpan that init applies, so the new hint is drawn
     * at the field's text size.
     */
    fun setEditHintText(hintText: String?) {
        editHintText = hintText
        binding.etContent.hint = hintText
    }

    /**
     * Keeps rightText and the label in step; no styling is reapplied.
     */
    fun setRightText(text: String?) {
        rightText = text
        binding.tvRight.text = text
    }
}
