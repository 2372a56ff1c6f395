package listbase;

/** Something drawn in an area that can say whether a point falls inside it. */
public interface HitTestable {
    boolean contains(float x, float y);
}
