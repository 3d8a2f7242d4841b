package app.tips.core.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A "tipsover" document: one day and its games.
 */
public class GameDay implements Serializable {

    private Date day;
    /**
     * Game is Serializable, so these games can travel in a Bundle.
     */
    private List<Game> games;

    public Date getDay() {
        return day;
    }

    public List<Game> getGames() {
        return games;
    }
}
