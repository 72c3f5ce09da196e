// Stand-in for the B4A DateUtils library module (not the real one): only referenced as a field type, no member is used.
package b4a.example;

public class dateutils {
}
