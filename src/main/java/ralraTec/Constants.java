/*
 * Declares no constants, fields or methods, and only reserves the type name.
 */
package ralraTec;

public class Constants {
}
