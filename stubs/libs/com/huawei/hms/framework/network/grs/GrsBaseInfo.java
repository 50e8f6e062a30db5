// Stand-in for com.huawei.hms.framework.network.grs.GrsBaseInfo (no reachable registry serves Huawei's GRS SDK): the query parameters, none used here.
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
}
