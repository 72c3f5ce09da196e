package bravotro.comercial;

public class digitacaopesquisa extends android.app.Activity {
    public static Class<?> getObject() {
        return digitacaopesquisa.class;
    }
}
