/*
 * Encodes a follow relationship as the ints 0 to 3. From a state int it derives a button label and
 * whether this side follows the other. Lookups match the state field, not the ordinal.
 */
package com.norronor.app.model.enums;

/**
 * 关注状态
 */
public enum FollowStateEnum {
    FollowNo(0, "未关注"),
    Followed(1, "已关注"),
    FollowBy(2, "被关注"),
    FollowEach(3, "已互关"),
    ;

    public static final Companion Companion = new Companion();
    public static boolean isFollowedByState(int followState) { return Companion.isFollowedByState(followState); }
    public final int state;
    public final String desc;

    FollowStateEnum(int state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getState() {
        return state;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Compares against the state field, so of(3) returns FollowEach and of(4) returns null.
         */
        public final FollowStateEnum of(int state) {
            for (FollowStateEnum item : FollowStateEnum.values()) {
                if (item.getState() == state) {
                    return item;
                }
            }

            return null;
        }

        /**
         * Checks Followed, then FollowEach, then FollowBy; 0 and any other int fall through to the
         * plain follow label.
         */
        public static final String getFollowTxtByState(int followState) {
            if (followState == Followed.getState()) return "已关注";
            else if (followState == FollowEach.getState()) return "互相关注";
            else if (followState == FollowBy.getState()) return "回关";
            else return "关注";
        }

        /**
         * True only for 1 and 3; both 2 (FollowBy) and 0 give false.
         */
        public static final boolean isFollowedByState(int followState) {
            return (followState == Followed.getState() || followState == FollowEach.getState());
        }
    }
}
