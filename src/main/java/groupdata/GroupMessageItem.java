package groupdata;

/** One message entry of a group's data. */
public class GroupMessageItem {
}
