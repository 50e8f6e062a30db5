// Stand-in for vendor.base.values.core.Combinable (a vendor library no reachable registry serves): only the members app.util calls.
package vendor.base.values.core;

public interface Combinable {
    Combinable start();

    Combinable combine(Combinable other);
}
