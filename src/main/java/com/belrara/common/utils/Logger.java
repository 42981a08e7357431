/*
 * Static facade over the orhanobut Logger library. Most methods log under the tag from getTag,
 * while debug and dJson always use the fixed tag "debug". Constructing a Logger sets the shared
 * tag for all later calls.
 */
package com.belrara.common.utils;

public class Logger {

    /**
     * Null until a Logger is constructed; getTag then falls back to "belrara".
     */
    private static String tag = null;

    public Logger(String tag){
        // A static field written in a constructor, so each new Logger replaces the tag for every
        // caller.
        Logger.tag = tag;
    }

    /**
     * 初始化日志工具
     */
    public static void initialize(String tag) {
        // Passes the tag to the library's init; it does not set the tag field read by getTag.
        com.orhanobut.logger.Logger.init(tag);
    }

    private static String getTag(){
        if (tag == null) return "belrara";
        return tag;
    }

    /**
     * 普通信息日志
     */
    public static void i(String message, Object... args) {
        // String.valueOf turns a null message into "null" rather than failing.
        com.orhanobut.logger.Logger.t(getTag()).i(String.valueOf(message), args);
    }

    public static void debug(Object message, Object... args) {
        // Fixed tag, independent of the configured one.
        com.orhanobut.logger.Logger.t("debug").d(String.valueOf(message), args);
    }

    public static void dJson(Object message) {
        com.orhanobut.logger.Logger.t("debug").json(String.valueOf(message));
    }

    /**
     * 调试日志
     */
    public static void d(Object message, Object... args) {
        com.orhanobut.logger.Logger.t(getTag()).d(String.valueOf(message), args);
    }

    /**
     * 错误日志
     */
    public static void e(String message, Object... args) {
        com.orhanobut.logger.Logger.t(getTag()).e(String.valueOf(message), args);
    }

    /**
     * 错误日志
     */
    public static void e(Throwable throwable, String message, Object... args) {
        com.orhanobut.logger.Logger.t(getTag()).e(throwable, String.valueOf(message), args);
    }

    /**
     * 警告日志
     */
    public static void w(String message, Object... args) {
        com.orhanobut.logger.Logger.t(getTag()).w(String.valueOf(message), args);
    }

    /**
     * 详细日志
     */
    public static void v(String message, Object... args) {
        com.orhanobut.logger.Logger.t(getTag()).v(String.valueOf(message), args);
    }

    /**
     * json 日志
     *
     * @param json Json Data
     */
    public static void json(String json) {
        com.orhanobut.logger.Logger.t(getTag()).json(String.valueOf(json));
    }

    public static void toJson(Object src) {
        // Serialized with the shared pretty-printing Gson before logging.
        com.orhanobut.logger.Logger.t(getTag()).json(GsonUtils.toJson(src));
    }


}
