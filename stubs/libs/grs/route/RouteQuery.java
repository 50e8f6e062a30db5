// Stand-in for the GRS SDK's route query (grs.route.RouteQuery; no reachable registry serves Huawei's GRS SDK), passed through only.
package grs.route;

public class RouteQuery {
}
