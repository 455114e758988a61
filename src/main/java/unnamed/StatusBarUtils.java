/*
 * Sets an Activity's status bar icon tone (the dark flag) and layout flags, choosing a method per
 * ROM. setStatusBarDarkMode asks RomUtils for the ROM type. It routes either to
 * applySystemUiFlags, which uses the standard View system UI visibility API, or to one of two
 * reflective routines. Those routines first apply setSystemUiFlagsBasic, then toggle a vendor
 * window flag, and fall back to applySystemUiFlags when reflection fails. Each
 * setSystemUiVisibility call replaces the decor view's whole mask, so flags set elsewhere are
 * cleared.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.immersive.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * With forceChange on Lollipop and later, the light/fullscreen pair picks layout flags, and
     * dark adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only on M and later. Light true with fullscreen
     * false matches no branch and leaves the window as it is. Without forceChange only the icon
     * tone is set, e.g. dark on M gives LIGHT_STATUS_BAR alone, otherwise SYSTEM_UI_FLAG_VISIBLE
     * clears every flag. Exceptions are swallowed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void applySystemUiFlags(Activity activity, boolean light, boolean fullscreen, boolean forceChange, boolean dark) {
        try {
            if (forceChange) {
                Window window = activity.getWindow();
                // 使用系统提供的Api设置状态栏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (light && fullscreen) {
                        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else if (!light && !fullscreen) {
                        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else if (!light) {
                        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                }
            } else {
                View decor = activity.getWindow().getDecorView();
                if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns false and does nothing for a null activity. Reads a static bit and an instance flag
     * word from WindowManager.LayoutParams by reflection, sets or clears the bit according to
     * dark, and reapplies the params; true means that write succeeded.
     */
    private static boolean setMeizuStatusBarDark(Activity activity, boolean light, boolean fullscreen, boolean forceChange, boolean dark) {
        boolean result = false;
        if (null != activity) {
            // Runs before the reflection, so the layout flags change even when reflection fails.
            setSystemUiFlagsBasic(activity, light, fullscreen);

            try {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    // Clearing ANDs with the complement, e.g. flags 0b1010 with bit 0b0010 become
                    // 0b1000.
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignored) {
            }
            // Below version 7 this returns true without the standard call; if reading the version
            // throws, control drops to the standard call below and still returns true.
            if (result) {
                try {
                    // 较新的Flyme版本同时使用系统Api设置
                    if (RomUtils.getFlymeVersion() >= 7) {
                        applySystemUiFlags(activity, light, fullscreen, forceChange, dark);
                    }
                    return result;
                } catch (Exception ignored) {
                }
            }
            // Reached mainly when reflection failed, so the standard API is then the only change
            // beyond the basic layout flags.
            applySystemUiFlags(activity, light, fullscreen, forceChange, dark);
        }
        return result;
    }

    /**
     * Uses the same three layout combinations as applySystemUiFlags, from Jelly Bean on, with no
     * icon tone; light true with fullscreen false sets nothing.
     */
    private static void setSystemUiFlagsBasic(Activity activity, boolean light, boolean fullscreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (light && fullscreen) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (!light && !fullscreen) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else if (!light && fullscreen) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    /**
     * Sets layout flags, then calls the window's setExtraFlags(value, mask) by reflection with the
     * dark-mode bit as mask, so only that bit changes. Dark passes the bit and otherwise 0 clears
     * it. Any reflection error falls back to applySystemUiFlags and returns false.
     */
    private static boolean setMiuiStatusBarDark(Activity activity, boolean light, boolean fullscreen, boolean forceChange, boolean dark) {
        setSystemUiFlagsBasic(activity, light, fullscreen);

        Window window = activity.getWindow();
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            applySystemUiFlags(activity, light, fullscreen, forceChange, dark);
            return false;
        }
    }

    /**
     * The boolean results of the ROM helpers are ignored here.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean light, boolean fullscreen, boolean forceChange, boolean dark) {
        // MIUI 7 and later and native Android use the standard API; any ROM type not listed changes
        // nothing.
        switch (RomUtils.getLightStatusBarAvailableRomType()) {
            case RomUtils.AvailableRomType.MIUI:
                if (RomUtils.getMIUIVersionCode() >= 7) {
                    applySystemUiFlags(activity, light, fullscreen, forceChange, dark);
                } else {
                    setMiuiStatusBarDark(activity, light, fullscreen, forceChange, dark);
                }
                break;
            case RomUtils.AvailableRomType.FLYME:
                setMeizuStatusBarDark(activity, light, fullscreen, forceChange, dark);
                break;
            case RomUtils.AvailableRomType.ANDROID_NATIVE:
                applySystemUiFlags(activity, light, fullscreen, forceChange, dark);
                break;
        }
    }


}
