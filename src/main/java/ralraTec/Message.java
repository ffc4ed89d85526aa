/*
 * Plain mutable pair of a label string and a payload string, with no validation.
 */
package ralraTec;

public class Message {
    public String label;
    public String payload;
}
