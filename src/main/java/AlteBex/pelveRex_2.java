/*
 * Declares an interface with one void method taking a String.
 */
package AlteBex;

public interface pelveRex_2{
    /**
     * The contract leaves the handling of a null or empty value to implementers.
     */
    void CQstqSQ_calbero(String value);
}
