package app.forward;

import core.AbstractEventSink;
import event.Event;
import privacy.PrivacyState;
import sink.EventSink;

/**
 * Forwards each event unchanged to the wrapped sink and adds no filtering of its own.
 */
public class DelegatingSink extends AbstractEventSink {
    /**
     * Creates an event sink that delegates events to another event sink.
     *
     * @param eventSink    The event sink to which this sink will delegate events.
     * @param privacyState The current privacy state.
     */
    public DelegatingSink(EventSink eventSink, PrivacyState privacyState) {
        super(eventSink, privacyState);
    }

    @Override
    public void addParameter(String parameterName, String parameterValue) {
        super.addParameter(parameterName, parameterValue);
    }

    @Override
    public void handleEvent(Event event) {
        // With no delegate, the event is silently dropped and no exception is raised.
        if(this.delegate != null)
        this.delegate.handleEvent(event);
    }
}
