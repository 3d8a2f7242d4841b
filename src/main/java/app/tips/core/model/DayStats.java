package app.tips.core.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One day of results on the dashboard: the red, green and pending tips, the hit rate as text
 * such as "65%", and whether the day counts for the over or the under tab.
 */
public class DayStats implements Serializable {

    private Date day;
    /**
     * Red, green and pending are counted apart; no total is stored.
     */
    private int totalRed;
    private int totalGreen;
    private int totalPending;
    /**
     * Display text such as "65%", not a number; parse it before any arithmetic.
     */
    private String performance;
    private boolean over;

    public Date getDay() {
        return day;
    }

    public int getTotalRed() {
        return totalRed;
    }

    public int getTotalGreen() {
        return totalGreen;
    }

    public int getTotalPending() {
        return totalPending;
    }

    public String getPerformance() {
        return performance;
    }

    public boolean getOver() {
        return over;
    }
}
