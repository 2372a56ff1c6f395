package listbase;

/** What a list item is placed on (its target while shown). */
public interface ItemHost {
}
