/*
 * Integer codes for report categories: all, daily, weekly and monthly.
 */
package com.valtefen.zztx.ui.report;

public interface WorkReportType {

    int ALL = 0;

    int DAILY = 1;

    int WEEKLY = 2;

    int MONTHLY = 3;
}
