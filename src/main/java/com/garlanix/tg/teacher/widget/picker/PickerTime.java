package com.garlanix.tg.teacher.widget.picker;

/**
 * A day shown by the date picker: year, month 1-12 and day of month; hour and minute for the
 * time columns.
 */
public class PickerTime {
    private final int year;
    private final int month;
    private final int date;
    private int hour;
    private int minute;

    public PickerTime(int year, int month, int date) {
        this.year = year;
        this.month = month;
        this.date = date;
    }

    public PickerTime(int year, int month, int date, int hour, int minute) {
        this(year, month, date);
        this.hour = hour;
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
