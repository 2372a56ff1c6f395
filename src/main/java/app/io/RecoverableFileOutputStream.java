/*
 * Writes buffered output to a file and can reopen that file in append mode, so a new stream
 * continues after what was already written. The constructor opens the first stream with the
 * caller's append flag and buffer size. openNewOutputStream builds each later stream, always
 * appending and with BufferedOutputStream's default buffer size.
 */
package app.io;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 可恢复的文件输出流
 *
 * <p>功能说明：在文件输出异常后能够恢复并重建缓冲输出流，继续追加写入。</p>
 *
 * <p>运行逻辑：按缓冲大小创建缓冲输出流，恢复时以追加模式重建 FileOutputStream。</p>
 */
public class RecoverableFileOutputStream extends RecoverableOutputStream {

    public FileOutputStream fileStream;
    public File file;

    public RecoverableFileOutputStream(File file, boolean append, long bufferSize) throws FileNotFoundException {
        this.file = file;
        this.fileStream = new FileOutputStream(file, append);
        // bufferSize is cast to int, and BufferedOutputStream throws IllegalArgumentException for
        // a size of zero or less, which includes values that turn negative in the cast.
        this.outputStream = new BufferedOutputStream(fileStream, (int) bufferSize);
        presumedClean = true;
    }


    @Override
    public String getDescription() {
        return "file [" + file + "]";
    }

    @Override
    public OutputStream openNewOutputStream() throws IOException {
        // The field is replaced so it always refers to the file stream under the latest buffered
        // wrapper.
        fileStream = new FileOutputStream(file, true);
        return new BufferedOutputStream(fileStream);
    }

    @Override
    public String toString() {
        return "c.q.l.c.recovery.ResilientFileOutputStream@" + System.identityHashCode(this);
    }
}
