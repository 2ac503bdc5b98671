package app.network;

/**
 * 全局共享的 ApiService，首次使用时在 lock 上创建。
 */
public class ServiceHolder {
    public static final Object lock = new Object();
    public static ApiService service;
}
