/*
 * Holds the mutable state of one list entry (placement, size, selection and press state, and
 * display content such as images, text and padding), mostly as public fields with plain accessors.
 * It answers hit tests with an inclusive rectangle check on left, top, width and height. Only
 * setVisible and setPriority add behaviour: hiding an item drops its images and host, and priority
 * accepts just 50 or 100, while writing the public fields directly skips both rules.
 */
package ui.list;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import listbase.HitTestable;
import listbase.ItemHost;

/**
 * 单个列表项
 */
public class ListItem implements HitTestable{
	public int type;
	public int position;//列表位置
	public int sortOrder;
	public int spanCount;//跨度
	public boolean selected;
	public int layer;//层级
	public ItemHost target;
	public boolean expanded;//是否被展开
	public boolean pressed;
	public int priority = 50;//优先级，只能为50或100
	public boolean autoSize = true;
	public boolean clickable = true;//是否可以点击
	public boolean visible = true;//是否可见
	public float alpha;//透明度
	/**
	 * left and top start at -1, so contains measures from -1 until they are set.
	 */
	public float left = -1;
	public float top = -1;
	public int width;
	public int height;
	public int orientation;

	public Bitmap bitmap;
	public Bitmap thumbnail;
	public Drawable icon;
	public CharSequence title;
	public CharSequence subtitle;
	public int titleColor;
	public int subtitleColor;
	public float titleSize;
	public int maxLines;
	public int lines;
	public float subtitleSize;
	public int gravity;
	public int margin;
	public int paddingStart;
	public int paddingTop;
	public int paddingBottom;

	/**
	 * Drops the references to the bitmap, thumbnail, icon and host, leaving the text and layout
	 * fields as they are.
	 */
	public void clearImages() {
		bitmap = null;
		thumbnail = null;
		icon = null;
		target = null;
	}

	public void setVisible(boolean isVisible) {
		// 隐藏时释放图片和目标
		if (!isVisible) {
			clearImages();
		}
		visible = isVisible;
	}

	/**
	 * Any other value throws IllegalArgumentException and leaves the current priority unchanged.
	 */
	public void setPriority(int priority) {
		if (priority == 50 || priority == 100) {
			this.priority = priority;
		} else {
			throw new IllegalArgumentException("there's no such number of priority");
		}
	}
	
	public void setTop(float top) {
		this.top = top;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public boolean contains(float x, float y) {
		if (x >= getLeft() && x <= getLeft() + getWidth()) {
			if (y >= getTop() && y <= getTop() + getHeight()) {
				return true;
			}
		}
		return false;
	}

	public void setClickable(boolean isClickable) {
		clickable = isClickable;
	}


	public boolean isSelected() {
		return selected;
	}

	public int getPosition() {
		return position;
	}

	public int getSpanCount() {
		return spanCount;
	}

	public int getHeight() {
		return height;
	}

	public ItemHost getTarget() {
		return target;
	}

	public int getPriority() {
		return priority;
	}

	public float getAlpha() {
		return alpha;
	}

	public int getWidth() {
		return width;
	}

	public float getLeft() {
		return left;
	}

	public float getTop() {
		return top;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public boolean isPressed() {
		return pressed;
	}

	public boolean isClickable() {
		return clickable;
	}


	public void setPosition(int position) {
		this.position = position;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}


	public void setSpanCount(int spanCount) {
		this.spanCount = spanCount;
	}

	public void setHeight(int height) {
		this.height = height;
	}


	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}


	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}


	public void setLeft(float left) {
		this.left = left;
	}
}
