-- Stand-in for the company server (not the real one): its tables and seed data (H2); columns as the app's, srv_* = server only
CREATE TABLE acesso (vendedor VARCHAR, senha VARCHAR, nome VARCHAR, tipo_usuario INTEGER, alcada VARCHAR);
CREATE TABLE usuario (srv_vendedor VARCHAR, ignorarHierarquia INTEGER, aprovacaoPedidoTroca INTEGER, aprovacaoPedidoBonificacao INTEGER, aprovacaoPedidoPreco INTEGER, aprovacaoPedidoCorte INTEGER, aprovacaoPedidoFinanceiro INTEGER);
CREATE TABLE parametro (CHAVE VARCHAR, VALOR VARCHAR);
CREATE TABLE cliente (idCliente VARCHAR, nome VARCHAR, cidade VARCHAR, estado VARCHAR, tabela VARCHAR, condicaoPagamento INTEGER, operacaoVenda INTEGER, tipoFrete INTEGER, tipoCarga INTEGER, desconto DOUBLE PRECISION, tipologia VARCHAR, rede VARCHAR, ies_situacao VARCHAR, inscricaoEstadual VARCHAR, cnpj VARCHAR, srv_vendedor VARCHAR);
CREATE TABLE titulos (CLIENTE VARCHAR, NUMERO VARCHAR, VENCIMENTO VARCHAR, VALOR DOUBLE PRECISION, ATRASO INTEGER);
CREATE TABLE credito_cliente (cliente VARCHAR, valorCreditoConcedido DOUBLE PRECISION, saldoLimite DOUBLE PRECISION, ies_aprovacao VARCHAR, dataCreditoConcedido VARCHAR, dataAtualizacao VARCHAR, dataUltimaFatura VARCHAR, valorDebitoVencido DOUBLE PRECISION, valorDebitoVencer DOUBLE PRECISION, valorJurosNaoPago DOUBLE PRECISION, diasAtraso INTEGER);
CREATE TABLE filial (codFilial VARCHAR, nome VARCHAR, empresa VARCHAR);
CREATE TABLE operacaovenda (idOperacaoVenda INTEGER, descricao VARCHAR);
CREATE TABLE condicao_pagamento (idCondicaoPagto INTEGER, descricao VARCHAR, dias INTEGER, LIB VARCHAR);
CREATE TABLE tipo_frete (idTipoFrete INTEGER, descricao VARCHAR);
CREATE TABLE produto (idProduto INTEGER, nome VARCHAR, empresa VARCHAR, grupo VARCHAR, subgrupo VARCHAR, unidade VARCHAR, unidadeComercial VARCHAR, quantidadeEmbalagem DOUBLE PRECISION);
CREATE TABLE grupo (idGrupo VARCHAR, descricao VARCHAR);
CREATE TABLE estoque (produto INTEGER, filial VARCHAR, estoque DOUBLE PRECISION);
CREATE TABLE preco_base (produto INTEGER, tabela VARCHAR, frete INTEGER, valor DOUBLE PRECISION);
CREATE TABLE ordem_precos (ordem INTEGER, tipo INTEGER);
CREATE TABLE ordem_coluna (tipo INTEGER, nome VARCHAR, ordem INTEGER);
CREATE TABLE preco_especifico (tipoFiltro INTEGER, tipo VARCHAR, produto VARCHAR, condicaoPagto VARCHAR, cliente VARCHAR, empresa VARCHAR, filial VARCHAR, tipologia VARCHAR, rede VARCHAR, grupo VARCHAR, subgrupo VARCHAR, quantidadeInicial DOUBLE PRECISION, quantidadeFinal DOUBLE PRECISION, dataInicial VARCHAR, dataFinal VARCHAR, valor DOUBLE PRECISION);
CREATE TABLE impostos_fixos (origem VARCHAR, destino INTEGER, grupo VARCHAR, subgrupo VARCHAR, ordem INTEGER, valor DOUBLE PRECISION);
CREATE TABLE preco_condicao_fixo (idCondicaoPagto INTEGER, valor DOUBLE PRECISION);
CREATE TABLE preco_logistico (idFilial VARCHAR, valor DOUBLE PRECISION);
CREATE TABLE preco_frete (origem VARCHAR, destino INTEGER, tipoFrete INTEGER, valor DOUBLE PRECISION);
CREATE TABLE horario_corte (filial VARCHAR, dia INTEGER, horario VARCHAR);
CREATE TABLE combo (id INTEGER, descricao VARCHAR, tipo VARCHAR, qt_min DOUBLE PRECISION);
CREATE TABLE combo_item (id_combo INTEGER, produto INTEGER, preco DOUBLE PRECISION, quantidade DOUBLE PRECISION, perc_minimo DOUBLE PRECISION);
CREATE TABLE historico_faturamento (nrNotaFiscal VARCHAR, produto INTEGER, qtdPedido DOUBLE PRECISION, qtdFaturada DOUBLE PRECISION, precoUnitarioPedido DOUBLE PRECISION, precoUnitarioFaturado DOUBLE PRECISION, dataPedido VARCHAR, dataFaturamento VARCHAR, condPagto VARCHAR, operacaoVenda VARCHAR, cliente VARCHAR, serieNotaFiscal VARCHAR);
CREATE TABLE pedido (pedidoLocal BIGINT, pedidoERP VARCHAR, onAndroid INTEGER, empresa VARCHAR, cliente VARCHAR, ies_finalidade INTEGER, condicaoPagto INTEGER, operacaoVenda INTEGER, tabelaPreco VARCHAR, observacao VARCHAR, ordemFornecimento VARCHAR, dataPedidoLocal VARCHAR, totalPedido DOUBLE PRECISION, frete INTEGER, tipoFrete INTEGER, filial VARCHAR, vendedor VARCHAR, status VARCHAR, motivoBloqueio VARCHAR);
CREATE TABLE pedido_item (pedidoLocal BIGINT, sequencia INTEGER, produto INTEGER, empresa VARCHAR, quantidade DOUBLE PRECISION, quantidadeKG DOUBLE PRECISION, preco DOUBLE PRECISION, precoBase DOUBLE PRECISION, prazoEntrega VARCHAR, srv_vendedor VARCHAR);
CREATE TABLE pedido_item_combo (pedidoLocal BIGINT, sequencia INTEGER, produto INTEGER, empresa VARCHAR, idCombo INTEGER, quantidade DOUBLE PRECISION, quantidadeKG DOUBLE PRECISION, preco DOUBLE PRECISION, precoBase DOUBLE PRECISION, prazoEntrega VARCHAR, srv_vendedor VARCHAR);
CREATE TABLE ACOTA (TP_COTA VARCHAR, PROCESSO VARCHAR, CD_CLASSEP VARCHAR, DS_COTA VARCHAR, QT_COTA DOUBLE PRECISION, VLPMCOTA DOUBLE PRECISION, QT_FAT DOUBLE PRECISION, VLPMFAT DOUBLE PRECISION, VLPERCQTDE DOUBLE PRECISION, VLPERCPRE DOUBLE PRECISION);
CREATE TABLE CPRODUTO (CD_CLASSEP VARCHAR, DS_CLASSEP VARCHAR);
CREATE TABLE motivovisita (id INTEGER, descricao VARCHAR);
CREATE TABLE PMERCPRO (PRODUTO INTEGER, DESCRICAO VARCHAR);
CREATE TABLE visita_recebida (vendedor VARCHAR, cliente VARCHAR, data VARCHAR, motivo VARCHAR, id_pedido VARCHAR, observacao VARCHAR);
CREATE TABLE pesquisa_recebida (vendedor VARCHAR, CLIENTE VARCHAR, PRODUTO VARCHAR, PRECODIG VARCHAR, TIPODIG VARCHAR, DATADIG VARCHAR, HORADIG VARCHAR, OBS VARCHAR);

