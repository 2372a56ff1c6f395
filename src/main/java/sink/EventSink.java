package sink;

import event.Event;

/** A step in a chain that passes analytics events on. */
public interface EventSink {
    void handleEvent(Event event);

    /** A name and value to go with every event passed on from now. */
    void addParameter(String name, String value);
}
