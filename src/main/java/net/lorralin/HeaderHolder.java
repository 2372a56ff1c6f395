package net.lorralin;

/**
 * 消息头容器
 * 
 */
@Deprecated
public interface HeaderHolder extends HeaderContainer {
}