INSERT INTO acesso VALUES ('101', 'abc', 'João Vendedor', 1, ''), ('201', 'xyz', 'Maria Aprovadora', 2, '10');
INSERT INTO usuario VALUES ('101', 0, 0, 0, 0, 0, 0), ('201', 1, 1, 1, 1, 1, 1);
INSERT INTO parametro VALUES ('VALOR_MINIMO_PEDIDO', '100'), ('DESCONTO_MAXIMO', '5'), ('PERCENTUAL_APROVACAO_AUTOMATICA', '2'),
 ('OPERACAO_VENDA_PADRAO', '1'), ('BLOQUEIO_TROCA', ',5,'), ('BLOQUEIO_BONIFICACAO', ',6,'), ('BLOQUEIO_FINANCEIRO', ',7,');
INSERT INTO cliente VALUES
 ('1001', 'Mercado D''Ouro', 'CURITIBA', 'PR', '1', 28, 1, 1, 1, NULL, 'SUPERMERCADO', 'REDE SUL', 'N', '9012345678', '11.111.111/0001-11', '101'),
 ('1002', 'Padaria Sol Nascente', 'CURITIBA', 'PR', '1', 28, 1, 1, 1, 0, 'PADARIA', '', 'N', '', '22.222.222/0001-22', '101'),
 ('1003', 'Atacado Norte', 'LONDRINA', 'PR', '2', 42, 1, 1, 2, 2, 'ATACADO', 'REDE NORTE', 'N', '9087654321', '33.333.333/0001-33', '101'),
 ('1004', 'Mercearia Lua', 'LONDRINA', 'PR', '2', 1, 1, 1, 1, NULL, 'MERCEARIA', '', 'N', '', '44.444.444/0001-44', '201');
