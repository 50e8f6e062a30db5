package generated.resources.attrs;

import com.xiangshuai.am.R;

/** The styleable arrays that custom views read by index. */
public final class Styleable {
  /**
   * Custom views read attributes by index into this array, so its order matters.
   */
  public static final int[] CommonLableLayout = R.styleable.CommonLableLayout;
}
