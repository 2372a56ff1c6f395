package app.event;

/** Receives what happens on a map overlay; set on the overlay through MapRenderer. */
public interface OverlayListener {
}
