// Stand-in for the GRS SDK's local route config manager (grs.local.AbstractLocalManager; no reachable registry serves Huawei's GRS SDK): it loads no
// config, so every lookup finds no address.
package grs.local;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import grs.data.model.CountryGroup;
import grs.route.RouteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public abstract class AbstractLocalManager {
    public boolean initialized;
    public boolean useSdkCountryGroups;
    public List<CountryGroup> countryGroups;
    public Object appGrsConfig;

    public List<CountryGroup> parseCountryGroups(JSONArray groups) {
        return new ArrayList<>();
    }

    /** Returns 0 when the content loaded, -1 otherwise; nothing loads here. */
    public int loadConfigContent(String content) {
        return -1;
    }

    public Map<String, String> getAddresses(Context context, RouteQuery routeQuery, GrsBaseInfo info,
        String serviceName, boolean isOverSea) {
        return null;
    }
}
