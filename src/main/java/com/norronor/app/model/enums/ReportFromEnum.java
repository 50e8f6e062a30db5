/*
 * A plain enum with three constants naming the places a report can come from.
 */
package com.norronor.app.model.enums;

public enum ReportFromEnum {
    ChatRoom,
    TravelNote,
    Personal,
}
