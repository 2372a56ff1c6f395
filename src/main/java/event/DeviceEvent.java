package event;

/** A change to the cloud device shown; TYPE_NAME carries its new name in {@link #text}. */
public class DeviceEvent {

    public static final int TYPE_NAME = 1;

    public int type;
    public String text;
}
