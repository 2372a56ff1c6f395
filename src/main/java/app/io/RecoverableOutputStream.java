package app.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that outlives a failure of the stream under it: a failed write, flush or close
 * marks it not clean, and the next call first reopens the stream through
 * {@link #openNewOutputStream()}. While the stream cannot be reopened, bytes are dropped instead
 * of thrown, so a log writer is never stopped by its file.
 */
public abstract class RecoverableOutputStream extends OutputStream {

    /** The stream written to; subclasses open the first one. */
    public OutputStream outputStream;
    /** False from a failure until the stream has been reopened. */
    public boolean presumedClean = true;

    /** Names the target in messages, e.g. the file. */
    public abstract String getDescription();

    /** Opens a fresh stream to the same target. */
    public abstract OutputStream openNewOutputStream() throws IOException;

    @Override
    public void write(int b) {
        if (!presumedClean && !recover()) {
            return;
        }
        try {
            outputStream.write(b);
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (!presumedClean && !recover()) {
            return;
        }
        try {
            outputStream.write(b, off, len);
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void flush() {
        if (outputStream == null || !presumedClean) {
            return;
        }
        try {
            outputStream.flush();
        } catch (IOException e) {
            fail(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (outputStream != null) {
            outputStream.close();
        }
    }

    /** Drops the failed stream and opens a new one; true when that worked. */
    public boolean recover() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException ignored) {
            // The old stream is already broken; it is replaced below.
        }
        try {
            outputStream = openNewOutputStream();
            presumedClean = true;
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    public void fail(IOException e) {
        presumedClean = false;
        System.err.println("Write to " + getDescription() + " failed: " + e);
    }
}
