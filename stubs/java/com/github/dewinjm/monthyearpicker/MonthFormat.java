// Stand-in for com.github.dewinjm.monthyearpicker.MonthFormat (monthyear-picker 1.0.2), which no
// registry here serves. BillDetailsFragment passes SHORT as the "monthFormat" argument.
package com.github.dewinjm.monthyearpicker;

/** How the picker names the months: SHORT shows the locale's short names, such as "Jan". */
public enum MonthFormat {
    SHORT
}
