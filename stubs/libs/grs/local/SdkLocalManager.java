// Stand-in for the GRS SDK's SDK route config manager (grs.local.SdkLocalManager; no reachable registry serves Huawei's GRS SDK): never initialized.
package grs.local;

import android.content.Context;

public class SdkLocalManager extends AbstractLocalManager {
    public SdkLocalManager(Context context, boolean useLocalOnChinaUnavailable) {
        this.useSdkCountryGroups = true;
    }
}
