package adapter.callback;

/**
 * 选中状态变化回调
 */
public interface CheckChangeHandler {
    /**
     * Receives only the new state, not which view changed.
     */
    void onCheckedChanged(boolean checked);
}
