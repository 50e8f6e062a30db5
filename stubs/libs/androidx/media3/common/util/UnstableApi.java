// Stand-in for androidx.media3.common.util.UnstableApi of Media3 (androidx.media3; no reachable registry serves it): the type only, for signatures that name it.
package androidx.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
