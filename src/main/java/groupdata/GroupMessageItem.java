package groupdata;

/** One complaint reason of a group's data, offered when a message of the group is reported. */
public class GroupMessageItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
