package com.norronor.category.ui.order;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;
import com.norronor.category.model.enums.OrderStateEnum;

import l.q.b.m_2;
import l.q.b.o_2;

/**
 * The screen's content lives in OrderDelegate. This class only names the delegate and offers a
 * typed start helper.
 */
public final class OrderActivity extends BaseActivity<OrderDelegate> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Class<OrderDelegate> getDelegateClass() {
        return OrderDelegate.class;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(m_2 marker) {
            this();
        }

        /**
         * Puts the state enum into the intent under the key "orderStateEnum". Whatever reads it
         * back must use the same key.
         */
        public final void start(Context context, OrderStateEnum orderStateEnum) {
            o_2.g(context, "context");
            o_2.g(orderStateEnum, "orderStateEnum");
            Intent intent = new Intent(context, OrderActivity.class)
                    .putExtra("orderStateEnum", orderStateEnum);
            o_2.f(intent, "Intent(context, OrderAct…ateEnum\", orderStateEnum)");
            context.startActivity(intent);
        }
    }
}
