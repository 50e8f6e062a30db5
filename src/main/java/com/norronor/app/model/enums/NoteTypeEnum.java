/*
 * Names the note feeds and lists (recommended, collected, nearby, hot, following, latest, mine,
 * personal page and drafts) by a lowercase code with a Chinese label. A code is resolved only
 * through Companion.of.
 */
package com.norronor.app.model.enums;

import java.util.Objects;

/**
 * 游记类型
 */
public enum NoteTypeEnum {
    Recommend("recommend", "推荐"),
    Collect("collect", "收藏"),
    Nearby("nearby", "附近"),
    Hot("hot", "热门"),
    Following("following", "关注"),
    Latest("latest", "最新"),
    My("my", "我的"),
    Personal("personal", "个人主页"),
    Draft("draft", "草稿箱"),
    
    ;

    public static final Companion Companion = new Companion();
    public final String code;
    public final String desc;

    NoteTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final String getCode() {
        return code;
    }

    public final String getDesc() {
        return desc;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Matches the argument against code, not desc, so of("draft") returns Draft, while an
         * unlisted or null code returns null.
         */
        public final NoteTypeEnum of(String state) {
            for (NoteTypeEnum item : NoteTypeEnum.values()) {
                if (Objects.equals(item.getCode(), state)) {
                    return item;
                }
            }

            return null;
        }
    }
}