INSERT INTO titulos VALUES ('1003', '4501', '25/01/2024', 3200.5, 35), ('1003', '4517', '17/02/2024', 1000, 12), ('1001', '4522', '28/03/2024', 8000, 0);
INSERT INTO credito_cliente VALUES
 ('1001', 50000, 42000, 'A', '2023-01-10', '2024-03-01', '2024-02-20', 0, 8000, 0, 0),
 ('1002', 10000, 10000, 'A', '2023-06-01', '2024-03-01', '2024-01-15', 0, 0, 0, 0),
 ('1003', 20000, 1500, 'S', '2022-08-05', '2024-03-01', '2023-12-18', 3200.5, 1000, 45.3, 35);
INSERT INTO filial VALUES ('10', 'Matriz Curitiba', '1'), ('20', 'Filial Londrina', '1');
INSERT INTO operacaovenda VALUES (1, 'Venda'), (5, 'Troca'), (6, 'Bonificação'), (91, 'Venda Especial');
INSERT INTO condicao_pagamento VALUES (1, 'A Vista', 0, 'L'), (28, '28 Dias', 28, 'L'), (42, '28/42 Dias', 42, 'L'), (99, 'Antecipado', 0, 'N');
INSERT INTO tipo_frete VALUES (1, 'Truck'), (2, 'Carreta');
INSERT INTO produto VALUES
 (100, 'Farinha de Trigo Tipo 1 5kg', '1', '1', '11', 'FD', 'FD 5x5kg', 25),
 (101, 'Farinha de Trigo Integral 1kg', '1', '1', '12', 'FD', 'FD 10x1kg', 10),
 (200, 'Biscoito Maisena 400g', '1', '2', '21', 'CX', 'CX 20x400g', 8),
 (201, 'Biscoito Recheado 140g', '1', '2', '22', 'CX', 'CX 48x140g', 6.72),
 (300, 'Macarrão Espaguete 500g', '1', '3', '31', 'FD', 'FD 20x500g', 10);
INSERT INTO grupo VALUES ('1', 'Farinhas'), ('2', 'Biscoitos'), ('3', 'Massas');
INSERT INTO estoque VALUES (100, '10', 500), (101, '10', 200), (200, '10', 120), (201, '20', 90), (300, '20', 80);
INSERT INTO preco_base VALUES (100, '1', 1, 95.5), (101, '1', 1, 42), (200, '1', 1, 55), (201, '1', 1, 70), (300, '1', 1, 38.9),
 (100, '2', 1, 98), (101, '2', 1, 43.5), (200, '2', 1, 57.2), (201, '2', 1, 72), (300, '2', 1, 40);
