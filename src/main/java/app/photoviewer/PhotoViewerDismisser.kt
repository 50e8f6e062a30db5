/*
 * Tears down a photo viewer overlay when a viewer fragment reports exit. The listener keeps the
 * activity, dot indicator reference, overlay frame, decor view and fragment list, and on exit
 * hands them to clearViews on the UI thread, which empties the dots and frame, detaches the frame,
 * clears the fragments and resets shared viewer state.
 */
package app.photoviewer

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.wanglu.photoviewerlibrary.PhotoViewerFragment
import kotlin.jvm.internal.Ref

class PhotoViewerDismisser(val activity: AppCompatActivity, val dotGroup: Ref.ObjectRef<LinearLayout>, val frameLayout: FrameLayout, val decorView: ViewGroup, val fragments: MutableList<PhotoViewerFragment>) : PhotoViewerFragment.OnExitListener {
	
	
	override fun exit() {
		// runOnUiThread runs the teardown at once if already on the UI thread, otherwise posts it
		// there, since views may only be changed on that thread.
		activity.runOnUiThread { clearViews(dotGroup, frameLayout, decorView, fragments) }
		
	}
	
	companion object {
		
		// Removes the viewer overlay from the decor view and resets the viewer state
		@JvmStatic
		fun clearViews(dotGroup: Ref.ObjectRef<LinearLayout>, frameLayout: FrameLayout, decorView: ViewGroup, fragments: MutableList<PhotoViewerFragment>) {
			// The dot group reference may hold null, in which case the dot step is skipped.
			dotGroup.element?.run { removeAllViews() }
			frameLayout.removeAllViews()
			decorView.removeView(frameLayout)
			fragments.clear()
			PhotoViewerState.reset()
			
		}
		
	}
	
	
}
