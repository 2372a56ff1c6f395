package groupdata;

/** When the user joined the group, in seconds (sent with its data); older notices count as read. */
public class GroupTimeInfo {
    private long seconds;

    public long getSeconds() {
        return seconds;
    }
}
