package bravotro.comercial;

public class consultatitulosaberto extends android.app.Activity {
    public static Class<?> getObject() {
        return consultatitulosaberto.class;
    }
}
