/*
 * Defines fixed warning texts, written in Chinese, for misuse of analytics lifecycle calls,
 * page-tracking calls and send policies, plus a null-context message. Each text is built once in
 * the static initializer as a problem, a '|' separator and a remedy, followed by a link string
 * returned by ConfigReader.readString. The fields are assigned there rather than being
 * compile-time constants, so reading any one of them first runs the whole initializer.
 */
package app.telemetry;

import sdk.common.framework.base.util.ConfigReader;

public class WarningMessages {
    /**
     * Used when the resume call gets null or a context that is not an Activity; the pause pair
     * below mirrors it.
     */
    public static final String onResumeNullArgs;
    public static final String onResumeNotActivity;
    public static final String onPauseNullArgs;
    public static final String onPauseNotActivity;
    /**
     * These begin with '@' and say that the resume or pause call was left out of an Activity
     * callback; this class never replaces the '@'.
     */
    public static final String onResumeNotCalled;
    public static final String onPauseNotCalled;
    /**
     * The view name passed to page start or page end must be a non-empty string.
     */
    public static final String onPageStartArgs;
    public static final String onPageEndArgs;
    /**
     * These warn that calling page start or page end by hand while automatic page tracking is on
     * may count Activity pages twice.
     */
    public static final String autoPageStartWarning;
    public static final String autoPageEndWarning;
    /**
     * These cover page start and end called with different names, out of order, or with the start
     * missing, each naming the page at '@'.
     */
    public static final String pageStartEndMismatch;
    public static final String pageStartEndPairing;
    public static final String pageStartMissing;
    /**
     * These describe the active send policy: on launch, at an interval whose seconds go at '@',
     * and integration testing, with or without debug logging enabled.
     */
    public static final String sendPolicyStartup;
    public static final String sendPolicyInterval;
    public static final String sendPolicyDebug;
    public static final String sendPolicyIntegration;
    public static final String contextNullMessage;

