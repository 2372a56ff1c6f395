package model;

import java.util.List;

/**
 * Collected strategies and the games they belong to, built by StrategyApi.
 */
public class CollectStrategyResult {
    private List apps;
    private List strategies;

    public CollectStrategyResult() {
    }

    public List getApps() {
        return apps;
    }

    public void setAppList(List apps) {
        this.apps = apps;
    }

    public List getStrategies() {
        return strategies;
    }

    public void setStrategyAppList(List strategies) {
        this.strategies = strategies;
    }
}
