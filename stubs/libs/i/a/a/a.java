// Stands in for the string class the Paranoid Gradle plugin (io.michaelrocks.paranoid) generates
// into the app. The hidden strings are not in the tree, so it decodes nothing: every id gives null.
package i.a.a;

public final class a {
    public static String a(long id) {
        return null;
    }
}
