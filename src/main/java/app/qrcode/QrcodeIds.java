/*
 * Holds two int identifiers as blank finals, set by the static block below.
 */
package app.qrcode;

public final class QrcodeIds {
    public static final int qrcode_default_grid_scan_line;
    public static final int qrcode_default_scan_line;

    static {
        qrcode_default_grid_scan_line = 2131689478;
        qrcode_default_scan_line = 2131689479;
    }
}
