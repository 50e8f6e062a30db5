// Stand-in for vendor.base.registry.model.entries.RegistryEntry (a vendor library no reachable registry serves): a key and a value.
package vendor.base.registry.model.entries;

public final class RegistryEntry {
    public final int key;
    public final String value;

    public RegistryEntry(int key, String value) {
        this.key = key;
        this.value = value;
    }
}
