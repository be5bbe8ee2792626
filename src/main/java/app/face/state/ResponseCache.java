package app.face.state;

/**
 * 缓存类
 */
public abstract class ResponseCache<T> {
}
