package apps.exammaster.gujaratisamachar.core;

/**
 * Where the feeds' image paths live.
 */
public class ShiftedStrings {

    /**
     * The prefix that a feed's image path is joined to: the news server's image folder.
     */
    public static String getShiftedValue() {
        return JsonHttpClient.server() + "/images/";
    }
}
