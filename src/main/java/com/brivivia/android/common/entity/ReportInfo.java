package com.brivivia.android.common.entity;

/**
 * 我的举报（命令 10619）
 */
public class ReportInfo {

    public ReportInfo() {
    }
}
