package library.common.framework.ui.activity.view

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

/**
 * A part of a delegate's screen: inflates its getView layout into the delegate's viewId container
 * when constructed, in place of the part the container held.
 */
abstract class ViewController(val appDelegate: AppDelegate, @IdRes viewId: Int) {

    /**
     * Read at construction, so the delegate's create must have run before any controller is made.
     */
    @JvmField val activity: Activity = appDelegate.activity
    @JvmField val resource: Resources = activity.resources
    @JvmField val mView: View
    @JvmField var viewBindingObj: Any? = null

    init {
        // get throws when viewId is not in the delegate's views.
        val parent = appDelegate.get<ViewGroup>(viewId)
        // Inflated against the container only for its layout params; everything the container
        // held, including an earlier controller's view, is removed before adding.
        mView = LayoutInflater.from(activity).inflate(getView(), parent, false)
        parent.removeAllViews()
        parent.addView(mView)
    }

    /** The layout to inflate. */
    abstract fun getView(): Int

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = activity.getString(id, *formatArgs)

    @JvmName("appDelegateOf")
    fun getAppDelegate(): AppDelegate = appDelegate

    /**
     * Defaults to this controller's view, not to the delegate's content child 0.
     */
    inline fun <reified T : ViewBinding> getViewBinding(view: View = mView): T =
        appDelegate.getViewBinding(T::class.java, view)
}
