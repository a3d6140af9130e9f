/*
 * One progress step: a percent from 0 to 100, and a path that the splitter passes as null.
 */
package app.audio.split2;

public class SplitProgress {

    public SplitProgress(int percent, String path) {
        this.percent = percent;
        this.path = path;
    }

    public int percent;

    public int getPercent() {
        return percent;
    }

    public String path;


}
