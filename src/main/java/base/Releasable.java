package base;

/** Something that holds resources until it is finalized (DeprecatedStub). */
@Deprecated
public interface Releasable {
}
