/*
 * Lists the follow-up categories with their int codes and display names, and maps between code and
 * name by a linear search over values().
 */
package com.valtefen.zztx.ui.chat;

/**
 * 跟踪记录类别(LogClass)。0 为"全部"，只用于按类别查询的页签；名称与跟踪类别选择页(FollowTypeActivitty)的选项文字一致。
 */
public enum ChatTypeEnum {
    ALL(0, "全部"),
    PHONE(1, "电话沟通"),
    STORE(2, "到店洽谈"),
    NOTICE(3, "外部通知"),
    VISIT(4, "上门量房"),
    WECHAT(5, "微信沟通"),
    OTHER(6, "其他");

    private final int value;
    private final String name;

    ChatTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * 未知类别返回空串
     */
    public static String getTypeName(int value) {
        for (ChatTypeEnum type : values()) {
            // Returns the first match; for example, getTypeName(4) gives "上门量房", and
            // getTypeName(9) falls through to "".
            if (type.value == value) return type.name;
        }
        return "";
    }

    /**
     * 按名称取类别值，未知名称返回 -1
     */
    public static int getTypeValue(String name) {
        for (ChatTypeEnum type : values()) {
            // getTypeValue("微信沟通") returns 5, and a null name compares false with every entry, so
            // it yields -1.
            if (type.name.equals(name)) return type.value;
        }
        return -1;
    }
}