    static {
        // If any readString call in this block throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        ConfigReader.readString("66946");
        // The four resume and pause texts all append the result of one shared readString argument,
        // which is evaluated separately for each field.
        onResumeNullArgs = "MobclickAgent.onResume接口参数不能为null|MobclickAgent.onResume接口参数应该传入当前Activity的上下文。详见问题链接 " + ConfigReader.readString("66948");
        onResumeNotActivity = "MobclickAgent.onResume接口参数不是Activity的上下文|MobclickAgent.onResume接口参数应该传入当前Activity的上下文。详见问题链接 " + ConfigReader.readString("66948");
        onPauseNullArgs = "MobclickAgent.onPause接口参数不能为null|MobclickAgent.onPause接口参数应该传入当前Activity的上下文。详见问题链接 " + ConfigReader.readString("66948");
        onPauseNotActivity = "MobclickAgent.onPause接口参数不是Activity的上下文|MobclickAgent.onPause接口参数应该传入当前Activity的上下文。详见问题链接 " + ConfigReader.readString("66948");
        onResumeNotCalled = "@ 遗漏了Mobclick.onResume函数调用|每个Activity的onResume中都必须调用MobclickAgent.onResume。详见问题链接 " + ConfigReader.readString("66948");
        onPauseNotCalled = "@ 遗漏了Mobclick.onPaused函数调用|每个Activity的onPaused中都必须调用MobclickAgent.onPaused。详见问题链接 " + ConfigReader.readString("66948");
        ConfigReader.readString("66951");
        ConfigReader.readString("66951");
        ConfigReader.readString("66951");
        ConfigReader.readString("66971");
        ConfigReader.readString("66971");
        ConfigReader.readString("66971");
        // All seven page texts share one readString argument for their link.
        onPageStartArgs = "MobclickAgent.onPageStart方法参数不能为null，也不能为空字符串。|参数viewName必须为非空字符串。详见链接 " + ConfigReader.readString("66975");
        onPageEndArgs = "MobclickAgent.onPageEnd方法参数不能为null，也不能为空字符串。|参数viewName必须为非空 字符串。详见链接 " + ConfigReader.readString("66975");
        autoPageStartWarning = "当前处于页面自动统计模式，@页面的onPageStart手动调用可能导致Activity页面数据重复统计。|可以调用MobclickAgent.openActivityDurationTrack(false)来切换到手动页面统计模式。详见链接 " + ConfigReader.readString("66975");
        autoPageEndWarning = "当前处于页面自动统计模式，@页面的onPageEnd手动调用可能导致Activity页面数据重复统计。|可以调用MobclickAgent.openActivityDurationTrack(false)来切换到手动页面统计模式。详见链接 " + ConfigReader.readString("66975");
        pageStartEndMismatch = "对于页面@，onPageStart和onPageEnd调用对的参数不一致。|对于同一个页面，请先调用onPageStart，再调用onPageEnd。详见链接 " + ConfigReader.readString("66975");
        pageStartEndPairing = "对于页面@，请确保先依序成对调用onPageStart，onPageEnd接口，再调用onPageStart接口对其它页面进行统计。|对于任意一个页面，必须依序成对调用onPageStart以及onPageEnd，不能有遗漏。详见链接 " + ConfigReader.readString("66975");
        pageStartMissing = "对于页面@，请检查是否遗漏onPageStart接口调用。|对于任意一个页面，必须依序成对调用onPageStart以及onPageEnd，不能有遗漏。详见链接 " + ConfigReader.readString("66975");
        // Unlike the debug-mode text, the launch and plain integration-testing texts have no '|'
        // remedy part.
        sendPolicyStartup = "当前发送策略为：启动时发送。详见链接 " + ConfigReader.readString("66976");
        sendPolicyInterval = "当前发送策略为: 间隔发送。间隔时间为：@秒。详见链接 " + ConfigReader.readString("66976");
        // Explains that the backend's integration-testing setting has no effect until debug
        // logging is switched on, and says how to switch it on.
        sendPolicyDebug = "当前发送策略为: 集成测试。但是SDK未切换到调试模式，所以后台设置未生效。|如想切换到集成测试发送策略，请调用UMConfigure.setLogEnabled(true)将SDK切换到调试模式。详见链接 " + ConfigReader.readString("66976");
        sendPolicyIntegration = "当前发送策略为：集成测试。详见链接 " + ConfigReader.readString("66976");
        ConfigReader.readString("66978");
        ConfigReader.readString("66978");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67310");
        ConfigReader.readString("67311");
        ConfigReader.readString("67311");
        ConfigReader.readString("67312");
        ConfigReader.readString("67312");
        ConfigReader.readString("67313");
        ConfigReader.readString("67316");
        ConfigReader.readString("67318");
        ConfigReader.readString("67318");
        ConfigReader.readString("67319");
        ConfigReader.readString("67319");
        ConfigReader.readString("67320");
        ConfigReader.readString("67320");
        ConfigReader.readString("67321");
        // Built like the others, but with its own readString argument and a full-width colon
        // before the link.
        contextNullMessage = "context参数为空|context参数不能为空，详见问题连接：" + ConfigReader.readString("67322");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67340");
        ConfigReader.readString("67341");
        ConfigReader.readString("67341");
        ConfigReader.readString("67341");
        ConfigReader.readString("67341");
        ConfigReader.readString("67341");
        ConfigReader.readString("67341");
        ConfigReader.readString("67342");
        ConfigReader.readString("67342");
        ConfigReader.readString("67342");
        ConfigReader.readString("67342");
        ConfigReader.readString("67342");
        ConfigReader.readString("67343");
        ConfigReader.readString("67343");
        ConfigReader.readString("67344");
        ConfigReader.readString("67344");
        ConfigReader.readString("67345");
        ConfigReader.readString("67345");
        ConfigReader.readString("67345");
        ConfigReader.readString("67345");
        ConfigReader.readString("67345");
        ConfigReader.readString("67346");
        ConfigReader.readString("67346");
    }

    /**
     * All content is static, so an instance holds no state.
     */
    public WarningMessages() {
    }
}
