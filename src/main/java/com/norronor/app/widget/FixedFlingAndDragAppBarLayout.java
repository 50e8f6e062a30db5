/*
 * getBehavior hands the CoordinatorLayout a behavior that, on every nested pre-fling, reads the
 * fling runnable held by the Material header behavior through reflection and removes it from the
 * app bar's message queue before the normal handling runs. If the field cannot be read the lookup
 * yields null and the pre-fling proceeds unchanged.
 */
package com.norronor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * AppBarLayout whose behavior cancels a running fling before a nested pre-fling is handled.
 **/
public final class FixedFlingAndDragAppBarLayout extends AppBarLayout {

    public FixedFlingAndDragAppBarLayout(Context context) {
        // Routes through the default-argument constructor so attrs end up null.
        this(context, null, 2, null);
    }

    public FixedFlingAndDragAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Default-argument constructor: bit 2 of mask means "no attributes"
    public FixedFlingAndDragAppBarLayout(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        // A new behavior object is created on each call.
        return new AlwaysCanDragFlingAppbarLayoutBehavior();
    }

    public static final class AlwaysCanDragFlingAppbarLayoutBehavior extends AppBarLayout.BaseBehavior<AppBarLayout> {

        // Reads the private "flingRunnable" field of HeaderBehavior via reflection
        private final Runnable getFlingRunnable() {
            Runnable runnable = null;

            // Any failure, such as a missing field or refused access, is swallowed and leaves the
            // result null.
            try {
                // Two getSuperclass steps go from this class through BaseBehavior to the class
                // that declares the field.
                Field field = this.getClass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
                field.setAccessible(true);
                Object value = field.get(this);
                if (value instanceof Runnable) {
                    runnable = (Runnable) value;
                }
            } catch (Throwable e) {
            }

            return runnable;
        }

        private final void tryCancelAppBarLayoutFling(AppBarLayout abl) {
            Runnable flingRunnable = this.getFlingRunnable();
            if (flingRunnable != null) {
                // Removing the posted runnable stops further fling steps from running on the app
                // bar.
                abl.removeCallbacks(flingRunnable);
            }

        }

        @Override
        public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
            this.tryCancelAppBarLayoutFling(child);
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }

    }
}
