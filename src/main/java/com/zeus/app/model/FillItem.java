package com.zeus.app.model;

/**
 * One list row: type 0 a header with title, type 1 a detail row.
 */
public class FillItem {
    public int type;
    public String title;
    public String detail;
}
