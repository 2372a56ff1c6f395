/*
 * Holds a mutable float that ValueSetter callers set from an int.
 */
package app.util;

/**
 * 封装一个float
 */
public final class FloatHolder implements ValueSetter {

    public float value;

    @Override
    public void setValue(int value) {
        this.value = value;
    }
}
