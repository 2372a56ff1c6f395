package com.cylara.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

/**
 * <p>
 * 在Android上执行 Shell 命令，替代 {@link Runtime#exec} 的高级封装。<br>
 * 支持标准输出/错误流收集、实时回调、进程 PID 获取等功能。<br>
 * 支持模式匹配过滤输出（{@code setFilters}），配合 {@link #onOutputMatch} 实时响应。<br>
 * </p>
 * <p>
 * 典型用法（一次性执行并获取退出码）：
 * <pre>{@code
 * ShellRunner runner = new ShellRunner(true);
 * int exitCode = runner.exec("ls /sdcard");
 * }</pre>
 * </p>
 * <p>
 * 典型用法（模式过滤监听特定输出）：
 * <pre>{@code
 * ShellRunner runner = new ShellRunner(false) {
 *     @Override
 *     public boolean onOutputMatch(Pattern pattern, String line) {
 *         if (pattern.pattern().contains("device")) {
 *             // 找到设备列表，存入 result
 *             result = line;
 *             return true; // 返回 true 终止监听
 *         }
 *         return false;
 *     }
 * };
 * runner.setFilters(Arrays.asList(Pattern.compile(".+device\\s+.+")), null);
 * runner.exec(new String[]{"adb", "devices"}, null);
 * }</pre>
 * </p>
 * <p>内部执行流程：</p>
 * <ol>
 *   <li>调用 {@link #exec(String[], String[])} 入口</li>
 *   <li>若设置了过滤器（includes/excludes），走 {@link #execWithPatterns} 模式匹配路径</li>
 *   <li>否则走 {@link #execCapture} 直接捕获路径（默认）</li>
 *   <li>stderr 在后台线程读取，stdout 在当前线程读取（通过 {@link OutputCollector} 或 {@link PatternReader}）</li>
 *   <li>直接捕获路径会等待进程退出并返回退出码</li>
 * </ol>
 */
public class ShellRunner {
    private static final String TAG = "Shell";

    /** 进程 PID，进程启动后赋值，执行结束后置为 -1 */
    public int pid;
    /** 命令执行开始时间（毫秒） */
    public long startTime;
    /** 是否在控制台逐行打印执行日志 */
    public boolean verbose;
    /** 命令的可读描述（用空格连接所有参数） */
    public String description;
    /** 输出包含模式列表：仅处理匹配的行，并回调 {@link #onOutputMatch} */
    public List<Pattern> includes;
    /** 错误输出模式列表：匹配的行回调 {@link #onMatch} */
    public List<Pattern> excludes;

    public ShellRunner() {
        this(false);
    }

    public ShellRunner(boolean verbose) {
        this.verbose=verbose;
    }

    /**
     * 以继承的环境执行 Shell 命令（内部通过 {@code sh -c} 执行）。
     *
     * @param command 要执行的命令字符串
     * @return 进程退出码；-999 表示执行异常
     */
    public int exec(String command) {
        return exec(command, null);
    }

    /**
     * 在指定环境下执行 Shell 命令（参数为命令字符串，内部通过 {@code sh -c} 执行）。
     *
     * @param command 要执行的命令字符串
     * @param env     环境变量列表（形式为 KEY=VALUE），传 null 继承当前环境
     * @return 进程退出码；-999 表示执行异常
     */
    public int exec(String command,String[] env) {
        return exec(new String[]{"sh","-c",command},env);
    }

