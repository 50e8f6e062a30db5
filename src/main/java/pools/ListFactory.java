/*
 * A pool factory that returns a new empty ArrayList whenever the pool has no object to reuse.
 */
package pools;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory{
    @NonNull
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
