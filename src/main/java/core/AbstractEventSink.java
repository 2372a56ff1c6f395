package core;

import event.Event;
import privacy.PrivacyState;
import sink.EventSink;

/**
 * Base of the sinks that wrap another sink: parameters added here are passed on to the wrapped
 * sink; subclasses decide what happens to each event.
 */
public abstract class AbstractEventSink implements EventSink {
    /** The wrapped sink, or null. */
    protected final EventSink delegate;
    protected final PrivacyState privacyState;

    protected AbstractEventSink(EventSink delegate, PrivacyState privacyState) {
        this.delegate = delegate;
        this.privacyState = privacyState;
    }

    @Override
    public void addParameter(String name, String value) {
        if (delegate != null) {
            delegate.addParameter(name, value);
        }
    }

    @Override
    public abstract void handleEvent(Event event);
}
