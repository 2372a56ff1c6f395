package config;

/** The settings of the retired component that DeprecatedStub stands for. */
@Deprecated
public interface SessionConfig {
}
