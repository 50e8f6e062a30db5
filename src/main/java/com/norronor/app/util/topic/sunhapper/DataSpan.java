package com.norronor.app.util.topic.sunhapper;

/**
 * Marker for spans that carry data.
 */
public interface DataSpan {
}