INSERT INTO ordem_precos VALUES (1, 1), (2, 3), (3, 5);
INSERT INTO ordem_coluna VALUES (1, 'Cliente', 1), (1, 'Empresa', 2), (3, 'Grupo', 1), (3, 'Subgrupo', 2), (5, 'Cliente', 1), (5, 'Filial', 2);
INSERT INTO preco_especifico VALUES
 (1, 'R$', '100', '28', '1001', '1', 'Todos', 'Todos', 'Todos', 'Todos', 'Todos', 0, 0, '2024-01-01', '', 92),
 (3, '%', '200', 'Todos', 'Todos', '1', 'Todos', 'PADARIA', 'Todos', '2', '21', 0, 0, '2024-01-01', '', -3);
INSERT INTO impostos_fixos VALUES ('10', 18, 'Todos', 'Todos', 1, 2);
INSERT INTO preco_condicao_fixo VALUES (42, 1.5);
INSERT INTO preco_logistico VALUES ('20', 3);
INSERT INTO preco_frete VALUES ('10', 18, 1, 0.5);
INSERT INTO horario_corte VALUES ('10', 1, '16:00'), ('10', 2, '16:00'), ('10', 3, '16:00'), ('10', 4, '16:00'), ('10', 5, '14:00');
INSERT INTO combo VALUES (1, 'Kit Café da Manhã', 'Fixo', 0);
INSERT INTO combo_item VALUES (1, 200, 52, 2, 0), (1, 101, 40, 1, 0);
INSERT INTO historico_faturamento VALUES
 ('000123', 100, 10, 10, 95.5, 95.5, '2024-02-10', '2024-02-12', '28 Dias', 'Venda', '1001', '1'),
 ('000123', 200, 20, 18, 55, 55, '2024-02-10', '2024-02-12', '28 Dias', 'Venda', '1001', '1'),
 ('000130', 300, 40, 0, 40, 40, '2024-02-25', NULL, '28/42 Dias', 'Venda', '1003', '1');
INSERT INTO pedido VALUES
 (20240305103045, NULL, 0, '1', '1001', 1, 28, 1, '1', 'Entregar pela manhã', '', '2024-03-05 10:30:45', 955, 1, 1, '10', '101', 'L', ''),
 (20240310091500, NULL, 0, '1', '1003', 1, 42, 1, '2', '', 'OF-77', '2024-03-10 09:15:00', 1500, 1, 1, '10', '101', 'B', 'Preço - Limite');
INSERT INTO pedido_item VALUES
 (20240305103045, 1, 100, '1', 10, 250, 95.5, 95.5, '06/03/2024', '101'),
 (20240310091500, 1, 200, '1', 30, 240, 50, 55, '12/03/2024', '101');
INSERT INTO ACOTA VALUES
 ('1', '', '', 'Cota Geral', 1000, 50, 620, 48.5, 62, 97),
 ('2', 'P1', '', 'Processo Farinhas', 600, 45, 400, 44, 66.7, 97.8),
 ('2', 'P2', '', 'Processo Biscoitos', 400, 60, 220, 58, 55, 96.7),
 ('3', 'P1', 'C1', 'Farinha Branca', 300, 45, 210, 44.5, 70, 98.9),
 ('3', 'P1', 'C2', 'Farinha Integral', 300, 45, 190, 43.5, 63.3, 96.7),
 ('4', 'P1', 'C1', 'Farinha de Trigo Tipo 1 5kg', 200, 46, 150, 45, 75, 97.8);
INSERT INTO CPRODUTO VALUES ('C1', 'Farinha Branca'), ('C2', 'Farinha Integral');
INSERT INTO motivovisita VALUES (1, 'Cliente fechado'), (2, 'Sem necessidade de compra'), (3, 'Comprador ausente');
INSERT INTO PMERCPRO VALUES (100, 'Farinha de Trigo Tipo 1 5kg'), (200, 'Biscoito Maisena 400g'), (300, 'Macarrão Espaguete 500g');
