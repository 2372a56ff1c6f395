/*
 * Holds an integer status and two boolean flags, read and written through matching getters and
 * setters with no checks.
 */
package state.flags;

public class StateFlags {

    /**
     * 业务状态
     */
    public int status;

    /**
     * 是否激活
     */
    public boolean active;

    /**
     * 是否已处理
     */
    public boolean ready;

    /**
     * 获取业务状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 是否已处理
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * 是否激活
     */
    public boolean isActive() {
        return active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Any int is accepted; no range is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
