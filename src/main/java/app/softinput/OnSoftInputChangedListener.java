package app.softinput;

public interface OnSoftInputChangedListener {
    /**
     * 输入法窗口状态变化回调接口
     *
     * @param height 输入法窗口高度
     * @param isShowing 是否展示输入法窗口
     */
    void onSoftInputChanged(boolean isShowing, int height);
}
