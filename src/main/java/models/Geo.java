/*
 * Geo and its nested Point declare no fields or methods.
 */
package models;

public class Geo {
    public static class Point {
    }
}
