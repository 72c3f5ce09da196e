package bravotro.comercial;

public class consultanivelestoque {}
