/*
 * Opens the order screen, whose UI BaseActivity builds from the OrderDelegate class returned by
 * getDelegateClass. Callers launch it through the static start method, which forwards to
 * Companion.start. That method passes the chosen OrderStateEnum in the Intent as a Serializable
 * extra under the key "orderStateEnum".
 */
package com.norronor.category.ui.order;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;
import com.norronor.category.model.enums.OrderStateEnum;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderActivity extends BaseActivity<OrderDelegate> {
    public static final Companion Companion = new Companion(null);
    /**
     * A static shortcut so Java callers don't have to go through the Companion instance.
     */
    public static void start(Context context, OrderStateEnum orderStateEnum) { Companion.start(context, orderStateEnum); }


    @Override
    public Class<OrderDelegate> getDelegateClass() {
        return OrderDelegate.class;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, OrderStateEnum orderStateEnum) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(orderStateEnum, "orderStateEnum");
            // Whatever reads this extra must use the same "orderStateEnum" key.
            Intent intent = new Intent(context, OrderActivity.class)
                    .putExtra("orderStateEnum", orderStateEnum);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, OrderAct…ateEnum\", orderStateEnum)");
            context.startActivity(intent);
        }
    }
}
