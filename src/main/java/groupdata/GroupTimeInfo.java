package groupdata;

/** The server time that came with a group's data, in seconds. */
public class GroupTimeInfo {
    private long seconds;

    public long getSeconds() {
        return seconds;
    }
}
