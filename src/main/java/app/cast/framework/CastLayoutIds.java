/*
 * Collects integer layout identifiers for the cast dialogs, controllers and overlays as constants.
 */
package app.cast.framework;

/**
 * Java inlines these static final ints at compile time, so any class that uses them must be
 * recompiled if a value changes.
 */
public final class CastLayoutIds {
	public static final int cast_device_chooser_dialog = 2131558521;
	public static final int cast_expanded_controller_activity = 2131558522;
	public static final int cast_mini_controller = 2131558525;
	public static final int cast_tracks_chooser_dialog_layout = 2131558526;
	public static final int cast_tracks_chooser_dialog_row_layout = 2131558527;
	public static final int cast_help_text = 2131558523;
	public static final int cast_intro_overlay = 2131558524;
}
