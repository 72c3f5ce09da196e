package bravotro.comercial;

public class digitacaopedidolistagem extends android.app.Activity {
    public static String _vpedidoselecionado = "";
    public static Class<?> getObject() {
        return digitacaopedidolistagem.class;
    }
}
