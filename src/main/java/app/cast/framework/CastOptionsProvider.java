/*
 * Supplies the cast options and any extra session providers, both built from a given context.
 */
package app.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

public interface CastOptionsProvider {

  @NonNull CastOptions getCastOptions(@NonNull Context context);

  /**
   * May return null when there are no extra providers.
   */
  @Nullable List<SessionProvider> getAdditionalSessionProviders(@NonNull Context context);
}
