package app.tips.core.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A "betslip" document: its games, total odd and result. Pro bets are for pro accounts only.
 */
public class Bet implements Serializable {

    private double odd;
    private boolean pro;
    private List<Game> match;
    private String status;
    /**
     * Named data, not date; with Serializable, renaming the field changes the serialized form.
     */
    private Date data;

    public double getOdd() {
        return odd;
    }

    public boolean getPro() {
        return pro;
    }

    public List<Game> getMatch() {
        return match;
    }

    public String getStatus() {
        return status;
    }

    public Date getData() {
        return data;
    }
}
