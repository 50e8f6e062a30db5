/*
 * Tracks a rescue request as pending, processing or finished by a lowercase code, and turns a code
 * into display text. getDescByState first resolves the code with of, then picks a string resource
 * through ResUtils according to the matched constant. That text is not the constant's Chinese desc
 * field.
 */
package com.norronor.app.model.enums;

import com.xiangshuai.am.R;
import com.norronor.app.base.util.ResUtils;

import java.util.Objects;

/**
 * 救援状态
 */
public enum RescueStateEnum {
    Pending("pending_processing", "待处理"),
    Processing("processing", "处理中"),
    Finished("finished", "已完成"),
    ;

    public static final Companion Companion = new Companion();
    public final String state;
    public final String desc;

    RescueStateEnum(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getState() {
        return state;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the first state that passes Objects.equals, or null for unknown or missing input.
         */
        public static final RescueStateEnum of(String state) {
            for (RescueStateEnum item : RescueStateEnum.values()) {
                if (Objects.equals(item.getState(), state)) {
                    return item;
                }
            }

            return null;
        }

        /**
         * For example, "processing" resolves to Processing, skips the Pending branch and returns
         * the serve_merchant_rescuing string.
         */
        public static final String getDescByState(String state) {
            RescueStateEnum itm = of(state);
            // Starts empty, so an unknown or null code returns an empty string instead of null.
            String desc = "";

            // When itm is null, null is passed to Objects.equals, so none of the branches is meant to
            // apply.
            if (Objects.equals(itm == null ? null : itm.getState(),
                RescueStateEnum.Pending.getState())) {
                desc = ResUtils.getString(R.string.serve_merchant_waiting);
            } else if (Objects.equals(itm == null ? null : itm.getState(),
                RescueStateEnum.Processing.getState())) {
                desc = ResUtils.getString(R.string.serve_merchant_rescuing);
            } else if(Objects.equals(itm == null ? null : itm.getState(),
                RescueStateEnum.Finished.getState())) {
                desc = ResUtils.getString(R.string.serve_merchant_rescued);
            }

            return desc;
        }
    }
}
