/*
 * Fills a forward map, a reverse map and a per-key code together through one chained setter.
 */
package g.n.a.b.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-way map between names, with an integer code kept per name.
 */
public final class m0 {
    public final Map<String, String> a = new HashMap<>();
    public final Map<String, String> b = new HashMap<>();
    public final Map<String, Integer> c = new HashMap<>();

    /**
     * A key never added returns 0, the same result as a key stored with code 0.
     */
    public final int a(String key) {
        Integer code = c.get(key);
        return code != null ? code : 0;
    }

    /**
     * Returns this for chaining. A repeated key or value overwrites earlier entries, and giving a
     * key a new value leaves the old value's reverse entry in place.
     */
    public final m0 b(String key, String value, int code) {
        a.put(key, value);
        b.put(value, key);
        c.put(key, code);
        return this;
    }
}
