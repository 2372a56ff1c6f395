/*
 * Every attempt to construct this class throws a RuntimeException, so it never yields a usable
 * object and its finalize likewise only throws.
 */
package app.legacy;

import base.Releasable;
import config.SessionConfig;
import core.Session;

/**
 * 已废弃组件的兼容占位
 *
 * <p>功能说明：作为对已不再使用的老版本组件的兼容占位，保证历史引用可以编译。</p>
 *
 * <p>运行逻辑：构造方法与 finalize 均直接抛出 RuntimeException，不提供实际功能。</p>
 */
@Deprecated
public class DeprecatedStub implements Releasable {
    public DeprecatedStub(Session session, SessionConfig config) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void finalize() throws Throwable {
        throw new RuntimeException("Stub!");
    }
}
