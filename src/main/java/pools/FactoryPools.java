package pools;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * 数据池:从pool里取,没有再相应创建的池对象和池
 *
 */
public final class FactoryPools {
    private static final String TAG = "FactoryPools";

    /**
     * 创建工厂
     * @param <T>
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of an object that can be reused.
         */
        T create();
    }

    /**
     * 重置器:对象归还到池时调用
     * @param <T>
     */
    public interface Resetter<T> {
        /**
         * Resets the given object. This method will be called on objects being returned to a pool.
         *
         * @param object The instance to reset.
         */
        void reset(@NonNull T object);
    }

    /**
     * 可被池管理的对象
     */
    public interface Poolable {
        /**
         * Returns the verifier that tracks whether this object has been released.
         */
        @NonNull StateVerifier getVerifier();
    }

    public static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Wraps a synchronized pool of the given capacity. Released objects are not reset, and a miss
     * on acquire is filled by the factory.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends FactoryPools.Poolable> Pools.Pool<T> createPool(
            int size, @NonNull FactoryPools.Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
        // noOpResetter is typed for Object, so the raw type is what lets it pass as Resetter<T>;
        // this is the suppressed unchecked conversion.
        Resetter resetter = noOpResetter;
        return new FactoryPools.FactoryPool<>(pool, factory, resetter);
    }

    /**
     * acquire never returns null, because an empty delegate falls back to the factory. Poolable
     * objects get their verifier's released flag cleared on acquire and set on release.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> delegate;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T t = delegate.acquire();
            if (t == null) {
                t = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    // 构造日志信息(未输出)
                    new StringBuilder("Created new ").append(t.getClass()).toString();
                }
            }
            if (t instanceof FactoryPools.Poolable) {
                // The cast assumes every Poolable returns a DefaultStateVerifier; any other
                // verifier type throws ClassCastException.
                StateVerifier verifier = ((FactoryPools.Poolable) t).getVerifier();
                //将验证器的released标记设置成false
                ((StateVerifier.DefaultStateVerifier) verifier).isReleased = false;
            }
            return t;
        }

        @Override
        public boolean release(@NonNull T object) {
            if (object instanceof FactoryPools.Poolable) {
                // 将验证器的released标记设置成true
                ((StateVerifier.DefaultStateVerifier) ((Poolable) object).getVerifier()).isReleased = true;
            }
            // The object is reset before it goes to the delegate, so it is cleared even when a
            // full delegate drops it and returns false.
            resetter.reset(object);
            return delegate.release(object);
        }
    }


}
