// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, served by no reachable registry).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header or footer: told when its layout starts and finishes a refresh or a load. */
public interface RefreshInternal {
    View getView();
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);
    int onFinish(RefreshLayout layout, boolean success);
}
