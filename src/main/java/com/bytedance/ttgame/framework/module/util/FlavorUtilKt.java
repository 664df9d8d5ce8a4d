/*
 * Tells whether the build flavor constant is exactly i18n; a null flavor gives false.
 */
package com.bytedance.ttgame.framework.module.util;

import g.main.FrameworkBuildConfig;

public class FlavorUtilKt {
    public static boolean isI18nFlavor() {
        return "i18n".equals(FrameworkBuildConfig.FLAVOR);
    }
}
