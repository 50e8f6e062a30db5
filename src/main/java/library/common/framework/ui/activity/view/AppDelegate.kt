package library.common.framework.ui.activity.view

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import library.common.framework.ui.widget.AbstractLoadHelper
import library.common.util.StatusBarUtils

/**
 * Base delegate: a vertical root holding the title group (filled by getTitleView) and the content
 * group, whose child 0 is the inflated getContentLayoutId layout. Loading, empty and error views
 * and progress/toast go through the helper from getLoadViewHelper.
 */
abstract class AppDelegate : IDelegate {

    lateinit var activity: Activity
    var fragment: Fragment? = null
    lateinit var titleGroup: ViewGroup
    lateinit var content: ViewGroup

    /** Binding cached by the delegates that bind content's child 0 themselves. */
    var viewBindingObj: Any? = null
    private lateinit var root: LinearLayout
    private var loadViewHelper: AbstractLoadHelper? = null
    private var translucent = false

    val resources: Resources get() = activity.resources

    abstract fun getContentLayoutId(): Int

    /** Returns the title view, or null for none; may attach to root and return root. */
    open fun getTitleView(root: ViewGroup): View? = null

    open fun getTitleHeight(): Int = 0

    open fun getLoadViewHelper(view: View): AbstractLoadHelper? = null

    override fun create(activity: Activity, fragment: Fragment?, inflater: LayoutInflater,
                        container: ViewGroup?, savedInstanceState: Bundle?) {
        this.activity = activity
        this.fragment = fragment
        root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        titleGroup = FrameLayout(activity)
        root.addView(titleGroup, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val titleView = getTitleView(titleGroup)
        if (titleView == null) titleGroup.visibility = View.GONE
        else if (titleView !== titleGroup) titleGroup.addView(titleView)
        content = FrameLayout(activity)
        root.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        inflater.inflate(getContentLayoutId(), content, true)
        loadViewHelper = getLoadViewHelper(content)
    }

    override fun getRootView(): View = root

    open fun initWidget() {}

    override fun initWidget(intent: Intent) = initWidget()

    override fun initWidget(bundle: Bundle?) = initWidget()

    override fun onShow() {}

    override fun onDestroy() {}

    @JvmName("activityAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getActivity(): T = activity as T

    @JvmName("fragmentAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> getFragment(): T? = fragment as T?

    @JvmName("contentGroup")
    fun getContent(): ViewGroup = content

    @JvmName("viewBindingObject")
    fun getViewBindingObj(): Any? = viewBindingObj

    @JvmName("viewBindingObject")
    fun setViewBindingObj(obj: Any?) {
        viewBindingObj = obj
    }

    fun isActivity(): Boolean = fragment == null

    /** Looks in content first, so views are found while a load view stands in its place. */
    fun <T : View> get(@IdRes id: Int): T = content.findViewById<T>(id) ?: root.findViewById<T>(id)!!

    fun setOnClickListener(listener: View.OnClickListener, @IdRes vararg ids: Int) {
        ids.forEach { get<View>(it).setOnClickListener(listener) }
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = activity.getString(id, *formatArgs)

    fun setLightMode(activity: Activity) = StatusBarUtils.setLightMode(activity)

    fun setDarkMode(activity: Activity) = StatusBarUtils.setDarkMode(activity)

    fun setCommonTitleColor(color: Int) {
        titleGroup.setBackgroundColor(color)
        StatusBarUtils.setColor(activity, color)
    }

    /** Draws under a transparent status bar and moves view below it. */
    fun fitCustomTitle(view: View) {
        translucent = true
        StatusBarUtils.setTranslucent(activity, view)
    }

    fun fitCustomTitle(fragment: Fragment, view: View) = fitCustomTitle(view)

    /** Whether load views must leave room for the status bar (content drawn under it). */
    fun fitStatusBarHeight(): Boolean = translucent

    fun showLoadView() {
        loadViewHelper?.let { it.showLayout(it.loadingView(null, 0, 0)) }
    }

    fun hideLoadView() {
        loadViewHelper?.restore()
    }

    @JvmOverloads
    fun showLoadEmpty(title: String? = null, busyTitle: String? = null, listener: View.OnClickListener? = null) {
        loadViewHelper?.let { it.showLayout(it.emptyView(title, 0, busyTitle, 0, listener)) }
    }

    @JvmOverloads
    fun showLoadError(msg: String?, showReload: Boolean = true, listener: View.OnClickListener? = null) {
        loadViewHelper?.let { it.showLayout(it.errorView(msg, 0, showReload, null, 0, listener)) }
    }

    fun showLoadError(msg: String?, listener: View.OnClickListener?) = showLoadError(msg, true, listener)

    @JvmOverloads
    fun showProgress(msg: String?, cancelable: Boolean = true) {
        loadViewHelper?.showProgress(msg, cancelable)
    }

    fun hideProgress() {
        loadViewHelper?.hideProgress()
    }

    fun showToast(msg: CharSequence?) {
        loadViewHelper?.showToast(msg)
    }

    fun showSnackbar(msg: CharSequence?) {
        loadViewHelper?.showSnackbar(msg)
    }

    /** The one view-binding lookup: the class's static bind(View) on view (content's child 0). */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getViewBinding(clazz: Class<T>, view: View = content.getChildAt(0)): T =
        clazz.getMethod("bind", View::class.java).invoke(null, view) as T

    inline fun <reified T : ViewBinding> getViewBinding(view: View = content.getChildAt(0)): T =
        getViewBinding(T::class.java, view)

    // Other names the delegates use for the same lookup, now or lazily (property delegates).
    inline fun <reified T : ViewBinding> bindView(view: View): T = getViewBinding(view)
    inline fun <reified T : ViewBinding> binding(view: View): T = getViewBinding(view)
    inline fun <reified T : ViewBinding> ViewDataBinding(): T = getViewBinding()
    inline fun <reified T : ViewBinding> bindingViewBinding(): T = getViewBinding()
    inline fun <reified T : ViewBinding> bindingView() = lazy { getViewBinding<T>() }
    inline fun <reified T : ViewBinding> bindView() = lazy { getViewBinding<T>() }
    inline fun <reified T : ViewBinding> binding() = lazy { getViewBinding<T>() }
    inline fun <reified T : ViewBinding> bindingDelegate() = lazy { getViewBinding<T>() }
    inline fun <reified T : ViewBinding> lazyViewBinding() = lazy { getViewBinding<T>() }
    inline fun <reified T : ViewBinding> lazyBind() = lazy { getViewBinding<T>() }
    inline fun <reified T : ViewBinding> lazyViewBing() = lazy { getViewBinding<T>() }
    inline fun <reified T : ViewBinding> lazyBindingView() = lazy { getViewBinding<T>() }

    /** Click listener of the load empty/error views. */
    interface LoadClickListener : View.OnClickListener
}
