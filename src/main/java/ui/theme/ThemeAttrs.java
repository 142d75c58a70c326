/*
 * Holds a public static array of thirteen consecutive integer values.
 */
package ui.theme;

public abstract class ThemeAttrs {
    public static final int[] attrs = {2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720};
}