    /**
     * 在指定环境下执行 Shell 命令（参数为命令数组）。
     *
     * @param cmdarray 命令数组（程序名 + 参数）
     * @param env      环境变量列表，传 null 继承当前环境
     * @return 进程退出码
     */
    public int exec(String[] cmdarray,String[] env) {
        // Either list being non-null selects the pattern path. A null list there matches nothing, so
        // its stream is still read to the end.
        if(includes != null || excludes != null){
           return execWithPatterns(cmdarray,env);
        }else{
          return execCapture(cmdarray, env);
        }
    }
    /**
     * 直接执行命令，不设置模式过滤。
     * <ul>
     *   <li>在后台线程读取 stderr，在当前线程读取 stdout</li>
     *   <li>读取完毕后等待进程退出</li>
     * </ul>
     *
     * @param command 命令数组
     * @return 进程退出码；-999 表示执行异常
     */
    private int execCapture(String[] command,String[] env) {
        StringBuilder successMsg = new StringBuilder();
        StringBuilder errorMsg   = new StringBuilder();
        // Stays -999 when exec, reading or waitFor throws, interruption included. A real exit code
        // of -999 looks the same.
        int result=-999;
        Process process=null;
        InputStream inputStream=null,errorStream=null;
        try {

            //1、拼接命令
            description=joinCommand(command);
            boolean isDebug=verbose;
            startTime=System.currentTimeMillis();
            //2、执行命令
            process=Runtime.getRuntime().exec(command,env);
            pid=StreamSdkP.StreamSdkQ(process);
            //3、分别获取脚本执行的正常流，错误流，分别写入默认与错误字符串
            inputStream= process.getInputStream();
            errorStream= process.getErrorStream();
            //读取流并等待
            collect(inputStream,successMsg,errorStream,errorMsg);
            //4、等待进程结束
            result = process.waitFor();
            if(isDebug)Log.info(TAG,"["+description+"] exitCode="+result);
        } catch (Exception e) {
            Log.error(TAG,e.toString());
            errorMsg.append(e.toString());
            e.printStackTrace();
        } finally{
            if (process != null){
                 // After a normal exit destroy has nothing left to stop. On the exception path it
                 // kills a child that may still be running.
                 process.destroy();
            }
            StreamSdkT.StreamSdkQ(inputStream);
            StreamSdkT.StreamSdkQ(errorStream);
        }
        //返回结果
        pid=-1;
        return result;
    }

    /**
     * 带模式过滤的执行模式：
     * <ul>
     *   <li>stdout 使用 {@link PatternReader} 逐行匹配 includes 模式，命中则回调 {@link #onOutputMatch}</li>
     *   <li>stderr 使用 {@link PatternReader} 逐行匹配 excludes 模式，命中则回调 {@link #onMatch}</li>
     * </ul>
     * 可通过回调的返回值 true 提前终止监听。
     *
     * @param command 命令字符串数组
     * @return 始终为 -999（不等待进程退出）
     */
    private int execWithPatterns(String[] command, String[] env) {
        int result = -999;
        Process process = null;
        InputStream inputStream = null, errorStream = null;
        try {
            description = joinCommand(command);
            startTime = System.currentTimeMillis();
            process = Runtime.getRuntime().exec(command, env);
            pid = StreamSdkP.StreamSdkQ(process);
            inputStream = process.getInputStream();
            errorStream = process.getErrorStream();
            // Returns once stdout and stderr have each ended or had their callback return true, or
            // as soon as stdout's callback returns true. The finally block then kills the child,
            // which may still be running.
            collectPatterns(inputStream, errorStream);
            // 注意：不调用 waitFor
        } catch (Exception e) {
            Log.error(TAG, e.toString());
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
            StreamSdkT.StreamSdkQ(inputStream);
            StreamSdkT.StreamSdkQ(errorStream);
        }
        pid = -1;
        return result;
    }
    /**
     * 将命令字符串数组拼接为可读描述（用空格连接）。
     *
     * @param cmdarray 命令数组
     * @return 用空格连接后的命令描述
     */
    public static String joinCommand(String[] cmdarray) {
        StringBuilder command = new StringBuilder();
        // Example: {"sh","-c","ls /sdcard"} gives "sh -c ls /sdcard". trim drops the trailing
        // separator, and an empty array gives "".
        for (String s : cmdarray) {
            command.append(s).append(" ");
        }
        return command.toString().trim();
    }
    /**
     * 读取 stdout 和 stderr 的全部内容，分别收集到 stringBuilder 和 errorBuilder 中。
     * 在后台线程读取 stderr，当前线程读取 stdout，之后等待 stderr 读取完成。
     */
    private void collect(InputStream stdout, StringBuilder stringBuilder, InputStream stderr, StringBuilder errorBuilder) throws IOException, InterruptedException {
        BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(stdout));
        BufferedReader stderrReader = new BufferedReader(new InputStreamReader(stderr));

