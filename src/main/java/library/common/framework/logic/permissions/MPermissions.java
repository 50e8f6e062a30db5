package library.common.framework.logic.permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions at any time (not only before the host starts) and reports whether
 * all were granted.
 */
public class MPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final FragmentActivity activity;

    public MPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public MPermissions(Fragment fragment) {
        this(fragment.requireActivity());
    }

    /**
     * Already granted permissions are not asked again. title names the permissions (e.g. 存储权限)
     * and is not shown here.
     */
    @SuppressWarnings("unchecked")
    public void request(String title, String[] permissions, PermissionsCallback callback) {
        // One-element array so the result lambda can reach the launcher that is assigned only
        // after register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering on the registry directly, with no lifecycle owner, is what allows asking
        // after the host has started. Each call takes a fresh key (MPermissions1, MPermissions2,
        // ...), so requests can overlap.
        launcher[0] = activity.getActivityResultRegistry().register("MPermissions" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Nothing else unregisters this launcher, so it removes itself on its only
                    // result.
                    launcher[0].unregister();
                    // An empty result has no false value, so asking for no permissions counts as
                    // granted.
                    if (result.containsValue(false)) {
                        callback.onDenied();
                    } else {
                        callback.onGranted();
                    }
                });
        launcher[0].launch(permissions);
    }

    public interface PermissionsCallback {
        void onGranted();

        void onDenied();
    }
}
