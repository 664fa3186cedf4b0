package com.solrinor.utils;

/**
 * 全局配置
 */
public class ConfigInfo {

    /** 是否播放提示音 */
    public static boolean isPlayTipVoice;
    /** 产品代码 */
    public static String pcode;
}
