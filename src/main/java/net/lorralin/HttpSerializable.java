package net.lorralin;

import java.io.Serializable;

/**
 * Serializable
 * 
 */
@Deprecated
public class HttpSerializable implements Serializable {

}
