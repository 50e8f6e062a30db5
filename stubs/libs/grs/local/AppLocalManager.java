// Stand-in for the GRS SDK's app route config manager (grs.local.AppLocalManager; no reachable registry serves Huawei's GRS SDK): never initialized.
package grs.local;

import android.content.Context;

public class AppLocalManager extends AbstractLocalManager {
    public AppLocalManager(boolean initialized, boolean useLocalOnChinaUnavailable) {
        this.initialized = initialized;
    }

    public AppLocalManager(Context context, String configName, boolean useLocalOnChinaUnavailable) {
        this(false, useLocalOnChinaUnavailable);
    }
}
