package core;

/** A session of the retired component that DeprecatedStub stands for. */
@Deprecated
public interface Session {
}
