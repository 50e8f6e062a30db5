package app.photoviewer

import com.wanglu.photoviewerlibrary.PhotoViewer

/**
 * The photo viewer's shared state, cleared when the overlay closes so that a finished viewer
 * keeps no image loader alive.
 */
object PhotoViewerState {

	/**
	 * Clearing the static callback lets a closed viewer's image loader be collected instead of
	 * staying reachable from PhotoViewer.
	 */
	fun reset() {
		PhotoViewer.mInterface = null
	}
}
