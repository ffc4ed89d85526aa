/*
 * Declares an empty Rules class with an empty nested Link type.
 */
package rules;

public class Rules {
    public static class Link {
    }
}
