/*
 * Deprecated marker interface that declares no methods.
 */
package net.lorralin;

@Deprecated
public interface HttpMarker {
}
