package bravotro.comercial;

public class consultameta {}
