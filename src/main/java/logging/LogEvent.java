package logging;

/** One log record, as the log encoders format it. */
public interface LogEvent {
}
