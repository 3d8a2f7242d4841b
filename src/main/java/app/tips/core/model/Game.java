/*
 * Holds one game's teams, score, tip, odd, home probability, full-time value, start time and
 * status, read through getters only; GamesAdapter copies these fields into a row.
 */
package app.tips.core.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A game as a tip_item row shows it. The status is "red", "green" or anything else for pending.
 */
public class Game implements Serializable {

    private String homeTeam;
    private String awayTeam;
    /**
     * Scores are strings, not numbers, and reach the row text unchanged.
     */
    private String homeScore;
    private String awayScore;
    private String tip;
    /**
     * The only numeric field; GamesAdapter formats it through the only_double string resource.
     */
    private double odd;
    private String homeProb;
    private String fullTime;
    /**
     * GamesAdapter passes its toString text to AppUtils.formatTime, so it must be set for a row to
     * bind.
     */
    private Date startTime;
    /**
     * Compared case-insensitively with "red" and "green"; a null status makes the row bind throw.
     */
    private String status;

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getTip() {
        return tip;
    }

    public double getOdd() {
        return odd;
    }

    public String getHomeProb() {
        return homeProb;
    }

    public String getFullTime() {
        return fullTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }
}
