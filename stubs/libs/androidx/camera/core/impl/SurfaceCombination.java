// Stand-in for CameraX's androidx.camera.core.impl.SurfaceCombination (camera-core; not served by a reachable registry): a list of SurfaceConfigs.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceCombination {
    private final List<SurfaceConfig> configs = new ArrayList<>();

    public boolean addSurfaceConfig(SurfaceConfig config) {
        return config != null && configs.add(config);
    }

    public List<SurfaceConfig> getSurfaceConfigList() { return configs; }
}
