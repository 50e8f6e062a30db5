/*
 * Drives the person info screen: it binds the layout, keeps a working copy of the user's profile
 * fields, and shows them in the views. Profile data comes in through setPersonInfo, which stores
 * it with initData and then fills the avatar, name, introduction, gender, address and two
 * verification labels. The setters for area, introduction and nickname change a field and its
 * label together, so the stored value and the text on screen stay the same. The class also opens
 * the photo album or camera picker, and shows bottom wheel pickers that report the user's choice
 * to the caller's listener. The views can only be reached once the content layout has been
 * inflated, so initWidget has to run before any of the other methods.
 */
package com.norronor.app.ui.user.info

import android.app.Activity
import android.content.Intent

import androidx.core.content.ContextCompat

import com.xiangshuai.am.R
import com.selneren.app.databinding.PersonInfoActivityBinding
import com.norronor.app.api.responses.PersonInfo
import com.norronor.app.base.api.responses.IdNameBean
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.model.bean.Area
import com.norronor.app.base.util.ImageUtils
import com.norronor.app.base.util.LocalStorage
import com.norronor.app.glide.GlideEngine
import com.norronor.app.model.enums.SexTypeEnum
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.setting.Setting

import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class PersonInfoDelegate : CommonTitleBarDelegate() {
    /**
     * On first access this reuses the binding cached in viewBindingObj, or binds the first child
     * of content and caches it. Because of that, content must already hold the inflated layout
     * when it is first used, and later reads return the same binding.
     */
    val viewBinding by lazy {
        viewBindingObj as PersonInfoActivityBinding? ?: PersonInfoActivityBinding.bind(content.getChildAt(0))
            .apply {
                viewBindingObj = this
            }
    }

    // 昵称
    var nickName: String? = null

    // 性别 详见com.norronor.app.model.enums.SexTypeEnum
    var sex: String? = null

    // 省
    var province: String? = null

    // 省编码
    var provinceCode: String? = null
    var city: String? = null // 市
    var cityCode: String? = null // 市编码

    // 头像
    var avatar: String? = null

    // 个人介绍
    var introduce: String? = null

    // 实名认证
    var realAuth: Boolean = false

    // 驾驶证认证
    var driverLicense: Boolean = false

    override fun getContentLayoutId(): Int = R.layout.person_info_activity

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        setTitle(getString(R.string.user_person_info))
        viewBinding.avatar.setDrawCircle()
    }

    /**
     * The address label joins province and city with no separator, and a null city adds nothing.
     * For example, province "P" with city "C" shows "PC", and province "P" with a null city shows
     * "P".
     */
    fun setArea(
        province: String, provinceCode: String,
        city: String?, cityCode: String?
    ) {
        this.province = province
        this.provinceCode = provinceCode
        this.city = city
        this.cityCode = cityCode
        viewBinding.addressText.text = province + (this.city ?: "")
    }

    /**
     * Keeps the field and the label in step; a null value leaves the label empty.
     */
    fun setIntroduceValue(introduce: String?) {
        this.introduce = introduce
        viewBinding.introduceText.text = this.introduce
    }

    fun setNickNameValue(nickName: String?) {
        this.nickName = nickName
        viewBinding.userNameText.text = this.nickName
    }

    /**
     * Copies the fields only and touches no view. A null info leaves every field as it was.
     * realAuth and driverLicense are set only here.
     */
    fun initData(info: PersonInfo?) {
        info?.let {
            avatar = it.avatar
            nickName = it.nickName
            introduce = it.introduce
            sex = it.sex
            province = it.province
            provinceCode = it.provinceCode
            city = it.city
            cityCode = it.cityCode
            realAuth = it.realAuth
            driverLicense = it.driverLicense
        }
    }

    /**
     * Does nothing for null. Otherwise it stores the values through initData and then writes each
     * view straight from info, so the fields and the screen match afterwards.
     */
    fun setPersonInfo(info: PersonInfo?) {
        info?.let {
            initData(info)
            ImageUtils.display(
                activity, info.avatar, viewBinding.avatar,
                R.drawable.user_default_avatar, R.drawable.user_default_avatar
            )
            viewBinding.userNameText.text = info.nickName
            viewBinding.introduceText.text = info.introduce
            // If SexTypeEnum.of gives null for the stored code, the safe call sets the gender text
            // to null and the label is left blank.
            viewBinding.genderText.text = SexTypeEnum.of(info.sex)?.desc
            viewBinding.addressText.text = (info.province ?: "") + (info.city ?: "")
            // The same text is chosen by the flag for each verification, and isEnabled follows the
            // flag, so an unverified entry is shown disabled.
            viewBinding.realAuthText.text =
                if (info.realAuth) getString(R.string.user_setting_authenticationed) else getString(
                    R.string.user_setting_unauthentication
                )
            viewBinding.realAuthText.isEnabled = info.realAuth
            viewBinding.driverAuthText.text =
                if (info.driverLicense) getString(R.string.user_setting_authenticationed) else getString(
                    R.string.user_setting_unauthentication
                )
            viewBinding.driverAuthText.isEnabled = info.driverLicense
            // The recommend switch is read from local storage, not from info, and it is checked
            // when nothing has been saved yet.
            viewBinding.recommend.isChecked =
                LocalStorage.getBoolean("key_recomm_state", true)
        }
    }

    /**
     * The Setting values are global, so they are set on every call before start. That means they
     * also apply to any other album opened later. The code is passed to start and comes back with
     * the picked result.
     */
    fun startCamera(code: Int) {
        EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance()).apply {
            // 相册选择的全局配置
            Setting.fileProviderAuthority = String.format(
                "%s.android7.fileprovider",
                "com.xiangshuai.am"
            )
            Setting.showPuzzleMenu = false
            Setting.showCleanMenu = false
            Setting.cameraLocation = 0
            start(code)
        }
    }

    fun showPickView(
        activity: Activity, options1Items: List<IdNameBean?>,
        optionsSelectListener: OnOptionsSelectListener
    ) {
        // Builds a single-wheel picker. run returns the configured PickerOptions so it can be
        // passed to the constructor, and the listener receives the index of the item that was
        // picked.
        val pvOptions: OptionsPickerView<IdNameBean> = OptionsPickerView(PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).run {
            this.context = activity //上下文
            this.optionsSelectListener = optionsSelectListener //选中监听
            textContentConfirm = activity.getString(com.xiangshuai.am.R.string.common_confirm) //确认按钮文字
            textContentCancel = activity.getString(com.xiangshuai.am.R.string.common_cancel) //取消按钮文字
            textColorConfirm = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_1366ff
            ) //确认按钮文字颜色
            textColorCancel = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_999999
            ) //取消按钮文字颜色
            textSizeSubmitCancel = 16 //文字大小

            bgColorTitle = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_ffffff
            ) //背景颜色

            bgColorWheel = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_ffffff
            ) //标题背景颜色
            textColorOut = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_999999) //标题文字颜色
            textColorCenter = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_1366ff
            ) //设置选中项文字颜色
            //设置间距

            lineSpacingMultiplier = 2f

            textSizeContent = 18 //选项文字大小

            dividerColor = ContextCompat.getColor(
                activity, com.norronor.amap.R.color.c_331366ff
            ) //分割线颜色


            cancelable = true //是否显示为对话框样式

            // The picker is attached to the given activity's content root, not to this delegate's
            // view.
            decorView = activity.window.decorView.findViewById(android.R.id.content) //弹出时所在的根布局
            this
        })


        // With no second or third list there is only one wheel, so the listener's second and third
        // indexes carry no choice.
        pvOptions.setPicker(options1Items, null, null) //设置选项数据
        pvOptions.show() //显示
    }

    /**
     * Shows two linked wheels. The entry at options2Items[i] lists the second-wheel choices for
     * options1Items[i], so the two lists must line up index by index. The listener gets both
     * indexes back.
     */
    fun showAreaPickView(
        activity: Activity, options1Items: List<Area?>,
        options2Items: List<List<Area?>?>?,
        options3Items: List<List<List<Area?>?>?>?,
        optionsSelectListener: OnOptionsSelectListener
    ) {
        PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).let {
            it.context = activity //上下文
            it.optionsSelectListener = optionsSelectListener //选中监听
            it.textContentConfirm = activity.getString(R.string.common_confirm) //确认按钮文字
            it.textContentCancel = activity.getString(R.string.common_cancel) //取消按钮文字
            it.textColorConfirm = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_333333
            ) //确认按钮文字颜色
            it.textColorCancel = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_999999) //取消按钮文字颜色
            it.textSizeSubmitCancel = 16 //文字大小

            it.bgColorTitle = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_ffffff
            ) //背景颜色

            it.bgColorWheel = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_ffffff) //标题背景颜色
            it.textColorOut = ContextCompat.getColor(activity, com.norronor.amap.R.color.c_999999) //标题文字颜色
            it.textColorCenter = ContextCompat.getColor(
                activity,
                com.norronor.amap.R.color.c_1366ff
            ) //设置选中项文字颜色
            //设置间距
            it.lineSpacingMultiplier = 2f

            it.textSizeContent = 18 //选项文字大小

            it.dividerColor = ContextCompat.getColor(
                activity, com.norronor.amap.R.color.c_331366ff
            ) //分割线颜色


            it.cancelable = true //是否显示为对话框样式

            it.decorView = activity.window.decorView.findViewById(android.R.id.content) //弹出时所在的根布局

            // The picker is created only after every option above has been set, because the
            // constructor takes the options object as it stands at that point.
            val pvOptions =
                OptionsPickerView<Area?>(it)
            pvOptions.setPicker(options1Items, options2Items, null) //设置选项数据

            pvOptions.show() //显示
        }
    }
}
