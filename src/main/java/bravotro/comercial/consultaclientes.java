/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package bravotro.comercial;

public class consultaclientes {}