        OutputCollector stdoutCatcher = new OutputCollector(stdoutReader, description, verbose, null, stringBuilder);
        // Only the stderr task gets a latch, because it runs on another thread. stdout is read on
        // this thread and needs none.
        StreamReaderTask stderrCatcher = new OutputCollector(stderrReader, description, verbose, new CountDownLatch(1),  errorBuilder);
        // stderr is handed off before stdout is read so both pipes drain at the same time. Reading
        // them one after the other can stall once the child fills the pipe nobody is reading.
        StreamSdkO.StreamSdkQ().StreamSdkQ(stderrCatcher);
        stdoutCatcher.readLines();
        // Blocks until the stderr task counts down, so errorBuilder is complete before this
        // returns.
        stderrCatcher.await();
    }
    /**
     * 带模式过滤的读取：stdout 以 includes 为过滤条件（命中回调 onOutputMatch），
     * stderr 以 excludes 为过滤条件（命中回调 onMatch）。
     */
    private void collectPatterns( InputStream stdout,  InputStream stderr) throws IOException, InterruptedException {
        BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(stdout));
        BufferedReader stderrReader = new BufferedReader(new InputStreamReader(stderr));

        final boolean[] stopped = new boolean[1];
        PatternReader stdoutPatternReader = new PatternReader(stdoutReader, description, verbose, null, includes)  {
            @Override
            public boolean onMatch(Pattern pattern, String line) {
                return stopped[0] = onOutputMatch(pattern, line);
            }
        };

        PatternReader stderrPatternReader = new PatternReader(stderrReader,  description, verbose,  new CountDownLatch(1),  excludes) {
            @Override
            public boolean onMatch(Pattern pattern, String line) {
                return ShellRunner.this.onMatch(pattern, line);
            }
        };

        // Same order as in collect: stderr starts first so neither pipe fills while the other is
        // read.
        StreamSdkO.StreamSdkQ().StreamSdkQ(stderrPatternReader);
        stdoutPatternReader.readLines();
        // Once stdout's callback has stopped it, stdout is no longer read, so a child still running
        // never ends stderr (and blocks once stdout's pipe is full): return for the finally block to
        // kill it instead of waiting for stderr.
        if (!stopped[0]) {
            stderrPatternReader.await();
        }
    }

    public ShellRunner setFilters(List<Pattern> includes,List<Pattern> excludes) {
        this.includes = includes;
        this.excludes = excludes;
        return this;
    }
    // ===== 回调接口 =====

    /**
     * 当 stderr 某行匹配 excludes 模式时触发。
     * @param pattern 命中的模式
     * @param line 匹配的行内容
     * @return true 表示终止后续读取，false 继续
     */
    public boolean onMatch(Pattern pattern, String line) {
        // The default stops stderr reading at the first line that fully matches any excludes
        // pattern.
        return true;
    }

    /**
     * 当 stdout 某行匹配 includes 模式时触发，需由子类重写。
     * @param pattern 命中的模式
     * @param line 匹配的行内容
     * @return true 表示终止后续读取，false 继续
     */
    public boolean onOutputMatch(Pattern pattern, String line) {
        throw null;
    }

    /** 导出执行信息：pid,startTime,description，方便外部监测 */
    @Override
    public String toString() {
        // description can itself contain commas, so anyone parsing this string should split off
        // only the first two fields.
        return pid+","+startTime+","+description;
    }

    /** 标准输出收集器，直接将每行追加到指定 StringBuilder。 */
    public static class OutputCollector extends StreamReaderTask{
        public final StringBuilder sink;
        public OutputCollector(BufferedReader reader, String command, boolean verbose, CountDownLatch latch, StringBuilder targetSink) {
            super(reader, command, verbose, latch);
            this.sink = targetSink;
        }
        @Override
        public void readLines() throws IOException {
            String line="";
            // verbose is checked once outside the loop rather than per line. Both branches append
            // the same way.
            if(verbose){
                while (line != null) {
                    line= reader.readLine();
                    if (line!= null) {
                        // readLine strips the line terminator, so every line, the last one
                        // included, ends with a single "\n" in the sink.
                        sink.append(line).append("\n");
                        Log.info(TAG, "["+command+"] "+line);
                    }
                }
            }else{
                while (line != null) {
                    line= reader.readLine();
                    if (line!= null) {
                        sink.append(line).append("\n");
                    }
                }
            }

        }
    }

    /** 模式过滤收集器：逐行匹配 patterns，命中则调用 {@link #onMatch} 回调，返回 true 终止循环。 */
    public static class PatternReader extends StreamReaderTask{
        public final List<Pattern> patterns;
        public PatternReader(BufferedReader reader, String command, boolean verbose, CountDownLatch latch, List<Pattern> patterns) {
            super(reader, command,verbose, latch);
            this.patterns=patterns != null ? patterns : Collections.<Pattern>emptyList();
        }
        @Override
        public void readLines() throws IOException {
            String line="";
            if(verbose){
                while (line != null) {
                    line= reader.readLine();
                    if (line!= null) {
                        for (Pattern pattern : patterns) {
                            // matches() requires the whole line to match, not a substring. A line
                            // is tested against every pattern in list order, so while callbacks
                            // return false one line can fire several callbacks.
                            if (pattern.matcher(line).matches()){
                                Log.info(TAG, "[" + command + "] " + line);
                                // Returning true leaves the rest of the stream unread.
                                if(onMatch(pattern, line))return;//遇到符合条件的字符串，返回
                            }
                        }
                    }
                }

            }else{
                while (line != null) {
                    line= reader.readLine();
                    if (line!= null) {
                        for (Pattern pattern : patterns) {
                            if (pattern.matcher(line).matches()){
                                if(onMatch(pattern, line))return  ;
                            }
                        }
                    }
                }

            }

        }
        /** 模式匹配命中回调，子类重写以处理具体匹配 */
        public boolean onMatch(Pattern pattern,String line){
            throw null;
        }
    }

    /**
     * 读取流数据的抽象基类，实现 {@link Runnable}。
     * <p>
     * 作为线程任务运行时调用 {@link #readLines()}，读取结束后对 latch 计数减一。
     * </p>
     */
    public static abstract class StreamReaderTask implements Runnable {
        public final BufferedReader reader;
        public final String command;
        public final boolean verbose;

        public final CountDownLatch latch;

        public StreamReaderTask(BufferedReader reader, String command, boolean verbose, CountDownLatch latch) {
            this.reader = reader;
            this.command = command;
            this.verbose=verbose;
            this.latch = latch;
        }
        /** 等待读取完成，确保流已全部消费完毕 */
        public void await() throws InterruptedException {
            // With no latch this returns at once. It only waits for a task running on another
            // thread.
            if(latch!=null)latch.await();
        }

        @Override
        public void run() {
            try {
                readLines();
            } catch (Exception e) {
                Log.error(TAG, e.toString());
                e.printStackTrace();
            }
            // Counted down even when readLines throws an Exception, so await() does not hang after
            // a read failure.
            if(latch!=null)latch.countDown();
        }
        /** 逐行读取流内容，子类实现具体的匹配和处理逻辑 */
        public abstract void readLines() throws IOException;
    }
}
