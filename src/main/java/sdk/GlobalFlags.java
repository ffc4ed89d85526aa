/*
 * Holds one process-wide switch, enabled, which starts true and any code may reassign.
 */
package sdk;

public class GlobalFlags {
    public static boolean enabled = true;
}
