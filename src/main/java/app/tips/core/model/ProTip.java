/*
 * Carries one pro tip's league, name, tip code, odd, result, status and timestamp, exposed through
 * getters only.
 */
package app.tips.core.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A "tipsunder" document. The tip is a code such as "o2.5", "u1.5" or "btts".
 */
public class ProTip implements Serializable {

    private String league;
    private String name;
    private String tip;
    private double odd;
    private String result;
    private String status;
    /**
     * The tip's time is held as a single Date, with no separate day field.
     */
    private Date timestamp;

    public String getLeague() {
        return league;
    }

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
    }

    public double getOdd() {
        return odd;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
