/*
 * Opens the recorded-media screen for one DvrMediaTypeEnum value. The delegate named by
 * getDelegateClass supplies the view, and onCreate adds nothing beyond the base class.
 */
package com.norronor.app.ui.serve.dvr.media;

import android.content.Context;
import android.content.Intent;

import com.norronor.app.base.framework.BaseActivity;
import com.norronor.app.model.enums.DvrMediaTypeEnum;

/**
 * 描述： 录像图片
 */

final public class DvrMediaActivity extends BaseActivity<DvrMediaDelegate> {
    public static final void start(Context context, DvrMediaTypeEnum type) {
        Companion.start(context, type);
    }

    public static final Companion Companion = new Companion();

    /**
     * /////////////////////////////////////////////////////////////////////////
     * // 生命周期
     * /////////////////////////////////////////////////////////////////////////
     */

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Class<DvrMediaDelegate> getDelegateClass() {
        return DvrMediaDelegate.class;
    }


    public static final class Companion {
        public final void start(Context context, DvrMediaTypeEnum type) {
            Intent intent = new Intent(context, DvrMediaActivity.class);
            // The enum is stored as a Serializable extra under the key "type", and any code that
            // reads it must use the same key.
            intent.putExtra("type", type);
            context.startActivity(intent);
        }

        public Companion() {
        }

    }
}
