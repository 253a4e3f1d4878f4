package com.jzxiang.pickerview.data;

/** Stand-in for jzxiang TimePickerDialog's Type: which fields are picked (the app picks dates). */
public enum Type {
    YEAR_MONTH_DAY
}
