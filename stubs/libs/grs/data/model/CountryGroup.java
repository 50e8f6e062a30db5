// Stand-in for the GRS SDK's country group model (grs.data.model.CountryGroup; no reachable registry serves Huawei's GRS SDK).
package grs.data.model;

public class CountryGroup {
    public String id;
}
