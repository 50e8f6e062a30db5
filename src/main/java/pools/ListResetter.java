/*
 * Empties a pooled list as it returns to the pool; any object that is not a List throws
 * ClassCastException.
 */
package pools;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(@NonNull Object object) {
        ((List<?>) object).clear();
    }
}
