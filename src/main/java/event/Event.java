package event;

/** One analytics event passed along a chain of event sinks (see sink.EventSink). */
public class Event {
}
