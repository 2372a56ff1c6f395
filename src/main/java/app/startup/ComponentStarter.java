/*
 * Starts a log encoder by building its pattern layout first. start configures a PatternTextLayout
 * with the encoder's context, pattern and header flag, starts it, and assigns it to layout before
 * the parent's start runs.
 */
package app.startup;

import encoder.LayoutEncoderBase;

import format.PatternTextLayout;

import logging.LogEvent;

/**
 * 日志编码器启动
 *
 * <p>功能说明：在编码器启动时装配布局对象并绑定上下文。</p>
 *
 * <p>运行逻辑：在 start 中创建布局对象，设置上下文、模式与表头输出选项后启动，回填 layout 后调用父类 start。</p>
 */
public class ComponentStarter extends LayoutEncoderBase<LogEvent> {

    @Override
    public void start() {
        PatternTextLayout componentTracker = new PatternTextLayout();
        componentTracker.setContext(context);
        componentTracker.setPattern(getPattern());
        componentTracker.setOutputPatternAsHeader(outputPatternAsHeader);
        componentTracker.start();
        // Assigned only after the layout has been started, and before super.start(), so the parent
        // never holds an unstarted layout.
        layout = componentTracker;
        super.start();
    }
}
