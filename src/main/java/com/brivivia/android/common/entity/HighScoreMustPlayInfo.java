package com.brivivia.android.common.entity;

/**
 * 高分必玩（命令 10229）
 */
public class HighScoreMustPlayInfo {

    public HighScoreMustPlayInfo() {
    }
}
