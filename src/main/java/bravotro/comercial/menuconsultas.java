/*
 * Declares an empty public class with no fields or methods.
 */
package bravotro.comercial;

public class menuconsultas {}
