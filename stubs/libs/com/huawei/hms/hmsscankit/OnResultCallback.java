// Stand-in for HMS Scan Kit (com.huawei.hms:scan, served by no reachable registry): no camera, a plain view.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
