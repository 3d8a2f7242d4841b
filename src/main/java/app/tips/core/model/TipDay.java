package app.tips.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A dashboard document: the stats of the days it covers.
 */
public class TipDay implements Serializable {

    /**
     * Null until set; the getter returns it as is.
     */
    private List<DayStats> data;

    public List<DayStats> getData() {
        return data;
    }
}
