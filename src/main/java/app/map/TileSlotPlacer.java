/*
 * Decides which list items become expanded, keeping the last expanded span-1 item in leftItem and
 * span-2 item in rightItem; a new item expands when its lane has none, that item is hidden, or the
 * distance exceeds maxDistance.
 */
package app.map;

import ui.list.ListItem;

public class TileSlotPlacer {

    public int lastX;
    public int lastY;
    public float speed = 3.0F;
    public ListItem leftItem;
    public ListItem rightItem;
    public int cursorY;
    public int maxDistance = 60;

    public void placeItem(ListItem item) {
        if (item.isExpanded()) return;
        item.setAlpha(speed);
        if (item.getSpanCount() == 1) {
            int distance = 0;
            if (leftItem != null)
                distance = (int) (cursorY - leftItem.getLeft() - leftItem.getWidth());
            if (leftItem == null || !leftItem.isVisible() || distance > maxDistance) {
                item.setExpanded(true);
                leftItem = item;
            }
        } else if (item.getSpanCount() == 2) {
            int distance = 0;
            if (rightItem != null)
                distance = (int) rightItem.getLeft();
            if (rightItem == null || !rightItem.isVisible() || distance > maxDistance) {
                item.setExpanded(true);
                rightItem = item;
            }
        }
    }
}
