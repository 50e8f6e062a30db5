/*
 * Base for delegates whose screens have no title bar; getTitleView always returns null.
 */
package com.norronor.app.base.framework;

import android.view.View;
import android.view.ViewGroup;

public abstract class NoTitleBarDelegate extends BaseDelegate
{
    @Override
    public View getTitleView(ViewGroup container)
    {
        return null;
    }
}
