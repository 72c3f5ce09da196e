/*
 * Declares an empty class with no members or behaviour.
 */
package bravotro.comercial;

public class consultaroteiro {}
