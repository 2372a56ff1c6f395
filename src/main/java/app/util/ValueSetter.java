package app.util;

/** Receives an int value (a holder stores it; a map viewport passes its touches on through one). */
public interface ValueSetter {
    void setValue(int value);
}
