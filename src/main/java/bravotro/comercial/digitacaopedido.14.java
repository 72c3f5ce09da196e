package bravotro.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity {
    public static double _vtotalkg;
    public static double _vtotalvalor;
    public static double _vtotalvlrfixo;
    public static double _vtotalvlrvariavel;
    public static digitacaopedido mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public TabHostWrapper _tabhped = null;
    public SQL.CursorWrapper _vcursorcliente = null;
    public SQL.CursorWrapper _vcursorfilial = null;
    public SQL.CursorWrapper _vcursortabela = null;
    public SQL.CursorWrapper _vcursorpedidos = null;
    public ButtonWrapper _vbtgravarpedido = null;
    public SpinnerWrapper _vlistoperacao = null;
    public EditTextWrapper _veditordemfornecimento = null;
    public SpinnerWrapper _vlistfilial = null;
    public SpinnerWrapper _vlisttabela = null;
    public SpinnerWrapper _vlisttipofrete = null;
    public SpinnerWrapper _vlistcpagto = null;
    public SpinnerWrapper _vlistfrete = null;
    public EditTextWrapper _veditdtprazo = null;
    public EditTextWrapper _veditobs = null;
    public List _vlistdigitados = null;
    public Map _vmapcombodigitados = null;
    public SQL.CursorWrapper _vempresaatual = null;
    public main _main = null;
    public dbutils _dbutils = null;
    public digitacaopedidolistagem _digitacaopedidolistagem = null;
    public utils _utils = null;

    public static class _peditens {
        public boolean IsInitialized;
        public String Produto;
        public String Quant;
        public String QuantKg;
        public String Preco;
        public String PrecoBase;
        public String PrazoEntrega;
        public String Combo;

        public void Initialize() {
            IsInitialized = true;
            Produto = "";
            Quant = "";
            QuantKg = "";
            Preco = "";
            PrecoBase = "";
            PrazoEntrega = "";
            Combo = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /*
     * Saves the order: validates the entered data, stores the order items and combo items,
     * applies the blocking rules (price, weight, credit, minimum value, financial situation,
     * operation and payment) and stores the order header.
     */
    public static String _vbtgravarpedido_click() throws Exception {
        List _list = new List();
        Map _map = new Map();
        long _vpedidolocal;
        String _vdatapedidolocal;
        _list.Initialize();
        _map.Initialize();
        if (digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem().equals("")) {
            Common.Msgbox(BA.ObjectToCharSequence("Selecione a Operação"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            return "";
        }
        if (digitacaopedido.mostCurrent._veditdtprazo.getText().equals("")) {
            Common.Msgbox(BA.ObjectToCharSequence("Selecione o prazo de entrega"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            digitacaopedido.mostCurrent._tabhped.setCurrentTab(0);
            return "";
        }
        if (digitacaopedido.mostCurrent._vlistdigitados.getSize() == 0 && _vtotalvlrfixo == 0.0 && _vtotalvlrvariavel == 0.0) {
            Common.Msgbox(BA.ObjectToCharSequence("É necessário adicionar Itens ao Pedido"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            digitacaopedido.mostCurrent._tabhped.setCurrentTab(1);
            return "";
        }
        if (!_valida_combo()) {
            Common.Msgbox(BA.ObjectToCharSequence("Itens de Combo invalidos..."), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
            digitacaopedido.mostCurrent._tabhped.setCurrentTab(2);
            return "";
        }
        digitacaopedido.mostCurrent._vbtgravarpedido.setEnabled(false);
        _vtotalvalor = 0.0;
        _vtotalkg = 0.0;
        if (main._voperacaopedido.equals("A")) {
            // Editing an existing order: its previous rows are replaced
            _vpedidolocal = (long) Double.parseDouble(digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal"));
            _vdatapedidolocal = digitacaopedido.mostCurrent._vcursorpedidos.GetString("dataPedidoLocal");
            main._vsql.ExecNonQuery("DELETE FROM pedido WHERE pedidoLocal=" + BA.NumberToString(_vpedidolocal));
            main._vsql.ExecNonQuery("DELETE FROM pedido_item WHERE pedidoLocal=" + BA.NumberToString(_vpedidolocal));
            main._vsql.ExecNonQuery("DELETE FROM pedido_item_combo WHERE pedidoLocal=" + BA.NumberToString(_vpedidolocal));
        } else {
            // New order: the local number is built from the current date and time
            DateTime.setDateFormat("yyyyMMdd");
            DateTime.setTimeFormat("HHmmss");
            _vpedidolocal = (long) Double.parseDouble(DateTime.Date(DateTime.getNow()) + DateTime.Time(DateTime.getNow()));
            SQL.CursorWrapper _vcursorpedido = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    main._vsql.ExecQuery("SELECT MAX(pedidoLocal) as pedidoLocal FROM pedido"));
            _vcursorpedido.setPosition(0);
            DateTime.setDateFormat("dd/MM/yyyy");
            DateTime.setTimeFormat("HH:mm:ss");
            _vdatapedidolocal = DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow());
        }
        DateTime.setDateFormat("dd/MM/yyyy");
        DateTime.setTimeFormat("HH:mm:ss");
        try {
            _list.Initialize();
            String _status = "L";
            String _auxpedmin = "";
            for (int _i = 0; _i <= digitacaopedido.mostCurrent._vlistdigitados.getSize() - 1; _i++) {
                _peditens _vitens = (_peditens) digitacaopedido.mostCurrent._vlistdigitados.Get(_i);
                _vtotalkg += Double.parseDouble(_vitens.QuantKg.replace(",", "."));
                _vtotalvalor += Double.parseDouble(_vitens.Preco) * Double.parseDouble(_vitens.Quant.replace(",", "."));
                _map.Initialize();
                _map.Put("pedidoLocal", _vpedidolocal);
                _map.Put("produto", _vitens.Produto.substring(0, _vitens.Produto.indexOf("-")));
                _map.Put("sequencia", _i + 1);
                _map.Put("quantidade", _vitens.Quant);
                _map.Put("quantidadeKG", _vitens.QuantKg);
                digitacaopedido.mostCurrent._vcursorfilial.setPosition(digitacaopedido.mostCurrent._vlistfilial.getSelectedIndex());
                _map.Put("empresa", digitacaopedido.mostCurrent._vcursorfilial.GetString("empresa"));
                _map.Put("preco", _vitens.Preco);
                _map.Put("precoBase", _vitens.PrecoBase);
                _map.Put("prazoEntrega", _vitens.PrazoEntrega);
                double _percentual = 1.0;
                if (!utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "PERCENTUAL_APROVACAO_AUTOMATICA").equals("")) {
                    _percentual = 1.0 - (Double.parseDouble(utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "PERCENTUAL_APROVACAO_AUTOMATICA")) + 0.0) / 100.0;
                }
                double _preco = Double.parseDouble(_vitens.Preco);
                double _precobase = Double.parseDouble(_vitens.PrecoBase);
                // Price below the allowed share of the base price blocks the order
                if (_precobase != 0.0 && _precobase * _percentual > _preco) {
                    _auxpedmin = "Preço";
                    _status = "B";
                }
                _list.Add(_map.getObject());
            }
            dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "pedido_item", _list);
            _list.Initialize();
            for (int _c = 0; _c <= digitacaopedido.mostCurrent._vmapcombodigitados.getSize() - 1; _c++) {
                int _idcombo = (int) BA.ObjectToNumber(digitacaopedido.mostCurrent._vmapcombodigitados.GetKeyAt(_c));
                Map _mdigitado = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (java.util.Map) digitacaopedido.mostCurrent._vmapcombodigitados.Get(digitacaopedido.mostCurrent._vmapcombodigitados.GetKeyAt(_c)));
                for (int _j = 0; _j <= _mdigitado.getSize() - 1; _j++) {
                    int _produto = (int) BA.ObjectToNumber(_mdigitado.GetKeyAt(_j));
                    String[] _aux = Regex.Split(";", BA.ObjectToString(_mdigitado.GetValueAt(_j)));
                    double _quant = utils._val(digitacaopedido.mostCurrent.activityBA, _aux[0]);
                    double _pqtdecombo = _pega_quant_combo(BA.NumberToString(_idcombo), BA.NumberToString(_produto));
                    double _ppeso = Double.parseDouble(_pega_peso_produto2(BA.NumberToString(_produto), _pqtdecombo * _quant));
                    double _pcombo = Double.parseDouble(_pega_preco_combo(BA.NumberToString(_idcombo), BA.NumberToString(_produto)));
                    if (!(_quant > 0.0)) {
                        continue;
                    }
                    _map.Initialize();
                    _map.Put("pedidoLocal", _vpedidolocal);
                    _map.Put("produto", _produto);
                    _map.Put("sequencia", _j + 1);
                    _map.Put("quantidade", _quant);
                    _map.Put("quantidadeKG", _ppeso);
                    digitacaopedido.mostCurrent._vcursorfilial.setPosition(digitacaopedido.mostCurrent._vlistfilial.getSelectedIndex());
                    _map.Put("empresa", digitacaopedido.mostCurrent._vcursorfilial.GetString("empresa"));
                    _map.Put("preco", _pcombo);
                    _map.Put("precoBase", _pcombo);
                    _map.Put("idCombo", digitacaopedido.mostCurrent._vmapcombodigitados.GetKeyAt(_c));
                    _map.Put("prazoEntrega", "");
                    _vtotalkg += _ppeso;
                    _vtotalvalor += _pcombo * _quant * _pqtdecombo;
                    _list.Add(_map.getObject());
                }
            }
            dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "pedido_item_combo", _list);
            String _motivo;
            if (digitacaopedido.mostCurrent._vempresaatual.GetString("EMPRESA").contains(BA.NumberToString(1)) && _vtotalkg < 600.0) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Peso";
                _motivo = "Pedido bloqueado devido a peso mínimo - Comercial";
                _status = "B";
            } else {
                _motivo = "Pedido bloqueado devido o preço - Comercial";
            }
            SQL.CursorWrapper _vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    main._vsql.ExecQuery2("SELECT SUM(totalPedido) from pedido where cliente = ? and (status != 'I' and status != 'N')",
                    new String[]{BA.ObjectToString(main._vcodigocliente)}));
            _vcursor.setPosition(0);
            double _totalcredito = _vcursor.GetDouble2(0) + _vtotalvalor;
            _vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    main._vsql.ExecQuery2("SELECT saldoLimite,diasAtraso from credito_cliente where cliente = ?",
                    new String[]{BA.ObjectToString(main._vcodigocliente)}));
            double _saldocredito;
            int _diasatraso;
            if (_vcursor.getRowCount() > 0) {
                _vcursor.setPosition(0);
                _saldocredito = _vcursor.GetDouble2(0);
                _diasatraso = _vcursor.GetInt2(1);
            } else {
                _saldocredito = 0.0;
                _diasatraso = 0;
            }
            DateTime.setDateFormat("yyyyMMdd");
            if (_totalcredito > _saldocredito) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Limite";
                _motivo = "Pedido bloqueado devido a limite excedido";
                _status = "B";
            }
            if (_totalcredito < Double.parseDouble(utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "VALOR_MINIMO_PEDIDO")) + 0.0) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Pedido Minimo";
                _motivo = "Pedido bloqueado pelo total ser menor que o valor do pedido minimo.";
                _status = "B";
            }
            if (utils._pega_situacao(digitacaopedido.mostCurrent.activityBA, main._vcodigocliente).equals("S")) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Financeiro";
                _motivo = "Pedido bloqueado devido a problemas financeiros";
                _status = "B";
            }
            String _codoperacao = digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem().indexOf("-"));
            String _cpag = digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem().indexOf("-"));
            // Operations and payment terms listed in the blocking parameters always block the order
            String _statuspedido = "B";
            if (utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "BLOQUEIO_TROCA").contains("," + _codoperacao + ",")) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Troca";
                _motivo = "Pedido bloqueado devido Operação de Venda";
            } else if (utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "BLOQUEIO_BONIFICACAO").contains("," + _codoperacao + ",")) {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Bonificação";
                _motivo = "Pedido bloqueado devido Operação de Venda";
            } else if (!utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "BLOQUEIO_FINANCEIRO").contains("," + _codoperacao + ",")
                    && !_cpag.equalsIgnoreCase("99") && !_cpag.equalsIgnoreCase("907")) {
                _statuspedido = _status;
            } else {
                _auxpedmin = _auxpedmin + utils._se(digitacaopedido.mostCurrent.activityBA, !_auxpedmin.equals(""), " - ", "") + "Financeiro";
                _motivo = "Pedido bloqueado devido Pagamento";
            }
            if (_codoperacao.equals("91")) {
                _auxpedmin = "";
                _motivo = "";
                _statuspedido = "L";
            }
            DateTime.setDateFormat("dd/MM/yyyy");
            DateTime.setTimeFormat("HH:mm:ss");
            _list.Initialize();
            _map.Initialize();
            _map.Put("empresa", digitacaopedido.mostCurrent._vcursorfilial.GetString("empresa"));
            _map.Put("pedidoLocal", _vpedidolocal);
            _map.Put("pedidoERP", Common.Null);
            _map.Put("onAndroid", 1);
            _map.Put("cliente", main._vcodigocliente);
            _map.Put("ies_finalidade", digitacaopedido.mostCurrent._vcursorcliente.GetString("inscricaoEstadual") != null
                    && digitacaopedido.mostCurrent._vcursorcliente.GetString("inscricaoEstadual").length() != 0 ? 1 : 2);
            _map.Put("condicaoPagto", digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistcpagto.getSelectedItem().indexOf("-")));
            _map.Put("operacaoVenda", digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem().indexOf("-")));
            digitacaopedido.mostCurrent._vcursortabela.setPosition(digitacaopedido.mostCurrent._vlisttabela.getSelectedIndex());
            _map.Put("tabelaPreco", digitacaopedido.mostCurrent._vcursortabela.GetString("tabela"));
            _map.Put("observacao", digitacaopedido.mostCurrent._veditobs.getText());
            _map.Put("ordemFornecimento", digitacaopedido.mostCurrent._veditordemfornecimento.getText());
            _map.Put("dataPedidoLocal", _vdatapedidolocal);
            _map.Put("totalPedido", _vtotalvalor);
            _map.Put("frete", utils._getid(digitacaopedido.mostCurrent.activityBA, digitacaopedido.mostCurrent._vlistfrete.getSelectedItem()));
            _map.Put("tipoFrete", digitacaopedido.mostCurrent._vlisttipofrete.getSelectedItem()
                    .substring(0, digitacaopedido.mostCurrent._vlisttipofrete.getSelectedItem().indexOf("-")));
            _map.Put("filial", digitacaopedido.mostCurrent._vcursorfilial.GetString("codFilial"));
            _map.Put("vendedor", main._vusuariocodigo);
            _map.Put("status", _statuspedido);
            _map.Put("motivoBloqueio", _auxpedmin);
            _list.Add(_map.getObject());
            dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "Pedido", _list);
            if (main._vgravavisita) {
                _list.Initialize();
                _map.Initialize();
                _map.Put("cliente", main._vcodigocliente);
                _map.Put("data", _vdatapedidolocal);
                _map.Put("tipo", "P");
                _map.Put("motivo", "");
                _map.Put("observacao", "Pedido digitado");
                _map.Put("pedido", _vpedidolocal);
                _map.Put("enviado", "");
                _list.Add(_map.getObject());
                dbutils._insertmaps(digitacaopedido.mostCurrent.activityBA, main._vsql, "visitas", _list);
                main._vgravavisita = false;
            }
            if (!(_saldocredito - _totalcredito < 0.0) && _diasatraso <= 0) {
                if (_statuspedido.equals("L")) {
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Pedido aguardando integração. Em caso de entrega futura será reanalisado crédito na data do faturamento"), true);
                } else {
                    Common.ToastMessageShow(BA.ObjectToCharSequence(_motivo), true);
                }
            } else if (_statuspedido.equals("L")) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("Cliente com problema(s) financeiro(s)"), true);
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("Cliente com problema(s) financeiro(s)\n" + _motivo), true);
            }
        } catch (Exception e) {
            digitacaopedido.processBA.setLastException(e);
            Common.LogImpl("317432852", Common.LastException(digitacaopedido.mostCurrent.activityBA).getMessage(), 0);
            Common.Msgbox(BA.ObjectToCharSequence("Ocorreu um erro ao inserir o pedido"), BA.ObjectToCharSequence("Atenção"), digitacaopedido.mostCurrent.activityBA);
        }
        if (main._chamadigitacao) {
            main._chamadigitacao = false;
            Common.StartActivity(digitacaopedido.processBA, digitacaopedidolistagem.getObject());
        }
        digitacaopedido.mostCurrent._activity.Finish();
        return "";
    }
}
